/*
 * Checks what AppActivity's static entry points pass on: engine calls recorded in
 * GameNatives.calls, intents the activity starts, and dialogs it shows. Each test begins from
 * GameTest's fresh activity and local server. The contacts come from the server's
 * complain/link.php reply. Tests that change GameServer's static reply settings put them back in a
 * finally block, because those fields outlive the test.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.Arrays;
import java.util.Collections;
import java.util.stream.Collectors;

import org.cocos2dx.activity.WebViewDialog;
import org.cocos2dx.lib.GameNatives;
import org.cocos2dx.lib.GameServer;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

/** Customer service, complaint contacts, device facts and the activity page. */
public class DeviceTest extends GameTest {

	/**
	 * Idling the main looper without moving its clock lets work the call posted there run first.
	 * getNextStartedActivity removes and returns the oldest started intent, or null if nothing was
	 * started, so a call that starts nothing fails at the caller's first assertion.
	 */
	private Intent startedBy(Runnable call) {
		call.run();
		runMainLooper(0);
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void complaintContactsComeFromTheServerAndReachCustomerService() {
		AppActivity.pullComplainInfomation();
		assertTrue(GameNatives.calls.contains("writeComplainInfomation(" + GameServer.email + ")"));
		Intent dial = startedBy(AppActivity::serviceTel);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:" + GameServer.phone, dial.getDataString());
		Intent chat = startedBy(AppActivity::serviceQQ);
		assertEquals(Intent.ACTION_VIEW, chat.getAction());
		assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=" + GameServer.qq, chat.getDataString());
	}

	@Test
	public void defaultContactsStayWhenTheServerHasNoneOrFails() {
		GameServer.complainStatus = 0;
		try {
			AppActivity.pullComplainInfomation();
		} finally {
			GameServer.complainStatus = 1;
		}
		GameServer.complainReply = 503;
		try {
			AppActivity.pullComplainInfomation();
		} finally {
			GameServer.complainReply = 200;
		}
		// The count must be exactly two: each failed pull, one with status 0 and one with HTTP
		// 503, still writes the default email once, and the dial number stays the default.
		assertEquals(2, Collections.frequency(GameNatives.calls, "writeComplainInfomation(support@service.example)"));
		assertEquals("tel:4000000000", startedBy(AppActivity::serviceTel).getDataString());
	}

	@Test
	public void deviceFactsReachTheEngine() {
		// Reading the device and subscriber ids needs READ_PHONE_STATE, so it is granted first.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		phone().setDeviceId("861234567890123");
		phone().setSubscriberId("460011234567890");
		WifiInfo wifi = ShadowWifiInfo.newInstance();
		shadowOf(wifi).setMacAddress("0a:1b:2c:3d:4e:5f");
		shadowOf((WifiManager) activity.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
		// Expected types in order: 46002 and 46020 give 1, 46001 gives 2, 46011 gives 3, and an
		// empty or foreign code such as 31026 gives 4. The filter keeps call order, so the result
		// lines up with this array.
		for (String operator : new String[] { "46002", "46020", "46001", "46011", "", "31026" }) {
			phone().setSimOperator(operator);
			AppActivity.getMobilType();
		}
		assertEquals(Arrays.asList("setMobilType(1)", "setMobilType(1)", "setMobilType(2)", "setMobilType(3)",
				"setMobilType(4)", "setMobilType(4)"), GameNatives.calls.stream()
						.filter(call -> call.startsWith("setMobilType(")).collect(Collectors.toList()));
		AppActivity.getIMEI();
		AppActivity.getIMSI();
		AppActivity.getMAC();
		AppActivity.getAppVersion();
		AppActivity.getChannelID();
		assertTrue(GameNatives.calls.containsAll(Arrays.asList("setIMEI(861234567890123)", "setIMSI(460011234567890)",
				"setMacAdress(0a:1b:2c:3d:4e:5f)", "setVersionCode(1)", "setChannelID(1001)")));
	}

	@Test
	public void activityPageOpensOnlineWithTheChannel() {
		AppActivity.externalPage();
		Dialog page = ShadowDialog.getLatestDialog();
		assertTrue(page instanceof WebViewDialog);
		assertTrue(page.isShowing());
		// WebViewDialog makes its WebView the content view, so the WebView is the first child of
		// the content frame. The shadow remembers the last URL passed to loadUrl.
		WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("http://app.gamesite.example:9448/allAct/index.php?ChannelID=1001&imsi="
				+ AppActivity.getPhoneIMSI(activity) + "&ProID=30", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void offlineActivityPageAsksForTheNetwork() {
		// With no active default network, an alert asking the player to connect is expected
		// instead of the page.
		shadowOf((ConnectivityManager) activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setDefaultNetworkActive(false);
		AppActivity.externalPage();
		assertEquals("你的手机处于断网状态，请连网",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}
}
