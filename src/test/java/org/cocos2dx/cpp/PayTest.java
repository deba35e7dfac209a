/*
 * Drives both purchase routes through GuGame, which logs "pay <code>" and answers unpaid unless
 * setPaid(true). The cases show the pay code is the point index plus one: 0 gives 1, 2 gives 3, 14
 * gives 15.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gugame.gusdk.GuGame;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.GameNatives;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The two purchase routes and the gift statistics. */
public class PayTest extends GameTest {

	@Test
	public void unpaidPurchaseFails() {
		AppActivity.startCurrencyPay(0);
		assertTrue(logged("GuGame", "pay 1"));
		assertTrue(GameNatives.calls.contains("PayFailed()"));
		assertFalse(GameNatives.calls.contains("PaySuccess()"));
	}

	@Test
	public void paidPurchaseSucceedsAfterOneSecond() {
		GuGame.setPaid(true);
		AppActivity.startCurrencyPay(2);
		// Success arrives on the main looper one second later: after 999 ms nothing has come, and
		// the 1000th millisecond delivers it.
		runMainLooper(999);
		assertFalse(GameNatives.calls.contains("PaySuccess()"));
		runMainLooper(1);
		assertTrue(GameNatives.calls.contains("PaySuccess()"));
	}

	@Test
	public void code15IsRefusedOnMobileOnlyWhileTheSdkKeepsItClosed() {
		// 46000 is a China Mobile SIM. With the second setHappiness argument at 0, point 15 is
		// refused before it reaches GuGame, with a toast and PayFailed. Setting that argument to 1
		// lets the same point through.
		phone().setSimOperator("46000");
		payClass.setBuyinfoCallback.setHappiness(0, 0, 0);
		AppActivity.startCurrencyPay(14);
		assertEquals("支付失败,该计费点未开通", ShadowToast.getTextOfLatestToast());
		assertTrue(GameNatives.calls.contains("PayFailed()"));
		assertFalse(logged("GuGame", "pay 15"));

		payClass.setBuyinfoCallback.setHappiness(0, 1, 0);
		AppActivity.startCurrencyPay(14);
		assertTrue(logged("GuGame", "pay 15"));
	}

	@Test
	public void secondRouteIsOpenOnlyWhenTheSdkSwitchesItOn() {
		AppActivity.startPay2(2);
		assertFalse(logged("GuGame", "pay 3"));
		GuGame.c1 = 1;
		AppActivity.startPay2(2);
		assertTrue(logged("GuGame", "pay 3"));
		assertTrue(GameNatives.calls.contains("PayFailed()"));
	}

	@Test
	public void giftPopAndPurchaseAreCountedWhenTheSdkAsksAndOtherPointsCountNoGift() throws Exception {
		GuGame.u1 = 1;
		AppActivity.UMengWithLevelRecord(5, 1);
		AppActivity.jifeiName(3);
		AppActivity.startCurrencyPay(3);
		GuGame.u1 = 0;
		AppActivity.jifeiName(3);
		AppActivity.startCurrencyPay(3);
		GuGame.u1 = 1;
		AppActivity.jifeiName(0);
		AppActivity.startCurrencyPay(0);

		// GuddAgent logs "onEvent " followed by the JSON. Only the pass on point 3 with u1 at 1
		// counts: first the pop (operation 1), then the purchase (operation 2), each named with
		// the level 5 recorded first.
		List<JSONObject> events = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GuddAgent")) {
			events.add(new JSONObject(item.msg.substring("onEvent ".length())));
		}
		assertEquals(2, events.size());
		for (int i = 0; i < 2; i++) {
			assertEquals("至尊道具礼包_5", events.get(i).getString("giftPack"));
			assertEquals(i + 1, events.get(i).getInt("operation"));
		}
	}
}
