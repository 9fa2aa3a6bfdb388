/*
 * Keeps one AdLayout, built from the app key GameConfig returns, for the activity's lifecycle
 * callbacks to drive. init must run first: until then adLayout is null and onResume, onPause and
 * onDestroy throw NullPointerException.
 */
package com.draviren.analytics;

import android.content.Context;

import com.amazon.device.ads.AdLayout;
import com.draviren.easylib.modules.GameConfig;

/**
 * Singleton around one Amazon ad: loaded on resume, paused on pause, destroyed with the activity.
 */
public class AmazonAdsHelper {
	private static AmazonAdsHelper instance_ = null;
	private Context context;
	private AdLayout adLayout;

	public static AmazonAdsHelper getInstance() {
		if(instance_ == null) {
			instance_ = new AmazonAdsHelper();
		}
		return instance_;
	}

	public void init(Context cont) {
		context = cont;
		adLayout = new AdLayout(context, GameConfig.getInstance().getAmazonAppKey());
	}

	public void onResume() {
		adLayout.loadAd();
	}

	public void onPause() {
		adLayout.pause();
	}

	public void onDestroy() {
		adLayout.destroy();
	}
}
