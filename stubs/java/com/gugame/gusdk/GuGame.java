// Stand-in for the billing SDK (not served by any registry). Every payment answers unpaid; only a
// test's own call to setPaid(true) makes it answer paid. No payment service is reached.
package com.gugame.gusdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class GuGame {
	/** The SDK's switches: u1 1 turns gift statistics on, c1 1 or 3 opens the second pay route. */
	public static int u1;
	public static int c1;

	private static final GuGame instance = new GuGame();
	private static boolean paid;
	private Activity activity;

	public static GuGame getInstance() {
		return instance;
	}

	/** For tests only: whether the following payments answer paid. */
	public static void setPaid(boolean paid_) {
		paid = paid_;
	}

	public void init(Activity activity_, Context context, boolean a, boolean b, BuyInfoCallback callback) {
		activity = activity_;
	}

	public void pay(String paycode, GuGameCallback callback, OtherSDKCallback other) {
		pay(paycode, true, callback, other);
	}

	public void pay(String paycode, boolean show, GuGameCallback callback, OtherSDKCallback other) {
		Log.i("GuGame", "pay " + paycode);
		if (paid) {
			callback.paySusses();
		} else {
			callback.payFaild();
		}
	}

	public void otherExit(OtherSDKCallback other) {
		other.orherExit();
	}

	public void GuGameExit() {
		activity.finish();
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void otherTj(int code) {
		Log.i("GuGame", "otherTj " + code);
	}

	public void showToast(String text) {
		Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
	}
}
