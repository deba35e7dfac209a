/*
 * Checks the start: the application registers itself as StartApplication.instance. The activity
 * sends its startup settings and the server's button switches to the engine, and runs in
 * landscape.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.gugame.gusdk.ParamTool;

import java.util.Arrays;

import org.cocos2dx.lib.GameNatives;
import org.cocos2dx.lib.GameServer;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The application and the game start. */
public class StartTest extends GameTest {

	@Test
	public void startsTheGameWithItsSettingsAndTheServersButtons() {
		assertSame(RuntimeEnvironment.getApplication(), StartApplication.instance);
		String code = ParamTool.numFormat(activity);
		assertTrue(GameNatives.calls.containsAll(Arrays.asList("setSdkExitEnable(true)",
				"setlibaostr(" + String.join(", ", code.split("")) + ")", "setLotteryBtn(false)",
				"setBanHaoAndGame(0)", "setExternalBtn(true)", "setActivityBtn(true)")));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		// The navigation bar is hidden on focus gain, so the flag is checked only after it.
		activity.onWindowFocusChanged(true);
		assertNotEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility()
				& View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
	}

	@Test
	public void keepsTheActivityButtonsOffWhenTheServerSaysSo() throws Exception {
		GameServer.activitySwitch = "0";
		try {
			GameNatives.calls.clear();
			// This builds a second activity. GameServer.start returns at once because the server
			// is already up, and the switch is restored even if the start throws.
			startGame();
		} finally {
			GameServer.activitySwitch = "1";
		}
		assertTrue(GameNatives.calls.containsAll(Arrays.asList("setExternalBtn(false)", "setActivityBtn(false)")));
	}
}
