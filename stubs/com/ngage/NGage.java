// Stand-in for the nGage SDK (an ad service, not here): it logs what the game hands it.
package com.ngage;

import android.content.Context;
import android.util.Log;

public class NGage {
	private static final String TAG = "nGage";

	public static void init(Context context, String appKey) {
		Log.i(TAG, "init " + context.getPackageName() + " appKey=" + appKey);
	}

	public static void onResume(Context context) {
		Log.i(TAG, "resume " + context.getPackageName());
	}

	public static void onDestroy(Context context) {
		Log.i(TAG, "destroy " + context.getPackageName());
	}
}
