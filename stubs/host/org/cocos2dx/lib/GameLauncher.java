// The start: runs the game on Robolectric (its host here) with the stand-ins for its native side
// (GameNatives) and its server (GameServer). Run it with `mvn -q test -Dtest=GameLauncher`.
package org.cocos2dx.lib;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameLauncher {
	@Test
	public void run() throws Exception {
		GameServer.start();
		Robolectric.buildActivity(AppActivity.class).create().start().resume();
		// The two threads that onCreate starts end with these calls.
		GameNatives.await("setlibaostr(");
		GameNatives.await("setActivityBtn(");
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			System.out.println("log " + item.tag + ": " + item.msg);
		}
		synchronized (GameNatives.calls) {
			for (String call : GameNatives.calls) {
				System.out.println("GameNatives: " + call);
			}
		}
	}
}
