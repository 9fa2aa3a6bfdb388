package com.talrevan;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.Log;

import java.util.Locale;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Tracking reporter exposed through static methods, with nested helpers for logging and screen
 * description.
 */
public class TalreVanSDK
{
	private static final int GROW_MOBILE_READ_TIMEOUT_INTERVAL = 10;

	private static final int GROW_MOBILE_CONNECT_TIMEOUT_INTERVAL = 60;

	private static final int GROW_MOBILE_THREAD_POOL_SIZE = 2;

	private static TalreVanSDK talreVanSDK = null;

	private static String GROW_MOBILE_API_URL = "https://api.talrevan.com/tracking";

	private static long lastOpen = 0L;

	private static final int GROW_MOBILE_RETRY_THRESHOLD = 5;

	private static final int GROW_MOBILE_RETRY_INITIAL_DELAY = 4;

	private static final int GROW_MOBILE_RETRY_EXPONENTIAL_DELAY = 2;

	private static final int GROW_MOBILE_RETRY_MAX_DELAY = 512;

	private static final int GROW_MOBILE_RETENTION_THRESHOLD = 300;

	private int outstandingRequests = 0;

	private int retryDelay = GROW_MOBILE_RETRY_INITIAL_DELAY;

	private Context applicationContext = null;

	private String appKey = null;

	private String appSecret = null;

	private String androidId = null;

	private String androidIdMd5 = null;

	private String androidIdSha1 = null;

	private String macAddress = null;

	private String macAddressMd5 = null;

	private String macAddressSha1 = null;

	private String deviceId = null;

	private String deviceIdMd5 = null;

	private String deviceIdSha1 = null;

	private String deviceIp = null;

	private String deviceOSVersion = null;

	private String deviceModel = null;

	private String deviceCountryCode = null;

	private String deviceLanguage = null;

	private String deviceLocale = null;

	private String signature = null;

	private String fbAttributionId = null;

	private String screenParamsUrl = null;

	private ScheduledExecutorService scheduleTaskExecutor = null;

	private TalreVanSDK( Context context, String appKey, String appSecret )
	{
	}

	public static void initialize( Context context, String appKey, String appSecret )
	{
	}

	public static void enableLogging( boolean isEnabled )
	{
	}
	
	public static void reportOpen()
	{
	}

	public static void reportAction( String key, String value )
	{
	}

	public static void reportInAppPurchase( String currency, float amount )
	{
	}

	public static void reportAdView( String adNetwork )
	{
	}

	public static void reportOfferWall( float usdAmount, String adNetwork )
	{
	}
	
	public static String getDeviceInfo()
	{
		return "";
	}
	
	private void init( Context context )
	{
	}

	private synchronized void getLocalIpAddress()
	{
	}

	private synchronized void getMacAddress()
	{
	}

	private synchronized void getDeviceId()
	{
	}
	
	private String getSerial(){
		return null;
	}

	private synchronized void getFbAttributionId()
	{
	}

	
	private String getInstallReferrerUrl() 
	{
		  return "";
	}

	private synchronized void getScreenParamsUrl()
	{
	}

	private String getBaseUrl(String action)
	{
		return "";
	}
	
	private String deviceInfo()
	{
		return "";
	}
	
	private void scheduleRequest( String action, String params )
	{
	}

	private void scheduleRequestWithDelay( String action, String params, int delay )
	{
	}

	private synchronized void updateRequestCount( int delta )
	{
	}

	private synchronized void setNextDelay( boolean reset )
	{
	}

	private boolean invokeUrl( String action, String params )
	{
		return false;
	}

	private static String sha1( String data )
	{
		return "";
	}

	private static String md5( String data )
	{
		return "";
	}

	private static String hashAlgorithm( String algorithm, String data )
	{
		return "unknown";
	}

	private static String formatLocaleUS( float value )
	{
		// Locale.US keeps '.' as the decimal separator whatever the device locale. %f prints six
		// decimals, e.g. 1.5f gives "1.500000".
		return String.format( Locale.US, "%f", value );
	}

	private static String urlEncode( String string )
	{
		return string;
	}

	/**
	 * Log wrapper with a shared tag and a static enable flag.
	 */
	static class TalreVanLog
	{
		private static final String GROW_MOBILE_SDK = "TalreVanSDK";

		private static boolean loggingEnabled = false;

		public static void enableLogging( boolean isEnabled )
		{
		}

		public static void i( String msg )
		{
		}

		public static void e( String msg )
		{
			// Errors are written without consulting loggingEnabled.
			Log.e( GROW_MOBILE_SDK, msg );
		}

		public static void d( String msg )
		{
		}
	}

	/**
	 * Maps display configuration values to short text labels.
	 */
	static class DeviceScreenUtil
	{

		static String getScreenSize( int screenLayout )
		{
			String screenSize = "unknown";
			// Only the size bits of screenLayout are compared. Undefined or unlisted sizes give
			// "unknown".
			switch( ( screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK ) )
			{
				case Configuration.SCREENLAYOUT_SIZE_SMALL:
					screenSize = "small";
					break;

				case Configuration.SCREENLAYOUT_SIZE_NORMAL:
					screenSize = "normal";
					break;

				case Configuration.SCREENLAYOUT_SIZE_LARGE:
					screenSize = "large";
					break;

				case Configuration.SCREENLAYOUT_SIZE_XLARGE:
					screenSize = "xlarge";
					break;
			}
			return screenSize;
		}

		static String getScreenFormat( int screenLayout )
		{
			String screenFormat = "unknown";
			// Only the long-format bits are compared. An undefined value gives "unknown".
			switch( ( screenLayout & Configuration.SCREENLAYOUT_LONG_MASK ) )
			{
				case Configuration.SCREENLAYOUT_LONG_YES:
					screenFormat = "long";
					break;

				case Configuration.SCREENLAYOUT_LONG_NO:
					screenFormat = "normal";
					break;
			}
			return screenFormat;
		}

		static String getScreenDensity( DisplayMetrics displayMetrics )
		{
			String screenSizeBucket = "unknown";

			final int lowerLimit = 140;
			final int upperLimit = 200;

			// Zero density returns "unknown" before bucketing.
			if( displayMetrics.densityDpi == 0 )
			{
				return screenSizeBucket;
			}
			else if( displayMetrics.densityDpi < lowerLimit )
			{
				screenSizeBucket = "low";
			}
			else if( displayMetrics.densityDpi > upperLimit )
			{
				screenSizeBucket = "high";
			}
			else
			{
				screenSizeBucket = "medium";
			}
			return screenSizeBucket;
		}

		static String getScreenWidth( DisplayMetrics displayMetrics )
		{
			// Returned in raw pixels, as a decimal string.
			String width = String.valueOf( displayMetrics.widthPixels );
			return width;
		}

		static String getScreenHeight( DisplayMetrics displayMetrics )
		{
			String height = String.valueOf( displayMetrics.heightPixels );
			return height;
		}
	}
}
