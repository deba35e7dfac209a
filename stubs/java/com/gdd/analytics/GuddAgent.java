// Stand-in for a statistics service (not served by any registry): each event is logged, none sent.
package com.gdd.analytics;

import android.content.Context;
import android.util.Log;

public class GuddAgent {

	public static void onEvent(Context context, String event) {
		Log.i("GuddAgent", "onEvent " + event);
	}
}
