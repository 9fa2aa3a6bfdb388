// Stand-in for an Amazon ad (an ad service, not here): it logs each step with its app key.
package com.amazon.device.ads;

import android.content.Context;
import android.util.Log;

public class AdLayout {
	private static final String TAG = "AmazonAds";
	private final String appKey;

	public AdLayout(Context context, String appKey) {
		this.appKey = appKey;
		Log.i(TAG, "ad for " + context.getPackageName() + " appKey=" + appKey);
	}

	public void loadAd() {
		Log.i(TAG, "load " + appKey);
	}

	public void pause() {
		Log.i(TAG, "pause " + appKey);
	}

	public void destroy() {
		Log.i(TAG, "destroy " + appKey);
	}
}
