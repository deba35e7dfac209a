// Stand-in for the channel billing SDK (not served by any registry). Every payment answers
// unpaid; only a test's own call to setPaid(true) makes it answer paid. No payment service is
// reached.
package com.gugame.othersdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class otherClass {
	private static final otherClass instance = new otherClass();
	private static boolean paid;

	public static otherClass getInstance() {
		return instance;
	}

	/** For tests only: whether the following payments answer paid. */
	public static void setPaid(boolean paid_) {
		paid = paid_;
	}

	public void init(Context context) {
	}

	public void init(Context context, Activity activity) {
	}

	public void pay(String name, String price, GuGameOtherCallback callback) {
		Log.i("otherClass", "pay " + name + " " + price);
		if (paid) {
			callback.paySusses();
		} else {
			callback.payFaild("unpaid");
		}
	}

	public void otherExit(GuGameOtherExitCallback callback) {
		callback.GuGameExit();
	}

	public void onResume() {
	}

	public void onPuase() {
	}

	public void onDestroy() {
	}
}
