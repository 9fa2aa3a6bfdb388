// Stand-in for the social sign-in client (a sign-in service is not rebuilt here): at onCreate it
// reads the identity it would sign in with and logs it, and it logs each lifecycle step.
package com.draviren.centralizedsocial;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.draviren.centralizedsocial.utils.ConfigInterface;

public class CentralizedSocialHelper {
	private static final String TAG = "CentralizedSocial";
	private static ConfigInterface config;

	public static void init(Activity activity, ConfigInterface configInterface, String prefsName) {
		config = configInterface;
		Log.i(TAG, "init " + activity.getPackageName() + " prefs=" + prefsName);
	}

	public static void onCreate(Bundle savedInstanceState) {
		Log.i(TAG, "identity facebookAppId=" + config.getFacebookAppId() + " title=" + config.getFBAppTitle()
				+ " url=" + config.getFBAppUrl() + " name=" + config.getFBAppName() + " gameCode=" + config.getGameCode()
				+ " gameId=" + config.getGameId() + " version=" + config.getAppVersion());
	}

	public static void onStart() {
		Log.i(TAG, "start");
	}

	public static void onStop() {
		Log.i(TAG, "stop");
	}

	public static void onSaveInstanceState(Bundle outState) {
		Log.i(TAG, "save state " + outState);
	}
}
