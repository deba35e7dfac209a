// Stand-in for the game's native side (its C++ on the Cocos2d-x engine and renderer), which is
// not in this project: a Robolectric shadow of AppActivity that records each native call the Java
// side makes, as its name and arguments, e.g. "setlibaostr(1, 2, 3, 4)".
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.cocos2dx.cpp.AppActivity;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(AppActivity.class)
public class GameNatives extends ShadowActivity {
	public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

	/** Waits (at most five seconds) until a call that starts with prefix has reached the engine. */
	public static boolean await(String prefix) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			synchronized (calls) {
				if (calls.stream().anyMatch(call -> call.startsWith(prefix))) {
					return true;
				}
			}
			Thread.sleep(50);
		}
		return false;
	}

	private static void record(String name, Object... args) {
		StringBuilder call = new StringBuilder(name).append('(');
		for (int i = 0; i < args.length; i++) {
			call.append(i == 0 ? "" : ", ").append(args[i]);
		}
		calls.add(call.append(')').toString());
	}

	@Implementation
	protected static void setSdkExitEnable(boolean exitSdk) {
		record("setSdkExitEnable", exitSdk);
	}

	@Implementation
	protected static void setShowCostInfo(int i) {
		record("setShowCostInfo", i);
	}

	@Implementation
	protected static void setHalfScene(boolean isHalf) {
		record("setHalfScene", isHalf);
	}

	@Implementation
	protected static void setOperator(int operator) {
		record("setOperator", operator);
	}

	@Implementation
	protected static void setPurchesButtonEnable(int byCachetTimes) {
		record("setPurchesButtonEnable", byCachetTimes);
	}

	@Implementation
	protected static void setFreeofCharge(boolean free) {
		record("setFreeofCharge", free);
	}

	@Implementation
	protected static void setWeakenCloseButton(boolean showCached) {
		record("setWeakenCloseButton", showCached);
	}

	@Implementation
	protected static void setVersionsA(boolean a) {
		record("setVersionsA", a);
	}

	@Implementation
	protected static void GamePauseAndResume(boolean a) {
		record("GamePauseAndResume", a);
	}

	@Implementation
	protected static void GameSoundStop() {
		record("GameSoundStop");
	}

	@Implementation
	protected static void setVersionsB(boolean b) {
		record("setVersionsB", b);
	}

	@Implementation
	protected static void setVersionsC(boolean c) {
		record("setVersionsC", c);
	}

	@Implementation
	protected static void setVersionsD(boolean d) {
		record("setVersionsD", d);
	}

	@Implementation
	protected static void setVersionsE(boolean e) {
		record("setVersionsE", e);
	}

	@Implementation
	protected static void setActivityBtn(boolean a) {
		record("setActivityBtn", a);
	}

	@Implementation
	protected static void setChannelID(String ChannelID) {
		record("setChannelID", ChannelID);
	}

	@Implementation
	protected static void setMacAdress(String macAddress) {
		record("setMacAdress", macAddress);
	}

	@Implementation
	protected static void setMobilType(int Mobil) {
		record("setMobilType", Mobil);
	}

	@Implementation
	protected static void setVersionCode(String VersionCode) {
		record("setVersionCode", VersionCode);
	}

	@Implementation
	protected static void setIMSI(String IMSI) {
		record("setIMSI", IMSI);
	}

	@Implementation
	protected static void setIMEI(String IMEI) {
		record("setIMEI", IMEI);
	}

	@Implementation
	protected static void setComplaintsButton(boolean complaintsButton) {
		record("setComplaintsButton", complaintsButton);
	}

	@Implementation
	protected static void setlibaostr(String a, String b, String c, String d) {
		record("setlibaostr", a, b, c, d);
	}

	@Implementation
	protected static void writeComplainInfomation(String EmailNumber) {
		record("writeComplainInfomation", EmailNumber);
	}

	@Implementation
	protected static void setExternalBtn(boolean externalBtn) {
		record("setExternalBtn", externalBtn);
	}

	@Implementation
	protected static void PaySuccess() {
		record("PaySuccess");
	}

	@Implementation
	protected static void PayFailed() {
		record("PayFailed");
	}

	@Implementation
	protected static void setBanHaoAndGame(int BanHaoGame) {
		record("setBanHaoAndGame", BanHaoGame);
	}

	@Implementation
	protected static void setLotteryBtn(boolean LotteryBtn) {
		record("setLotteryBtn", LotteryBtn);
	}
}
