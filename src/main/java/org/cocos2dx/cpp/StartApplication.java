/*
 * Application entry point that runs the Unicom wrapper's onCreate only for one provider type,
 * keeps itself in a static field, then initializes the GuGame SDK with its app credentials and the
 * otherClass SDK.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.util.Log;

import com.gugame.gusdk.GuGameApplication;
import com.gugame.gusdk.MD5;
import com.gugame.gusdk.PhoneUtils;
import com.gugame.othersdk.otherClass;
import com.unicom.shield.UnicomApplicationWrapper;

public class StartApplication extends UnicomApplicationWrapper {
	public static StartApplication instance;

	@Override
	protected void attachBaseContext(Context base) {

		super.attachBaseContext(base);

	}

	@Override
	public void onCreate() {

		int type = PhoneUtils.getProvidersType(this);

		// The superclass onCreate runs only when getProvidersType returns 2; any other value skips
		// it.
		if (type == 2) {

			super.onCreate();

		}

		// Read by payClass's onCreateAfter callback, so it must be set before that callback fires.
		instance = this;
		Log.i("tag", "MD5.getSign(this)=" + MD5.getSign(this));
		GuGameApplication.initApp(this, "YOUR_APP_ID",
				"YOUR_APP_KEY");
		GuGameApplication.isDebug(false);
		Log.i("tag", "2");

		otherClass.getInstance().init(this);

		Log.i("tag", "3");

	}

	public void onCreateAfter() {

	}

}
