/*
 * Base of every game test. Before each test it starts the local server (a second start does
 * nothing), resets the static SDK switches, paid flags and recorded engine calls so nothing
 * carries over, then builds AppActivity through its full lifecycle.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.gugame.gusdk.GuGame;
import com.gugame.othersdk.otherClass;

import java.time.Duration;

import org.cocos2dx.lib.GameNatives;
import org.cocos2dx.lib.GameServer;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTelephonyManager;

/** Starts the game as Android does, with the server's stand-in up and both SDKs answering unpaid. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected AppActivity activity;

	@Before
	public void startGame() throws Exception {
		GameServer.start();
		GuGame.u1 = 0;
		GuGame.c1 = 0;
		GuGame.setPaid(false);
		otherClass.setPaid(false);
		// The calls are cleared before the activity is built, so its startup calls stay recorded
		// for StartTest.
		GameNatives.calls.clear();
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		// Each await gives up after about five seconds and its result is ignored, so a missing
		// call shows up as a later failed assertion.
		GameNatives.await("setlibaostr(");
		GameNatives.await("setActivityBtn(");
	}

	protected static boolean logged(String tag, String message) {
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
	}

	protected static void runMainLooper(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	protected ShadowTelephonyManager phone() {
		return shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE));
	}
}
