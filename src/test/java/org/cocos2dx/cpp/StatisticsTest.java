/*
 * Checks the records UMGameAgentRecords sees when AppActivity reports levels, payments and
 * consumption.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.telephony.TelephonyManager;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Level, pay and consume records, as they reach the statistics service. */
public class StatisticsTest extends GameTest {

	@Test
	public void levelRecords() {
		UMGameAgentRecords.calls.clear();
		// Style 1 starts the level, 3 finishes it, 4 fails it, and 2 records nothing.
		AppActivity.UMengWithLevelRecord(5, 1);
		AppActivity.UMengWithLevelRecord(7, 3);
		AppActivity.UMengWithLevelRecord(8, 4);
		AppActivity.UMengWithLevelRecord(9, 2);
		assertEquals(Arrays.asList("startLevel(5)", "finishLevel(7)", "failLevel(8)"), UMGameAgentRecords.calls);
	}

	@Test
	public void payAndConsumeRecords() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		phone().setSimState(TelephonyManager.SIM_STATE_READY);
		phone().setSubscriberId("460011234567890");
		UMGameAgentRecords.calls.clear();
		// The last pay field is 6 while the SIM is ready and 1 once it is absent. runMainLooper(0)
		// runs whatever the calls posted to the main thread.
		AppActivity.UMengWithPayRecord(6);
		runMainLooper(0);
		phone().setSimState(TelephonyManager.SIM_STATE_ABSENT);
		AppActivity.UMengWithPayRecord(12);
		AppActivity.UMengWithConsumeRecord(3, 2);
		runMainLooper(0);
		// Records can arrive from another thread, so this waits up to about five seconds for all
		// three.
		for (int i = 0; i < 100 && UMGameAgentRecords.calls.size() < 3; i++) {
			Thread.sleep(50);
		}
		assertEquals(Arrays.asList("pay(6.0, null, 1, 0.0, 6)", "pay(12.0, null, 1, 0.0, 1)", "use(3, 2, 0.0)"),
				UMGameAgentRecords.calls);
	}
}
