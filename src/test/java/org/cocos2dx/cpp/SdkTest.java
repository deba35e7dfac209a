/*
 * Exercises what the billing SDK calls back into the game: channel payments through
 * otherSDKCallback, the exit, and the BuyInfoCallback settings. Each is checked by the engine
 * calls, logs and toasts it leaves.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.gugame.gusdk.BuyInfoCallback;
import com.gugame.gusdk.Shiming;

import java.util.Arrays;

import org.cocos2dx.lib.GameNatives;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The channel payment, the exit and the settings the SDK gives the game. */
public class SdkTest extends GameTest {

	@Test
	public void unpaidChannelPaymentFails() {
		// Unpaid, the channel payment reports failure, which the game passes on as PayFailed, the
		// statistics code 30 and a failure toast.
		payClass.getInstance().otherSDKCallback.pay("至尊道具礼包", "10");
		assertTrue(logged("otherClass", "pay 至尊道具礼包 10"));
		assertTrue(GameNatives.calls.contains("PayFailed()"));
		assertTrue(logged("GuGame", "otherTj 30"));
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void starterGiftIsRefusedOnThisPackage() {
		// This gift is refused before the channel SDK: nothing is logged under otherClass, and the
		// toast says the point is not open.
		payClass.getInstance().otherSDKCallback.pay("新手大礼", "1");
		assertTrue(ShadowLog.getLogsForTag("otherClass").isEmpty());
		assertTrue(GameNatives.calls.contains("PayFailed()"));
		assertEquals("支付失败,该计费点未开通", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exitStopsTheSoundAndFinishes() {
		AppActivity.exitApplication();
		assertTrue(GameNatives.calls.contains("GameSoundStop()"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void settingsReachTheEngine() {
		BuyInfoCallback sdk = payClass.setBuyinfoCallback;
		// The calls are cleared so only those from the five settings below are compared, in order.
		// The sound setting is inverted: setSound(true) sends GamePauseAndResume(false), and
		// setSound(false) sends true.
		GameNatives.calls.clear();
		sdk.setdrop(2, 1, 3);
		sdk.setdrop(7, 0, 9);
		sdk.setHappiness(3, 2, 0);
		sdk.setSound(true);
		sdk.setSound(false);
		assertEquals(Arrays.asList("setVersionsA(true)", "setFreeofCharge(false)", "setVersionsB(true)",
				"setVersionsC(true)", "setVersionsD(false)", "setVersionsE(true)", "setVersionsB(false)",
				"setOperator(2)", "setOperator(1)", "GamePauseAndResume(false)", "GamePauseAndResume(true)"),
				GameNatives.calls);
	}

	@Test
	public void kongSetsTheButtonsAndAsksForTheRealNameOnce() {
		BuyInfoCallback sdk = payClass.setBuyinfoCallback;
		// ShiMing and isToNext are set here so the result does not depend on earlier state. The
		// first setKong clears isToNext and shows the real-name dialog.
		payClass.ShiMing = 0;
		Shiming.isToNext = true;
		GameNatives.calls.clear();
		sdk.setKong(3, 3, 2, 0);
		assertEquals(Arrays.asList("setComplaintsButton(true)", "setPurchesButtonEnable(1)", "setHalfScene(true)",
				"setShowCostInfo(1)", "setWeakenCloseButton(true)"), GameNatives.calls);
		assertFalse(Shiming.isToNext);
		AlertDialog realName = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(realName);
		assertTrue(realName.isShowing());
		realName.dismiss();

		GameNatives.calls.clear();
		sdk.setKong(4, 1, 0, 0);
		assertEquals(Arrays.asList("setComplaintsButton(false)", "setPurchesButtonEnable(0)", "setHalfScene(false)",
				"setShowCostInfo(2)", "setWeakenCloseButton(false)"), GameNatives.calls);
		// The second setKong shows no new dialog: the latest is still the one dismissed above, so
		// the real name is asked only once.
		assertSame(realName, ShadowAlertDialog.getLatestAlertDialog());
		assertFalse(realName.isShowing());
	}
}
