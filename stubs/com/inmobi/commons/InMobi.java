// Stand-in for the InMobi SDK (an ad service, not here): initialize keeps the app id without
// which IMNative's loads fail.
package com.inmobi.commons;

import android.app.Activity;
import android.util.Log;

public class InMobi {
	public enum LOG_LEVEL { NONE, DEBUG }

	private static String appId = null;

	public static void setLogLevel(LOG_LEVEL level) {
		Log.i("InMobi", "log level " + level);
	}

	public static void initialize(Activity activity, String id) {
		appId = id;
		Log.i("InMobi", "initialize " + activity.getPackageName() + " appId=" + id);
	}

	public static String getAppId() {
		return appId;
	}
}
