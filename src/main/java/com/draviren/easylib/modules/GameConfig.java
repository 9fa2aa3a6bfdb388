/*
 * Every feature flag and service key the app reads is a field initialised inline, exposed through
 * one lazily created instance and plain getters with no setters, so the values stay fixed for the
 * whole process. The analytics helpers read their keys from it in init, onCreate or onStart, and
 * the tests compare logged and requested values against these exact strings.
 */
package com.draviren.easylib.modules;

/**
 * This game's settings, held in the class itself: GCMIntentService reads them in its constructor,
 * before any activity. Every key is a placeholder that names the key it stands for, so this is
 * not a live build.
 */
public class GameConfig {
	private static GameConfig instance_ = null;

	/**
	 * False here makes TalreVanHelper.init enable TalreVanSDK logging.
	 */
	private boolean isLiveBuild = false;
	private boolean isAmazonBuild = false;
	private boolean isNotificationSupported = true;
	/**
	 * The is...Integrated flags decide which services ScareCrow starts and drives through the
	 * lifecycle, as ScareCrowTest's launch and lifecycle tests expect; all are true, so every
	 * helper runs.
	 */
	private boolean isSponsorpayIntegrated = true;
	private boolean isNGageIntegrated = true;
	private boolean isTalreVanIntegrated = true;
	private boolean isTapJoyIntegrated = true;
	private boolean isFlurryIntegrated = true;
	private boolean isApsalarIntegrated = true;
	private boolean isMatIntegrated = true;
	/**
	 * ScareCrowTest expects back to finish the activity when Chartboost does not take the press.
	 */
	private boolean isChartBoostIntegrated = true;
	private boolean showAds = true;
	private boolean inMobiEnabled = true;

	/**
	 * Sent as the sender extra of the push REGISTER intent that ScareCrow starts when no
	 * registration id is stored.
	 */
	private String gcmKey = "GCM_SENDER_ID_PLACEHOLDER";
	private String facebookAppId = "FACEBOOK_APP_ID_PLACEHOLDER";
	/**
	 * ScareCrow passes this id and the secret below to the Tapjoy connect, as ScareCrowTest's
	 * Tapjoy log shows.
	 */
	private String tapJoyAppId = "TAPJOY_APP_ID_PLACEHOLDER";
	private String tapJoyAppSecret = "TAPJOY_APP_SECRET_PLACEHOLDER";
	private String inMobiAppID = "INMOBI_APP_ID_PLACEHOLDER";
	/**
	 * InMobiHelperTest expects this value as the property field at the start of each native ad's
	 * JSON.
	 */
	private String inMobiNativeAdProperty = "INMOBI_NATIVE_AD_PROPERTY_PLACEHOLDER";
	private String matAdvertisorId = "MAT_ADVERTISER_ID_PLACEHOLDER";
	private String matConversionKey = "MAT_CONVERSION_KEY_PLACEHOLDER";
	/**
	 * This id and the token below are passed to SponsorPay.start in SponsorPayHelper.init.
	 */
	private String sponsorpayAppId = "SPONSORPAY_APP_ID_PLACEHOLDER";
	private String sponsorpaySecurityToken = "SPONSORPAY_SECURITY_TOKEN_PLACEHOLDER";
	/**
	 * Passed to NGage.init in nGageHelper.init.
	 */
	private String nGageAppKey = "NGAGE_APP_KEY_PLACEHOLDER";
	/**
	 * Read with the secret below in TalreVanHelper.onCreate; TalreVanSDKTest expects the request
	 * signature to be the SHA-1 hex of this key directly followed by the secret.
	 */
	private String talreVanAppKey = "TALREVAN_APP_KEY_PLACEHOLDER";
	private String talreVanAppSecret = "TALREVAN_APP_SECRET_PLACEHOLDER";
	/**
	 * Read on every FlurryHelper.onStart, so each session start uses it afresh.
	 */
	private String flurryApiKey = "FLURRY_API_KEY_PLACEHOLDER";
	/**
	 * This key and the secret below go to Apsalar.startSession in ApsalarHelper.init.
	 */
	private String apsalarApiKey = "APSALAR_API_KEY_PLACEHOLDER";
	private String apsalarSecret = "APSALAR_SECRET_PLACEHOLDER";
	/**
	 * Used to build the AdLayout in AmazonAdsHelper.init.
	 */
	private String amazonAppKey = "AMAZON_APP_KEY_PLACEHOLDER";

	/**
	 * Created on first call; because all fields are initialised inline, the instance holds the
	 * same values whenever it is created.
	 */
	public static GameConfig getInstance() {
		if(instance_ == null) {
			instance_ = new GameConfig();
		}
		return instance_;
	}

	public boolean getIsLiveBuild() { return isLiveBuild; }
	public boolean getIsAmazonBuild() { return isAmazonBuild; }
	public boolean getIsNotificationSupported() { return isNotificationSupported; }
	public boolean getIsSponsorpayIntegrated() { return isSponsorpayIntegrated; }
	public boolean getIsNGageIntegrated() { return isNGageIntegrated; }
	public boolean getIsTalreVanIntegrated() { return isTalreVanIntegrated; }
	public boolean getIsTapJoyIntegrated() { return isTapJoyIntegrated; }
	public boolean getIsFlurryIntegrated() { return isFlurryIntegrated; }
	public boolean getIsApsalarIntegrated() { return isApsalarIntegrated; }
	public boolean getIsMatIntegrated() { return isMatIntegrated; }
	public boolean getIsChartBoostIntegrated() { return isChartBoostIntegrated; }
	public boolean shouldShowAds() { return showAds; }
	public boolean isInMobiEnabled() { return inMobiEnabled; }

	public String getGCMKey() { return gcmKey; }
	public String getFacebookAppId() { return facebookAppId; }
	public String getTapJoyAppId() { return tapJoyAppId; }
	public String getTapJoyAppSecret() { return tapJoyAppSecret; }
	public String getInMobiAppID() { return inMobiAppID; }
	public String getInMobiNativeAdProperty() { return inMobiNativeAdProperty; }
	public String getMatAdvertisorId() { return matAdvertisorId; }
	public String getMatConversionKey() { return matConversionKey; }
	public String getSponsorpayAppId() { return sponsorpayAppId; }
	public String getSponsorpaySecurityToken() { return sponsorpaySecurityToken; }
	public String getNGageAppKey() { return nGageAppKey; }
	public String getTalreVanAppKey() { return talreVanAppKey; }
	public String getTalreVanAppSecret() { return talreVanAppSecret; }
	public String getFlurryApiKey() { return flurryApiKey; }
	public String getApsalarApiKey() { return apsalarApiKey; }
	public String getApsalarSecret() { return apsalarSecret; }
	public String getAmazonAppKey() { return amazonAppKey; }
}
