/*
 * Hosts the Cocos2d-x game and bridges it to Java. Native methods push device facts, UI flags and
 * payment results into the game. Static methods called by the game report level, payment, item-use
 * and gift analytics, start payments through payClass, and open support, event-page and exit
 * flows. onCreate stores the activity in mActivity, context and instance, and the static helpers
 * that touch the system dereference those fields, so they must not run before it. The event-button
 * check and complaint-contact lookup make blocking HTTP requests and belong off the main thread.
 * Payment outcomes come back through paysuccess and payfail, which switch to the GL thread before
 * calling native code.
 */
package org.cocos2dx.cpp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.gdd.analytics.GuddAgent;
import com.gugame.gusdk.GuGame;
import com.gugame.gusdk.ParamTool;
import com.gugame.gusdk.PhoneUtils;
import com.gugame.gusdk.Umengs;
import com.szrt.thelegendofAres.mi.R;
import com.umeng.analytics.game.UMGameAgent;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.cocos2dx.activity.WebViewDialog;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class AppActivity extends Cocos2dxActivity {
	/**
	 * Set in onCreate to the same object as context and instance; helpers such as exitApplication,
	 * startCurrencyPay and isCanUseSim dereference it.
	 */
	public static AppActivity mActivity;
	private static Context context = null;
	private static Handler handler = new Handler();
	/**
	 * Level index recorded by UMengWithLevelRecord and appended to gift event names; win and fail
	 * reports reset it to 0.
	 */
	private static int gudalevel = 0;
	/**
	 * Gift name chosen by jifeiName and read by startCurrencyPay, which clears it after reporting
	 * a purchase; an empty value means no gift event is sent.
	 */
	private static String giftname = "";
	public static String packageName;
	private static AppActivity instance;
	/**
	 * Assigned in onCreate; getIMEI and getIMSI dereference it without a null check.
	 */
	private static TelephonyManager tm = null;
	private static int phoneType;
	/**
	 * Contact defaults used by serviceTel and serviceQQ; pullComplainInfomation resets these three
	 * and may replace them with server values.
	 */
	private static String defaultPhoneNumber = "4000000000";
	private static String defaultQQNumber = "100000000";
	private static String defaultMailNumber = "support@service.example";
	private static String url;
	public static boolean gudaGG;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Log.i("tag", "activity=初始化开始");
		mActivity = this;
		context = this;
		instance = this;
		mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		packageName = instance.getPackageName();
		phoneType = PhoneUtils.getProvidersType(this);
		tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// These Java native declarations resolve to symbols in the game's native library, so
		// calling one before that library is loaded raises UnsatisfiedLinkError.
		setSdkExitEnable(true);
		/* 福利码 */
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The value must have at least four characters; otherwise substring throws
				// StringIndexOutOfBoundsException and setlibaostr is never called.
				String str = ParamTool.numFormat(context);
				Log.i("tag", "str=" + str);
				String str5 = str.substring(0, 1);
				String str6 = str.substring(1, 2);
				String str7 = str.substring(2, 3);
				String str8 = str.substring(3, 4);
				Log.i("tag", "str5=" + str5);
				Log.i("tag", "str6=" + str6);
				Log.i("tag", "str7=" + str7);
				Log.i("tag", "str8=" + str8);
				setlibaostr(str5, str6, str7, str8);
			}
		}).start();

		/* 显示活动按钮 */
		new Thread(new Runnable() {
			@Override
			public void run() {
				// showHuoDong makes a blocking HTTP POST and is called twice here, once for the
				// log and once for the decision, so two requests go out. This is why it runs on a
				// worker thread. Only a reply body of exactly "1" turns both buttons on; any other
				// body, error status or exception turns them off.
				Log.i("tag", "Helper.showHuoDong(AppActivity.this)=" + showHuoDong(AppActivity.this));
				if ("1".equals(showHuoDong(mActivity))) {
					setExternalBtn(true);
					setActivityBtn(true);
				} else {
					Log.i("tag", "不打开按钮");
					setExternalBtn(false);
					setActivityBtn(false);
				}
			}
		}).start();
		payClass.getInstance().init(mActivity, mActivity);
		Log.i("tag", "activity=初始化结束");

		setLotteryBtn(false);
		// An app name ending in "3" passes 1 to setBanHaoAndGame; any other name passes 0.
		if (getString(R.string.app_name).endsWith("3")) {
			setBanHaoAndGame(1);
		} else {
			setBanHaoAndGame(0);
		}
		hideNavigationBar();
		new Handler().postDelayed(new Runnable() {
			public void run() {
			}
		}, 6000);
	}

	@Override
	protected void onResume() {
		super.onResume();
		payClass.getInstance().onResume();
		// System UI flags can be cleared while the activity is paused or loses focus, so they are
		// reapplied here and in onWindowFocusChanged.
		hideNavigationBar();

	}

	@Override
	protected void onPause() {
		super.onPause();
		payClass.getInstance().onPause();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		hideNavigationBar();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@SuppressLint("NewApi")
	public void hideNavigationBar() {
		// The layout flags let content draw under the hidden bars, and the hide flags remove the
		// navigation and status bars.
		int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_FULLSCREEN;

		// IMMERSIVE_STICKY exists only from API 19 (KITKAT); older releases get LOW_PROFILE, which
		// dims the bars instead of keeping them hidden after a swipe.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			uiFlags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
		} else {
			uiFlags |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
		}
		getWindow().getDecorView().setSystemUiVisibility(uiFlags);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		Log.i("hideBar", "hide ok");
	}

	/**
	 * Renaming any of these declarations or changing a signature breaks the JNI link at call time,
	 * because the native symbol names are derived from the class, method and parameter types.
	 */
	public native static void setSdkExitEnable(boolean exitSdk);

	public native static void setShowCostInfo(int i);

	public native static void setlibaozifuHide(boolean flag);

	public native static void setHalfScene(boolean isHalf);

	public native static void setNetConnect(boolean isConnect);

	public native static void setMoreButtonEnable(boolean moreEnable);

	public native static void setOperator(int operator);

	public native static void setPurchesButtonEnable(int byCachetTimes);

	public native static void setFreeofCharge(boolean free);

	public native static void setWeakenCloseButton(boolean showCached);

	public native static void propIssued(int props, int prop);

	public native static void LotterypropIssued(int i);

	public native static void setVersionsA(boolean a);

	public native static void GamePauseAndResume(boolean a);

	public native static void GameSoundStop();

	public native static void setVersionsB(boolean b);

	public native static void setVersionsC(boolean c);

	public native static void setVersionsD(boolean d);

	public native static void setVersionsE(boolean e);

	public native static void setDelayTime(float a);

	public native static void setActivityBtn(boolean a);

	public native static void setChannelID(String ChannelID);

	public native static void setMacAdress(String macAddress);

	public native static void setMobilType(int Mobil);

	public native static void setVersionCode(String VersionCode);

	public native static void setIMSI(String IMSI);

	public native static void setIMEI(String IMEI);

	public native static void setDaoJiShiBtn(boolean jiShiBtn);

	public native static void setComplaintsButton(boolean complaintsButton);

	public native static void setlibaostr(String a, String b, String c, String d);

	public native static void writeComplainInfomation(String EmailNumber);

	public static native void setExternalBtn(boolean externalBtn);

	public static native void PaySuccess();

	public static native void PayFailed();

	public static native void setBanHaoAndGame(int BanHaoGame);

	public static native void setLotteryBtn(boolean LotteryBtn);

	/**
	 * Can be called from any thread; the payClass exit flow is posted to the UI thread, and
	 * mActivity must already be set.
	 */
	public static void exitApplication() {
		Log.i("tag", "退出");
		Log.i("tag", "mActivity=" + mActivity);
		Log.i("tag", "退出packageName=" + packageName);
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				payClass.getInstance().exit();

			}
		});
	}

	// 游戏支付成功
	public static void paysuccess() {
		// Native payment callbacks are queued to the GL renderer thread, where the game state
		// lives, instead of running on whatever thread payClass reports from.
		instance.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				PaySuccess();
			}
		});
	}

	// 游戏支付失败
	public static void payfail() {
		instance.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				PayFailed();
			}
		});
	}

	// 关卡统计
	// 1,进入关卡
	// 2, 复活
	// 3,胜利
	// 4,失败
	public static void UMengWithLevelRecord(int _levelIndex, int _style) {
		Log.i("tag", "_levelIndex=" + _levelIndex);
		// Style 1 reports 1, style 3 reports 3 and style 4 reports 2; style 2 (revive) and any
		// other value send nothing and leave gudalevel unchanged. For example, (5, 1) sets
		// gudalevel to 5 and reports (1, "5").
		if (_style == 1) {
			Log.i("tag", "_levelIndex==" + _levelIndex);
			gudalevel = _levelIndex;
			int style = 1;

			Log.i("tag", "进入关卡gudalevel==" + gudalevel);
			Umengs.UmengLevel(style, _levelIndex + "");

		} else if (_style == 3) {
			gudalevel = _levelIndex;
			int style = 3;
			Log.i("tag", "关卡胜利gudalevel==" + gudalevel);
			Umengs.UmengLevel(style, _levelIndex + "");

			// Resetting to 0 after a result makes gift events raised outside a level carry "_0".
			gudalevel = 0;
		} else if (_style == 4) {
			gudalevel = _levelIndex;
			int style = 2;
			Log.i("tag", "关卡失败gudalevel==" + gudalevel);
			Umengs.UmengLevel(style, _levelIndex + "");

			gudalevel = 0;
		}
	}

	// 充值记录统计
	// _amount 充值数量
	public static void UMengWithPayRecord(final int _amount) {
		// Work is posted to the main looper. The int goes through a string to a double, so an
		// amount of 300 is reported as 300.0, with the source id taken from getProvidersID.
		Handler uiHandler = new Handler(Looper.getMainLooper());
		uiHandler.post(new Runnable() {
			@Override
			public void run() {
				double _price;
				try {
					_price = Double.parseDouble(_amount + "");
					UMGameAgent.pay(_price, null, 1, 0.0D, getProvidersID());// 充值时调用
				} catch (NumberFormatException e) {
					Log.i("tag", "Error:string 转 数字出错");
				}
			}
		});
	}

	// 道具消耗统计
	public static void UMengWithConsumeRecord(final int _consumeType, final int _amount) {
		Handler uiHandler = new Handler(Looper.getMainLooper());
		uiHandler.post(new Runnable() {
			@Override
			public void run() {
				// Types 1 to 7 each start a thread that reports the type number as the item name,
				// with the amount and a price of 0; other types are dropped. For example, (3, 2)
				// reports use("3", 2, 0.0).
				switch (_consumeType) {
				case 1: {
					new Thread(new Runnable() {
						public void run() {
							UMGameAgent.use(_consumeType + "", _amount, 0.0D);
						}
					}).start();
				}
					break;
				case 2: {
					new Thread(new Runnable() {
						public void run() {
							UMGameAgent.use(_consumeType + "", _amount, 0.0D);
						}
					}).start();
				}
					break;
				case 3: {
					new Thread(new Runnable() {
						public void run() {
							Log.i("tag","消耗大招");
							UMGameAgent.use(_consumeType + "", _amount, 0.0D);
						}
					}).start();
				}
					break;
				case 4: {
					new Thread(new Runnable() {
						public void run() {
							Log.i("tag","消耗护盾");
							UMGameAgent.use(_consumeType + "", _amount, 0.0D);
						}
					}).start();
				}
					break;
				case 5: {
					new Thread(new Runnable() {
						public void run() {
							Log.i("tag","消耗磁铁");
							UMGameAgent.use(_consumeType + "", _amount, 0.0D);
						}
					}).start();
				}
					break;
				case 6: {
					new Thread(new Runnable() {
						public void run() {
							UMGameAgent.use(_consumeType + "", _amount, 0.0D);
						}
					}).start();
				}
					break;
				case 7: {
					new Thread(new Runnable() {
						public void run() {
							UMGameAgent.use(_consumeType + "", _amount, 0.0D);
						}
					}).start();
				}
					break;
				}
			}
		});
	}

	// 道具收货统计
	public static void UMengWithHarvestRecord(final int _harvestType, final int _amount) {
		Handler uiHandler = new Handler(Looper.getMainLooper());
		uiHandler.post(new Runnable() {
			@Override
			public void run() {

			}
		});
	}
	// 礼包统计
	// 1,礼包弹出 ,2礼包购买
	// 游戏来调用 传的是枚举类型

	public static void jifeiName(int _point) {
		// _point is an ordinal of ChargingPoint, so values outside 0 to 15 throw
		// ArrayIndexOutOfBoundsException, and reordering the enum changes which purchase each
		// native index means.
		ChargingPoint p = ChargingPoint.values()[_point];
		System.out.println("ChargingPoint = " + p);
		// Cleared first so that a non-gift point leaves it empty and suppresses the event below.
		giftname = "";
		// 礼包内容
		switch (p) {
		case BuyExtremePropCharging: { // 至尊道具礼包
			giftname = "至尊道具礼包";
		}
			break;
		case BuyBoutiqueCharging: { // 战神传奇包
			giftname = "战神传奇包";
		}
			break;
		case BuyWelfareCharging: { // 战队福利包
			giftname = "战队福利包";
		}
			break;
		case BuyDiamondCharging: { // 钻石极品包
			giftname = "钻石极品包";
		}
			break;
		case BuyLuxuryCharging: { // 赛尔豆豪华包
			giftname = "赛尔豆豪华包";
		}
			break;
		case BuyGreenhands: { // 新手大礼
			giftname = "新手大礼";
		}
			break;
		case BuyGiftBag: { // 免费礼包
			giftname = "免费礼包";
		}
			break;
		}

		// 孤岛礼包弹出
		if (GuGame.u1 == 1) {
			if (!giftname.equals("")) {
				Log.i("tag", "礼包弹出=" + giftname + "_" + gudalevel);
				JSONObject object = new JSONObject();
				try {
					object.put("type", 3);
					object.put("giftPack", giftname + "_" + gudalevel);
					object.put("operation", 1);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				Log.i("tag", "礼包context=" + context);
				GuddAgent.onEvent(context, object.toString());

				Log.i("tag", "礼包弹出");
			}
		}
	}

	// 计费
	// _point(支付id)
	public static void startCurrencyPay(int _point) {
		// p is used only for the log, but the lookup still rejects an out-of-range _point before
		// any event or payment.
		ChargingPoint p = ChargingPoint.values()[_point];
		System.out.println("ChargingPoint = " + p);
		Log.i("tag", "计费支付方法gudalevel==" + gudalevel);
		Log.i("tag", "计费支付方法giftname==" + giftname);
		// Reports a purchase (operation 2) for the gift last set by jifeiName, then clears it so a
		// later payment without a new popup is not counted as that gift.
		if (GuGame.u1 == 1) {
			if (!giftname.equals("")) {
				Log.i("tag", "计费支付    -=" + giftname + "_" + gudalevel);
				JSONObject object = new JSONObject();
				try {
					object.put("type", 3);
					object.put("giftPack", giftname + "_" + gudalevel);
					object.put("operation", 2);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				giftname = "";
				Log.i("tag", "礼包context=" + context);
				GuddAgent.onEvent(mActivity, object.toString());
				Log.i("tag", "礼包购买");
			}
		}
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The pay code is the ordinal plus one as text: point 0 becomes "1" and point 15
				// becomes "16".
				final String paycode = _point + 1 + "";
				Log.i("tag", "paycode=" + paycode);
				payClass.getInstance().pay(paycode);
				Log.i("tag", "zhifu1");
			}
		});
	}

	// 计费
	// _point(支付id)
	public static void startPay2(int _point) {
		// The lookup only validates the index. A payment starts only when GuGame.c1 is 1 or 3, and
		// zhifu runs on the calling thread, unlike startCurrencyPay, which switches to the UI
		// thread.
		ChargingPoint p = ChargingPoint.values()[_point];
		if (GuGame.c1 == 1 || GuGame.c1 == 3) {
			final String paycode = _point + 1 + "";

			Log.i("tag", "code=" + paycode);

			payClass.getInstance().zhifu(paycode);
		}
	}

	// 免费领取物品
	// id 是礼包类型
	public static void getGift(int id) {
		switch (id) {
		case 1:
			break;
		case 2:
			break;

		default:
			break;
		}
	}

	/**
	 * Derives an analytics source id from the first five IMSI digits: codes in the first group
	 * give 5, the second 6, the third 7, and anything else or an empty IMSI gives 1. A non-empty
	 * IMSI shorter than five characters or with non-digits makes substring or parseInt throw. For
	 * example, "46001…" returns 6.
	 */
	public static int getProvidersID() {
		int ProvidersID = 1;
		if (getProvidersName().length() > 0) {
			int operatorCode = Integer.parseInt(getProvidersName().substring(0, 5));
			switch (operatorCode) {
			case 46000:
			case 46002:
			case 46007:
			case 46020:
				// 移动
				ProvidersID = 5;
				break;
			case 46001:
			case 46006:
				// 联通
				ProvidersID = 6;
				break;
			case 46003:
			case 46005:
				// 电信
				ProvidersID = 7;
				break;
			default:
				ProvidersID = 1;
				break;
			}
		}
		return ProvidersID;
	}
	/**
	 * Returns "" when no SIM is ready, when the id is null, or when any Throwable is thrown,
	 * including a SecurityException from a missing phone-state permission.
	 */
	public static String getProvidersName() {
		String IMSI = "";
		if (AppActivity.isCanUseSim()) {
			try {
				TelephonyManager telephonyManager = (TelephonyManager) mActivity
						.getSystemService(Context.TELEPHONY_SERVICE);
				IMSI = telephonyManager.getSubscriberId();
				if (IMSI == null) {
					IMSI = "";
				}

			} catch (Throwable t) {
			}
		}
		return IMSI;
	}

	/**
	 * True only when the SIM reports SIM_STATE_READY; any exception is printed and yields false.
	 */
	public static boolean isCanUseSim() {
		boolean canUse = false;
		try {
			TelephonyManager mgr = (TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE);
			if (TelephonyManager.SIM_STATE_READY == mgr.getSimState()) {
				canUse = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return canUse;
	}

	public static void serviceTel() {

		Handler uiHandler = new Handler(Looper.getMainLooper());
		uiHandler.post(new Runnable() {
			@Override
			public void run() {
				// ACTION_DIAL opens the dialer with the number filled in but does not place the
				// call; NEW_TASK lets it start outside the current task.
				Intent intents = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + defaultPhoneNumber));
				intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				instance.startActivity(intents);
			}
		});
		return;
	}

	public static void serviceQQ() {
		Handler uiHandler = new Handler(Looper.getMainLooper());
		uiHandler.post(new Runnable() {
			@Override
			public void run() {
				// If no installed app handles this URI scheme, startActivity throws
				// ActivityNotFoundException on the main thread.
				String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + defaultQQNumber;
				instance.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			}
		});
		return;
	}

	/**
	 * Returns true at the first network in the CONNECTED state, and false when there are none or
	 * the service is unavailable.
	 */
	public static boolean isNetworkAvailable(AppActivity activity) {

		boolean connected = false;
		ConnectivityManager connectivity = (ConnectivityManager) activity.getApplicationContext().getSystemService(
				Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null && info.length > 0) {
				for (int i = 0; i < info.length; i++) {
					System.out.println(i + "===状态===" + info[i].getState());
					System.out.println(i + "===类型===" + info[i].getTypeName());
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						connected = true;
						return true;
					}
				}
			}
		}
		return connected;
	}

	/**
	 * Maps the SIM operator code to 1, 2 or 3 by group, and to 4 for unknown or empty codes. This
	 * grouping also accepts 46011 and 46099, which getProvidersID sends to the default. For
	 * example, "46006" gives 2.
	 */
	public static void getMobilType() {

		TelephonyManager telephonyManager = (TelephonyManager) instance.getSystemService(Context.TELEPHONY_SERVICE);
		String simOperator = telephonyManager.getSimOperator();

		if (simOperator.length() > 0) {
			if (simOperator.equals("46000") || simOperator.equals("46002") || simOperator.equals("46007")
					|| simOperator.equals("46020")) {
				setMobilType(1);
			} else if (simOperator.equals("46001") || simOperator.equals("46006")) {
				setMobilType(2);
			} else if (simOperator.equals("46003") || simOperator.equals("46005") || simOperator.equals("46011")
					|| simOperator.equals("46099")) {
				setMobilType(3);
			} else {
				setMobilType(4);
			}
		} else {
			setMobilType(4);
		}
	}

	public static void getMAC() {

		WifiManager wifi = (WifiManager) instance.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();

		// Reads the MAC address of the current Wi-Fi connection and passes it to native code
		// unchanged.
		setMacAdress(info.getMacAddress());

	}

	public static void getIMEI() {

		// Both getters pass the raw TelephonyManager result, which may be null, straight to native
		// code.
		setIMEI(tm.getDeviceId());
	}

	public static void getIMSI() {
		Log.e("1111111111111", "111111111111111");
		setIMSI(tm.getSubscriberId());
		Log.e("2222222222222", "2222222222222222");
	}

	/**
	 * Any lookup failure leaves version null, and that null reaches native code;
	 * getPhoneAppVersion returns "" instead.
	 */
	public static void getAppVersion() {
		String version = null;
		try {
			String pkName = instance.getPackageName();
			version = String.valueOf(instance.getPackageManager().getPackageInfo(pkName, 0).versionCode);
		} catch (Throwable t) {
		}
		setVersionCode(version);
	}

	/**
	 * Reads the integer meta-data "channelId" and masks it to 32 bits so a negative value prints
	 * as unsigned: -1 becomes "4294967295". A missing key gives "0", and a missing meta-data
	 * bundle throws, which is caught and yields "".
	 */
	public static void getChannelID() {
		String channelName = "channelId";
		String channelId = "";
		try {
			// 读取Application
			ApplicationInfo appInfo = instance.getPackageManager().getApplicationInfo(instance.getPackageName(),
					PackageManager.GET_META_DATA);
			// 读取渠道号
			channelId = String.valueOf(0xffffffFFL & appInfo.metaData.getInt(channelName));
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (channelId == null) {
			channelId = "";
		}

		setChannelID(channelId);

	}

	public static void jumpPage() {
	}

	public static void LotteryActivity() {
	}

	/**
	 * Runs on the UI thread. When any network is connected, it opens a web dialog whose query
	 * carries the channel id and the IMSI from getPhoneIMSI; otherwise it shows an offline alert
	 * whose two buttons only dismiss it.
	 */
	public static void externalPage() {

		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					boolean b = isNetworkAvailable(mActivity);
					if (b) {
						// 联网成功
						WebViewDialog dialog = new WebViewDialog(mActivity,
								"http://app.gamesite.example:9448/allAct/index.php?ChannelID="
								+ getPhoneChannelID() + "&imsi="
								+ getPhoneIMSI(mActivity) + "&ProID=30");
						Log.i("tag", "dialog=http://app.gamesite.example:9448/zscqAct/index.php?ChannelID="
								+ getPhoneChannelID() + "&imsi="
								+ getPhoneIMSI(mActivity) + "&ProID=30");
						dialog.show();
					} else {
						AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
						// 2.设置标题
						builder.setTitle("你的手机处于断网状态，请连网");
						// 3.为dialog配置按钮
						builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();// 销毁dialog
							}
						});
						builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();// 销毁dialog
							}
						});
						// 4.生成一个dialog对象
						AlertDialog dialog = builder.create();
						// 5.显示dialog
						dialog.show();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		});
	}

	/**
	 * Posts the channel id as a UTF-8 form field and returns the response body only on HTTP 200;
	 * otherwise, or on any exception, it returns "0". This is a blocking call, and Android forbids
	 * it on the main thread. The connection manager is shut down in finally, so each call releases
	 * its connections.
	 */
	public static String showHuoDong(Activity context) {
		String areaCodeUrl = "http://app.gamesite.example:9448/Exchange/randNumCo.php";
		HttpPost httpPost = new HttpPost(areaCodeUrl);
		String result = "0";
		Log.i("tag", "result 0=" + result);
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		String channelId = getPhoneChannelID(); // 渠道号
		Log.i("tag", "chinnelid = " + channelId);
		nameValuePairs.add(new BasicNameValuePair("ChannelID", channelId));
		Log.i("tag", "result 1=" + nameValuePairs);
		DefaultHttpClient httpClient = new DefaultHttpClient();
		try {
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
			Log.i("tag", "result 2=+result=" + httpPost);
			HttpResponse httpResponse = httpClient.execute(httpPost);
			Log.i("tag", "httpResponse=" + httpResponse);
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				Log.i("tag", "result 3=" + result);
				result = EntityUtils.toString(httpResponse.getEntity());
				Log.i("tag", "result 4=" + result);
			}
			Log.i("tag", "result=" + result);
		} catch (Exception e) {
			e.printStackTrace();
			result = "0";
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
		return result;
	}

	/**
	 * Keeps the subscriber id only if it starts with "460". Otherwise it combines the network
	 * operator code (or "46000") with the digits from randomImsi and forces the result to exactly
	 * 15 characters. For example, operator "46001" and IMEI "123456789012345" give
	 * "460011234567890", and an empty IMEI gives "46000" padded with zeros to "460000000000000".
	 */
	public static String getPhoneIMSI(Context context) {
		String str = "";
		try {
			TelephonyManager telphonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			str = telphonyManager.getSubscriberId();
		} catch (Exception e) {
		}
		try {
			if (TextUtils.isEmpty(str) || !str.startsWith("460")) {
				String networkOperator = getNetworkOperator(context);
				if (TextUtils.isEmpty(networkOperator) || !networkOperator.startsWith("460")) {
					networkOperator = "46000";
				}
				str = networkOperator + randomImsi(context);
				if (str.length() < 15) {
					str = str + "000000000000000";
				}
				if (str.length() > 15) {
					str = str.substring(0, 15);
				}
			}
		} catch (Exception e) {
			str = "";
		}
		if (str == null) {
			str = "";
		}
		return str;
	}

	public static String getPhoneIMEI(Context context) {
		String str = "";
		try {
			TelephonyManager telphonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			str = telphonyManager.getDeviceId();
		} catch (Exception e) {
		}
		if (str == null) {
			str = "";
		}
		return str;
	}

	public static String getNetworkOperator(Context context) {
		String str = "";
		try {
			TelephonyManager telphonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			str = telphonyManager.getNetworkOperator();
		} catch (Exception e) {
		}
		if (str == null) {
			str = "";
		}
		return str;
	}

	/**
	 * Copies the IMEI with every non-digit replaced by '0'. The preset string is returned only if
	 * an exception escapes; an empty IMEI yields "".
	 */
	public static String randomImsi(Context context) {
		String str = "2561158629";
		try {
			String imei = getPhoneIMEI(context);
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < imei.length(); i++) {
				char ch = imei.charAt(i);
				if (!Character.isDigit(ch)) {
					sb.append("0");
				} else {
					sb.append(ch);
				}
			}
			str = sb.toString();
		} catch (Exception e) {
		}
		return str;
	}

	/**
	 * Same lookup as getAppVersion, but a failure yields "".
	 */
	public static String getPhoneAppVersion() {
		String version = null;
		try {
			String pkName = instance.getPackageName();
			version = String.valueOf(instance.getPackageManager().getPackageInfo(pkName, 0).versionCode);
		} catch (Throwable t) {
		}
		if (version == null) {
			version = "";
		}
		return version;
	}

	public static String getPhoneChannelID() {
		String channelName = "channelId";
		String channelId = null;
		try {
			// 读取Application
			ApplicationInfo appInfo = instance.getPackageManager().getApplicationInfo(instance.getPackageName(),
					PackageManager.GET_META_DATA);
			// 读取渠道号
			channelId = String.valueOf(0xffffffFFL & appInfo.metaData.getInt(channelName));
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (channelId == null) {
			channelId = "";
		}
		return channelId;
	}

	/**
	 * Resets the three contacts to their defaults, then issues a blocking GET that carries the
	 * channel id, app version, IMSI and IMEI.
	 */
	public static void pullComplainInfomation() {
		defaultPhoneNumber = "4000000000";
		defaultQQNumber = "100000000";
		defaultMailNumber = "support@service.example";
		String result = "";
		BufferedReader reader = null;

		try {
			String urlStr = "http://app.gamesite.example:9448/complain/link.php?ChannelID=" + getPhoneChannelID()
					+ "&APPVer=" + getPhoneAppVersion() + "&IMSI=" + getPhoneIMSI(instance) + "&IMEI="
					+ getPhoneIMEI(instance);
			URL url = new URL(urlStr);
			URLConnection conn = url.openConnection();
			conn.connect();
			reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			String line = null;
			// Lines are joined without separators, which is enough for the JSON reply.
			while ((line = reader.readLine()) != null) {
				result += line;
			}
		} catch (Exception ex) {
			System.out.println("发送GET请求出现异常！" + ex);
			ex.printStackTrace();
			if (reader != null) {
				try {
					reader.close();
				} catch (Exception ex2) {
					ex2.printStackTrace();
				}
			}
		} finally {

			if (reader != null) {
				try {
					reader.close();
				} catch (Exception ex2) {
					ex2.printStackTrace();
				}
			}

		}
		try {
			// If the request failed, result is "" and the constructor throws JSONException, which
			// keeps the defaults. With status 1, each getString can throw on a missing key,
			// leaving earlier fields updated and later ones at their defaults.
			JSONObject object = new JSONObject(result);
			System.out.println(">>>>>>>>>>>>>>>>>>>>>" + object.toString());
			if (object.getInt("status") == 1) {
				defaultPhoneNumber = object.getString("phone");
				defaultQQNumber = object.getString("QQ");
				defaultMailNumber = object.getString("email");
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		// Always runs, so native code receives either the server email or the default.
		writeComplainInfomation(defaultMailNumber);

	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Tells payClass first, then brings the home screen forward, then ends the process; as a
		// result, no static field survives to the next launch.
		payClass.getInstance().onDestroy();
		backHome(mActivity);
		System.exit(0);
	}

	/**
	 * Starts the launcher through ACTION_MAIN with CATEGORY_HOME; NEW_TASK is needed because the
	 * launcher runs in its own task.
	 */
	public void backHome(Activity act) {
		Intent home = new Intent(Intent.ACTION_MAIN);
		home.addCategory(Intent.CATEGORY_HOME);
		home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		act.startActivity(home);
	}

	/** 支付点ID */
	private enum ChargingPoint {
		/** 购买280钻 */
		BuyDiamondWith280,

		/** 购买500钻 */
		BuyDiamondWith500,

		/** 购买1300钻 */
		BuyDiamondWith1300,

		/** 至尊道具礼包 */
		BuyExtremePropCharging,

		/** 购买重生 */
		BuyResurgence,

		/** 购买布雷克 */
		BuyBlake,

		/** 购买盖亚 */
		BuyGaea,

		/** 购买缪斯 */
		BuyMuse,

		/** 购买烈 */
		BuyRey,

		/** 购买全体伙伴最高等级 */
		BuyOneKeyMaxRole,

		/** 购买精品礼包 */
		BuyBoutiqueCharging,

		/** 购买战队福利 */
		BuyWelfareCharging,

		/** 购买钻石礼包 */
		BuyDiamondCharging,

		/** 购买豪华包 */
		BuyLuxuryCharging,

		/** 购买新手大礼 */
		BuyGreenhands,

		/** 免费礼包 */
		BuyGiftBag;
	}

}
