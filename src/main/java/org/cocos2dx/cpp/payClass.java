/*
 * Bridges the AppActivity game to the GuGame and otherClass payment SDKs through static state and
 * callbacks. init must run first: it stores the activity, context and package name and registers
 * setBuyinfoCallback, which turns integer codes from GuGame into AppActivity flags. pay hands a
 * pay code to GuGame with gameCallback and otherSDKCallback. When GuGame routes a purchase or exit
 * to the third-party SDK, otherSDKCallback forwards it to otherClass with guGameOtherCallback or
 * guGameOtherExitCallback. Every result ends in AppActivity.paysuccess or payfail.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.gugame.gusdk.BuyInfoCallback;
import com.gugame.gusdk.GuGame;
import com.gugame.gusdk.GuGameCallback;
import com.gugame.gusdk.OtherSDKCallback;
import com.gugame.gusdk.PhoneUtils;
import com.gugame.gusdk.Shiming;
import com.gugame.othersdk.GuGameOtherCallback;
import com.gugame.othersdk.GuGameOtherExitCallback;
import com.gugame.othersdk.otherClass;

public class payClass {
	public static payClass instance;
	public static Activity mActivity;
	public static Context mContext;
	public static String lastPaycode;
	public static String packageName;
	/**
	 * Starts at 1 and is overwritten by setHappiness; pay reads it to block one pay code.
	 */
	private static int jidi = 1;
	/**
	 * Incremented by setKong when k1 is 2 to 5, so the dialog shown at a count of exactly 1
	 * appears only on the first such call.
	 */
	public static int ShiMing = 0;

	public static GuGameOtherExitCallback guGameOtherExitCallback = new GuGameOtherExitCallback() {
		@Override
		public void GuGameExit() {
			AppActivity.GameSoundStop();
			GuGame.getInstance().GuGameExit();
		}
	};


	public static GuGameCallback gameCallback = new GuGameCallback() {
		@Override
		public void paySusses() {
			// The success notice is delayed 1000 ms on a Handler bound to the calling thread's
			// Looper, so this callback must arrive on a thread that has one.
			new Handler().postDelayed(new Runnable() {
				public void run() {
					AppActivity.paysuccess();
				}
			}, 1000);
		}
		@Override
		public void payFaild() {
			Log.i("tag", "zxa");
			AppActivity.payfail();
		}

		@Override
		public void payCancal() {
			Log.i("tag", "zxc");
			AppActivity.payfail();
		}
	};

	/**
	 * Results from the third-party SDK go to the game first, then report stat code 20, 30 or 40
	 * for success, failure or cancel, and show a toast.
	 */
	public static GuGameOtherCallback guGameOtherCallback = new GuGameOtherCallback() {

		@Override
		public void paySusses() {
			AppActivity.paysuccess();
			GuGame.getInstance().otherTj(20);
			GuGame.getInstance().showToast("\u05a7支付成功");
		}

		@Override
		public void payFaild(String resStr) {
			AppActivity.payfail();
			GuGame.getInstance().otherTj(30);
			GuGame.getInstance().showToast("支付失败");
		}

		@Override
		public void payCancal() {
			AppActivity.payfail();
			GuGame.getInstance().otherTj(40);
			GuGame.getInstance().showToast("取消支付");
		}
	};


	public static BuyInfoCallback setBuyinfoCallback = new BuyInfoCallback() {

		@Override
		public void setdrop(int d1, int d2, int d3) {
			Log.i("tag", "d1=" + d1);
			Log.i("tag", "d2=" + d2);
			Log.i("tag", "d3=" + d3);
			if (d1 == 0) {
				AppActivity.setVersionsA(false);
				AppActivity.setFreeofCharge(false);
			} else if (d1 == 1) {
				AppActivity.setVersionsA(true);
				AppActivity.setFreeofCharge(true);
			} else if (d1 == 2) {
				AppActivity.setVersionsA(true);
				AppActivity.setFreeofCharge(false);
			}

			if (d2 == 0) {
				AppActivity.setVersionsB(false);
			} else {
				AppActivity.setVersionsB(true);
			}

			if (d3 == 0) {
				AppActivity.setVersionsC(false);
				AppActivity.setVersionsD(false);
				AppActivity.setVersionsE(false);
			} else if (d3 == 1) {
				AppActivity.setVersionsC(true);
				AppActivity.setVersionsD(true);
				AppActivity.setVersionsE(true);
			} else if (d3 == 2) {
				AppActivity.setVersionsC(true);
				AppActivity.setVersionsD(false);
				AppActivity.setVersionsE(false);
			} else if (d3 == 3) {
				AppActivity.setVersionsC(true);
				AppActivity.setVersionsD(false);
				AppActivity.setVersionsE(true);
			} else if (d3 == 4) {
				AppActivity.setVersionsC(true);
				AppActivity.setVersionsD(true);
				AppActivity.setVersionsE(false);
			}

		}

		@Override
		public void setSound(boolean on) {
			Log.i("tag", "游戏声音开关=");
			if (on) {
				Log.i("tag", "游戏声音开关1");
				AppActivity.GamePauseAndResume(false);
				Log.i("tag", "游戏声音开关2");
			} else {
				Log.i("tag", "游戏声音开关3");
				AppActivity.GamePauseAndResume(true);
				Log.i("tag", "游戏声音开关4");
			}
		}

		@Override
		public void setOtherKong(String a, String b, String c) {
		}

		@Override
		public void setKong(int k1, int g1, int v1, int a1) {
			Log.i("tag", "k1=" + k1);
			Log.i("tag", "g1=" + g1);
			Log.i("tag", "v1=" + v1);
			if (k1 == 0) {
				AppActivity.setComplaintsButton(false);
			} else if (k1 == 1) {
				AppActivity.setComplaintsButton(true);
			} else if (k1 == 2) {
				AppActivity.setComplaintsButton(false);
				Shiming.isToNext = false;
				ShiMing = ShiMing + 1;
			} else if (k1 == 3) {
				AppActivity.setComplaintsButton(true);
				Shiming.isToNext = false;
				ShiMing = ShiMing + 1;
			} else if (k1 == 4) {
				AppActivity.setComplaintsButton(false);
				ShiMing = ShiMing + 1;
			} else if (k1 == 5) {
				AppActivity.setComplaintsButton(true);
				ShiMing = ShiMing + 1;
			}

			if (ShiMing == 1) {
				// Uses mContext and mActivity, so init must already have run.
				Shiming.showCustomizeDialog(mContext, mActivity);
			}

			// The purchase button state is 0 for g1=1, 1 for g1 0 or 3, and 2 for g1 2 or 4; only
			// 3 and 4 turn the half scene on.
			if (g1 == 1) {
				AppActivity.setPurchesButtonEnable(0);
				AppActivity.setHalfScene(false);
			} else if (g1 == 0) {
				AppActivity.setPurchesButtonEnable(1);
				AppActivity.setHalfScene(false);
			} else if (g1 == 2) {
				AppActivity.setPurchesButtonEnable(2);
				AppActivity.setHalfScene(false);
			} else if (g1 == 3) {
				AppActivity.setPurchesButtonEnable(1);
				AppActivity.setHalfScene(true);
			} else if (g1 == 4) {
				AppActivity.setPurchesButtonEnable(2);
				AppActivity.setHalfScene(true);
			}

			// v1 0, 1 and 2 map to cost info modes 2, 0 and 1; only v1=2 weakens the close button.
			if (v1 == 0) {
				AppActivity.setShowCostInfo(2);
				AppActivity.setWeakenCloseButton(false);
			} else if (v1 == 1) {
				AppActivity.setShowCostInfo(0);
				AppActivity.setWeakenCloseButton(false);
			} else if (v1 == 2) {
				AppActivity.setShowCostInfo(1);
				AppActivity.setWeakenCloseButton(true);
			}
		}

		@Override
		public void setMyDlog(int s) {

		}

		@Override
		public void setHappiness(int a1, int j1, int x1) {
			// a1 of 0 or 1 selects operator 1 and 2 or 3 selects operator 2; j1=2 then forces
			// operator 1, overriding a1.
			if (a1 == 0) {
				Log.i("tag", "a");
				AppActivity.setOperator(1);
			} else if (a1 == 1) {
				Log.i("tag", "b");
				AppActivity.setOperator(1);
			} else if (a1 == 2) {
				Log.i("tag", "s");
				AppActivity.setOperator(2);
			} else if (a1 == 3) {
				Log.i("tag", "d");
				AppActivity.setOperator(2);
			}

			jidi=j1;
			if (j1 == 2) {
				Log.i("tag", "f");
				AppActivity.setOperator(1);
			}

		}

		@Override
		public void setMianFei(int mianFei) {
			Log.i("tag", "arg001=" + mianFei);
		}

		@Override
		public void setMonth(int month) {
		}

		@Override
		public void onCreateAfter() {
			// Fails if StartApplication.instance was never set.
			StartApplication.instance.onCreateAfter();
		}
	};

	/**
	 * Returns the shared instance, creating it on the first call.
	 */
	public static payClass getInstance() {
		if (instance == null) {

			synchronized (payClass.class) {
				instance = new payClass();

			}

		}

		return instance;

	}

	/**
	 * Fills the static fields that pay, exit, the lifecycle methods and otherSDKCallback all read.
	 */
	public void init(Activity mActivity_, Context mContext_) {

		mActivity = mActivity_;
		mContext = mContext_;
		packageName = mActivity.getPackageName();
		Log.i("tag", "packageName=" + packageName);
		Log.i("tag",
				"channelName="
						+ PhoneUtils.getChannelName(mActivity, "UMENG_CHANNEL"));

		GuGame.getInstance().init(mActivity, mContext, true, true,
				setBuyinfoCallback);
		Log.i("tag", "payClass初始化");
		otherClass.getInstance().init(mContext_, mActivity_);
		Log.i("tag", "payClass初始化end");

	}

	/**
	 * Unlike pay, this calls GuGame directly on the calling thread, with no boolean argument and
	 * no pay code check.
	 */
	public void zhifu(String paycode) {
		GuGame.getInstance().pay(paycode, gameCallback, otherSDKCallback);
	}

	public void pay(String paycode) {
		// The posted runnable reads lastPaycode when it runs, so a second pay call made before
		// then replaces the code the first call will send.
		lastPaycode = paycode;
		Log.i("tag", "zhifu2");
		// Example: paycode "15" with provider type 1 and jidi 0 fails at once with a toast, and
		// the SDK is never called.
		if (paycode.equals("15") && PhoneUtils.getProvidersType(mContext) == 1
				&& jidi == 0) {
			GuGame.getInstance().showToast("支付失败,该计费点未开通");
			AppActivity.payfail();
		} else {
			mActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					Log.i("tag", "zhifu3");
					GuGame.getInstance().pay(lastPaycode, true, gameCallback,
							otherSDKCallback);
					Log.i("tag", "zhifu4");
				}
			});
		}

	}

	public void exit() {

		// GuGame may answer through otherSDKCallback.orherExit, which hands off to otherClass and
		// ends in guGameOtherExitCallback stopping sound and exiting.
		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				GuGame.getInstance().otherExit(otherSDKCallback);
				Log.i("tedu", "Exit");

			}
		});

	}

	public void onResume() {
		GuGame.getInstance().onResume();
		otherClass.getInstance().onResume();
	}

	public void onPause() {
		GuGame.getInstance().onPause();
		otherClass.getInstance().onPuase();
	}

	public void onDestroy() {
		otherClass.getInstance().onDestroy();
	}

	/**
	 * An instance field, unlike the other callbacks, so each payClass object has its own.
	 */
	public OtherSDKCallback otherSDKCallback = new OtherSDKCallback() {

		@Override
		public void pay(final String name, final String price) {
			Log.i("jill", "arg0=" + name + "/" + price);
			// This item name is refused only for this package name; other purchases are forwarded
			// to otherClass on the UI thread.
			if (name.equals("新手大礼") && packageName.equals("com.szrt.thelegendofAres.mi")) {
				GuGame.getInstance().showToast("支付失败,该计费点未开通");
				AppActivity.payfail();
			} else {
				mActivity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						Log.i("tag", "第三方支付1");
						otherClass.getInstance().pay(name, price,
								guGameOtherCallback);
					}
				});
			}

		}

		@Override
		public void orherExit() {
			otherClass.getInstance().otherExit(
					guGameOtherExitCallback);
		}

	};
}
