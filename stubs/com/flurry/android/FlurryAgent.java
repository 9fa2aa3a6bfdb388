// Stand-in for the Flurry SDK (an analytics service, not here): it logs what the game hands it.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {
	private static final String TAG = "Flurry";

	public static void onStartSession(Context context, String apiKey) {
		Log.i(TAG, "start session " + context.getPackageName() + " apiKey=" + apiKey);
	}

	public static void onEndSession(Context context) {
		Log.i(TAG, "end session " + context.getPackageName());
	}
}
