// Stand-in for the Tapjoy SDK (an ad service, not here): it logs what the game hands it.
package com.tapjoy;

import android.content.Context;
import android.util.Log;

public class TapjoyConnect {
	private static final String TAG = "Tapjoy";

	public static void requestTapjoyConnect(Context context, String appId, String secretKey) {
		Log.i(TAG, "connect " + context.getPackageName() + " appId=" + appId + " secret=" + secretKey);
	}

	public static void startSession(Context context) {
		Log.i(TAG, "session " + context.getPackageName());
	}
}
