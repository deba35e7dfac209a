// Stand-in for the billing SDK (not served by any registry): its phone facts.
package com.gugame.gusdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

public class PhoneUtils {

	/** 1 China Mobile, 2 Unicom, 3 Telecom, from the SIM operator code; 0 for any other. */
	public static int getProvidersType(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String code = tm.getSimOperator();
		switch (code == null ? "" : code) {
		case "46000":
		case "46002":
		case "46007":
		case "46020":
			return 1;
		case "46001":
		case "46006":
			return 2;
		case "46003":
		case "46005":
		case "46011":
		case "46099":
			return 3;
		default:
			return 0;
		}
	}

	/** The application's meta-data string under key, null when there is none. */
	public static String getChannelName(Context context, String key) {
		try {
			return context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString(key);
		} catch (Exception e) {
			return null;
		}
	}
}
