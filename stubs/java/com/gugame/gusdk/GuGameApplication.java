// Stand-in for the billing SDK (not served by any registry): its application-side init, which
// keeps what it is given and starts the statistics service (the real UMGameAgent) that its Umengs
// hands level records on to.
package com.gugame.gusdk;

import android.content.Context;

import com.umeng.analytics.game.UMGameAgent;

public class GuGameApplication {
	public static Context context;
	public static String appId;
	public static String appKey;
	public static boolean debug;

	public static void initApp(Context context_, String appId_, String appKey_) {
		context = context_;
		appId = appId_;
		appKey = appKey_;
		UMGameAgent.init(context_);
	}

	public static void isDebug(boolean debug_) {
		debug = debug_;
	}
}
