/*
 * Lazily created singleton exposing Chartboost lifecycle and interstitial hooks; every method body
 * is empty, so calls forwarded by AnalyticsHelper have no effect and onBackPressed always returns
 * false.
 */
package com.draviren.analytics;

import android.content.Context;

public class ChartboostHelper {
	// Chartboost Helper.
	private static ChartboostHelper instance_ = null;
	private Context context;
		
	public static ChartboostHelper getInstance() {
		if(instance_ == null) {
			instance_ = new ChartboostHelper();
		}
		return instance_;
	}	
	
	public void init(Context cont) {
	}
	
	public void startSession() {
		
	}

	public void onCreate(){
	}

	public void onStart(){
	}

	
	public static void showChartBoostInterstitial(){
	}
	
	public void showCBInterstitial(){
	}
	
	public boolean onBackPressed() {
		return false;
	}
	
	public void onDestroy() {
	}
	
	public void onStop() {
	}
}
