// Stand-in for the billing SDK (not served by any registry): its application-side init, which
// starts the statistics service (the real UMGameAgent) that its Umengs hands level records on to.
package com.gugame.gusdk;

import android.content.Context;

import com.umeng.analytics.game.UMGameAgent;

public class GuGameApplication {
	public static void initApp(Context context, String appId, String appKey) {
		UMGameAgent.init(context);
	}

	public static void isDebug(boolean debug) {
	}
}
