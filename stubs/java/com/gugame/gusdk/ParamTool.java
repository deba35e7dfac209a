// Stand-in for the billing SDK (not served by any registry): the device's welfare code.
package com.gugame.gusdk;

import android.content.Context;
import android.provider.Settings;

public class ParamTool {

	/** A four-digit code, zero-padded, computed from the device's Android id. */
	public static String numFormat(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return String.format("%04d", Math.floorMod(String.valueOf(id).hashCode(), 10000));
	}
}
