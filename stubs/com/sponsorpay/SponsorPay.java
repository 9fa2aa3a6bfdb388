// Stand-in for the SponsorPay SDK (an ad service, not here): it logs what the game hands it.
package com.sponsorpay;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class SponsorPay {
	private static final String TAG = "SponsorPay";

	public static void start(Context context, String appId, String securityToken) {
		Log.i(TAG, "start " + context.getPackageName() + " appId=" + appId + " token=" + securityToken);
	}

	public static void registerSession(Context context) {
		Log.i(TAG, "session " + context.getPackageName());
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "activity result " + requestCode + " " + resultCode + " " + data);
	}
}
