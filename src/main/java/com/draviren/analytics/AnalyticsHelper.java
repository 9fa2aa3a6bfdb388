/*
 * Static facade that fans each host Activity lifecycle event out to the third-party SDK helper
 * singletons, calling a helper only when its GameConfig flag is on; the flags are read again on
 * every call. init must run first, since it stores the context that helpers such as MATHelper
 * later rely on and starts the TapJoy and MAT sessions. Each lifecycle hook reaches only the
 * helpers listed in that method, so adding an SDK means adding it to every hook it needs.
 */
package com.draviren.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.draviren.easylib.modules.GameConfig;

public class AnalyticsHelper{
	public static void init(Context context, String prefsName)
	{        
		if(GameConfig.getInstance().getIsSponsorpayIntegrated()) 			SponsorPayHelper.getInstance().init(context, prefsName);
		if(GameConfig.getInstance().getIsNGageIntegrated()) 				nGageHelper.getInstance().init(context, prefsName);
		if(GameConfig.getInstance().getIsTalreVanIntegrated()) 			TalreVanHelper.getInstance().init(context);
		if(GameConfig.getInstance().getIsTapJoyIntegrated()) 				{TapJoyHelper.getInstance().init(context); TapJoyHelper.getInstance().startSession();}
		if(GameConfig.getInstance().getIsFlurryIntegrated()) 				FlurryHelper.getInstance().init(context);
		if(GameConfig.getInstance().getIsApsalarIntegrated()) 				ApsalarHelper.getInstance().init(context);
		// startSeesion reads the context that init has just stored, so these two calls must stay
		// in this order.
		if(GameConfig.getInstance().getIsMatIntegrated()) 					{MATHelper.getInstance().init(context); MATHelper.getInstance().startSeesion();}
		if(GameConfig.getInstance().getIsChartBoostIntegrated())			ChartboostHelper.getInstance().init(context);
        // Amazon ads are gated by shouldShowAds rather than an integration flag, here and in
        // onResume, onPause and onDestroy.
        if(GameConfig.getInstance().shouldShowAds())						AmazonAdsHelper.getInstance().init(context);
        if(GameConfig.getInstance().isInMobiEnabled()){
	  		String appID	= GameConfig.getInstance().getInMobiAppID();
	  		String adID		= GameConfig.getInstance().getInMobiNativeAdProperty();
	  		// The cast requires the context passed to init to be an Activity whenever InMobi is
	  		// enabled; any other Context throws ClassCastException.
	  		InMobiHelper.sharedHelper().initialize((Activity)context, appID, adID);
		}
	}
	public static void onCreate()
	{
		if(GameConfig.getInstance().getIsChartBoostIntegrated())		ChartboostHelper.getInstance().onCreate();
		if(GameConfig.getInstance().getIsTalreVanIntegrated())		TalreVanHelper.getInstance().onCreate();
	}
	public static void onStart()
	{
		if(GameConfig.getInstance().getIsChartBoostIntegrated())		ChartboostHelper.getInstance().onStart();
		if(GameConfig.getInstance().getIsFlurryIntegrated()) 			FlurryHelper.getInstance().onStart();
		if(GameConfig.getInstance().getIsTalreVanIntegrated())		TalreVanHelper.getInstance().onStart();
	}
	public static void onResume()
	{
		if(GameConfig.getInstance().getIsNGageIntegrated())				nGageHelper.getInstance().onResume();
		if(GameConfig.getInstance().shouldShowAds())					AmazonAdsHelper.getInstance().onResume();
		if(GameConfig.getInstance().getIsSponsorpayIntegrated())		SponsorPayHelper.getInstance().onResume();
		// MATHelper.onResume measures a session only once startSeesion has created its tracker.
		if(GameConfig.getInstance().getIsMatIntegrated())				MATHelper.getInstance().onResume();

	}
	public static void onPause()
	{
		if(GameConfig.getInstance().shouldShowAds())					AmazonAdsHelper.getInstance().onPause();
	}
	public static void onStop()
	{
		if(GameConfig.getInstance().getIsChartBoostIntegrated())		ChartboostHelper.getInstance().onStop();
		if(GameConfig.getInstance().getIsFlurryIntegrated()) 			FlurryHelper.getInstance().onStop();
	}
	
	public static void onDestroy() {
		if(GameConfig.getInstance().shouldShowAds())					AmazonAdsHelper.getInstance().onDestroy();
		if(GameConfig.getInstance().getIsChartBoostIntegrated()) 		ChartboostHelper.getInstance().onDestroy();
		if(GameConfig.getInstance().getIsNGageIntegrated())				nGageHelper.getInstance().onDestroy();
	}
	
	/**
	 * Returns true only when Chartboost is enabled and its helper reports the press as handled,
	 * which the ChartboostHelper shown never does.
	 */
	public static boolean onBackPressed() {
		boolean flag = false;
		if(GameConfig.getInstance().getIsChartBoostIntegrated()) 		flag = ChartboostHelper.getInstance().onBackPressed();
		return flag;
	}
	
	public static void onActivityResult(int requestCode, int resultCode, Intent data){
		if(GameConfig.getInstance().getIsSponsorpayIntegrated()) SponsorPayHelper.getInstance().onActivityResult(requestCode, resultCode, data);
		
	}
}
