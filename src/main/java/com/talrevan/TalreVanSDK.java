/*
 * Collects device, locale and screen details once at setup and sends tracking events for opens,
 * actions, purchases, ad views and offer walls as HTTP GET requests. initialize builds the single
 * shared instance, and its constructor reads every identifier into fields. The static report
 * methods then add event parameters and hand them to a two-thread scheduled executor. Each request
 * URL joins the base path with app key and signature, the event parameters and the full device
 * string. A failed request is retried with a delay that doubles between tries. initialize must run
 * before any report or getDeviceInfo call, because those methods use the instance directly.
 */
package com.talrevan;

import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;

import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class TalreVanSDK
{
	/**
	 * Read timeout in seconds, multiplied by 1000 in invokeUrl because HttpURLConnection takes
	 * milliseconds; the connect timeout below is likewise in seconds.
	 */
	private static final int GROW_MOBILE_READ_TIMEOUT_INTERVAL = 10;

	private static final int GROW_MOBILE_CONNECT_TIMEOUT_INTERVAL = 60;

	/**
	 * Two worker threads, so two requests or retries can be in flight at once; the counters they
	 * touch are guarded by synchronized methods.
	 */
	private static final int GROW_MOBILE_THREAD_POOL_SIZE = 2;

	/**
	 * Replaced on every initialize call, and each replacement brings its own executor; lastOpen,
	 * being static, carries over.
	 */
	private static TalreVanSDK talreVanSDK = null;

	private static String GROW_MOBILE_API_URL = "https://api.talrevan.com/tracking";

	/**
	 * Epoch seconds of the last open that was sent; zero lets the first open through.
	 */
	private static long lastOpen = 0L;

	/**
	 * Total tries per request, counting the first, before the request is dropped.
	 */
	private static final int GROW_MOBILE_RETRY_THRESHOLD = 5;

	private static final int GROW_MOBILE_RETRY_INITIAL_DELAY = 4;

	private static final int GROW_MOBILE_RETRY_EXPONENTIAL_DELAY = 2;

	/**
	 * Upper bound in seconds for retryDelay; doubling from 4, it is reached after seven failures
	 * in a row (4, 8, ..., 256, 512).
	 */
	private static final int GROW_MOBILE_RETRY_MAX_DELAY = 512;

	/**
	 * Seconds that must pass between two reported opens.
	 */
	private static final int GROW_MOBILE_RETENTION_THRESHOLD = 300;

	/**
	 * Requests scheduled but not yet finished. Raised when a request is scheduled and lowered when
	 * it succeeds or is dropped, never on a retry.
	 */
	private int outstandingRequests = 0;

	/**
	 * Shared by all pending requests, so failures of one request also lengthen the wait of the
	 * others; a success on any request resets it.
	 */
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

	/**
	 * SHA-1 hex of appKey followed by appSecret, sent with every request.
	 */
	private String signature = null;

	private String fbAttributionId = null;

	/**
	 * Query-string fragment for the screen, built once in init.
	 */
	private String screenParamsUrl = null;

	private ScheduledExecutorService scheduleTaskExecutor = null;

	private TalreVanSDK( Context context, String appKey, String appSecret )
	{
		this.appKey = appKey;
		this.appSecret = appSecret;
		scheduleTaskExecutor = Executors.newScheduledThreadPool( GROW_MOBILE_THREAD_POOL_SIZE );
		// Fills every device field; the report and request methods later only read these values.
		init( context );
	}

	public static void initialize( Context context, String appKey, String appSecret )
	{
		// Each call builds a new instance and reads all device details again.
		talreVanSDK = new TalreVanSDK( context, appKey, appSecret );
		TalreVanLog.i( "initialized for app key " + appKey );
	}

	public static void enableLogging( boolean isEnabled )
	{
		TalreVanLog.enableLogging( isEnabled );
	}
	
	public static void reportOpen()
	{
		// An open within GROW_MOBILE_RETENTION_THRESHOLD seconds of the last reported one is not sent.
		long now = System.currentTimeMillis() / 1000L;
		// Example: an open sent at 1000 s blocks an open at 1200 s (200 < 300), and an open at
		// 1300 s passes. lastOpen starts at 0, so the first open passes.
		if( now - lastOpen < GROW_MOBILE_RETENTION_THRESHOLD )
		{
			TalreVanLog.d( "open not reported, the last one was " + ( now - lastOpen ) + " s ago" );
			return;
		}
		// Set before the request runs, so an open whose request later fails still holds back opens
		// for the next 300 seconds.
		lastOpen = now;
		talreVanSDK.scheduleRequest( "open", "" );
	}

	public static void reportAction( String key, String value )
	{
		// Each value is URL-encoded, and a null key or value becomes an empty parameter.
		talreVanSDK.scheduleRequest( "action", "&key=" + urlEncode( key ) + "&value=" + urlEncode( value ) );
	}

	public static void reportInAppPurchase( String currency, float amount )
	{
		// Example: an amount of 1.99f is sent as 1.990000, with a dot whatever the device locale.
		talreVanSDK.scheduleRequest( "purchase", "&currency=" + urlEncode( currency ) + "&amount=" + formatLocaleUS( amount ) );
	}

	public static void reportAdView( String adNetwork )
	{
		talreVanSDK.scheduleRequest( "adview", "&ad_network=" + urlEncode( adNetwork ) );
	}

	public static void reportOfferWall( float usdAmount, String adNetwork )
	{
		talreVanSDK.scheduleRequest( "offerwall", "&amount=" + formatLocaleUS( usdAmount ) + "&ad_network=" + urlEncode( adNetwork ) );
	}
	
	public static String getDeviceInfo()
	{
		// Returns the same parameter string that is appended to every request, beginning with '&'.
		return talreVanSDK.deviceInfo();
	}
	
	private void init( Context context )
	{
		applicationContext = context.getApplicationContext();
		// If this is null, the two hashes become "unknown" and the plain value is sent empty.
		androidId = Settings.Secure.getString( applicationContext.getContentResolver(), Settings.Secure.ANDROID_ID );
		androidIdMd5 = md5( androidId );
		androidIdSha1 = sha1( androidId );
		// These three helpers write their results into fields rather than returning them.
		getMacAddress();
		getDeviceId();
		getLocalIpAddress();
		deviceOSVersion = Build.VERSION.RELEASE;
		deviceModel = Build.MODEL;
		Locale locale = Locale.getDefault();
		deviceCountryCode = locale.getCountry();
		deviceLanguage = locale.getLanguage();
		deviceLocale = locale.toString();
		// Computed once here; getBaseUrl sends it without encoding because it is hex.
		signature = sha1( appKey + appSecret );
		getFbAttributionId();
		getScreenParamsUrl();
	}

	private synchronized void getLocalIpAddress()
	{
		// The first IPv4 address that is not the loopback one.
		try
		{
			for( NetworkInterface networkInterface : Collections.list( NetworkInterface.getNetworkInterfaces() ) )
			{
				for( InetAddress address : Collections.list( networkInterface.getInetAddresses() ) )
				{
					// Skips loopback and every IPv6 address. If no interface has another IPv4
					// address, deviceIp stays null and is sent empty.
					if( !address.isLoopbackAddress() && address instanceof Inet4Address )
					{
						deviceIp = address.getHostAddress();
						return;
					}
				}
			}
		}
		catch( Exception e )
		{
			TalreVanLog.d( "no ip address: " + e );
		}
	}

	private synchronized void getMacAddress()
	{
		try
		{
			WifiManager wifiManager = (WifiManager) applicationContext.getSystemService( Context.WIFI_SERVICE );
			// On failure macAddress stays null, and md5 and sha1 below then give "unknown".
			macAddress = wifiManager.getConnectionInfo().getMacAddress();
		}
		catch( Exception e )
		{
			TalreVanLog.d( "no mac address: " + e );
		}
		macAddressMd5 = md5( macAddress );
		macAddressSha1 = sha1( macAddress );
	}

	private synchronized void getDeviceId()
	{
		try
		{
			TelephonyManager telephonyManager = (TelephonyManager) applicationContext.getSystemService( Context.TELEPHONY_SERVICE );
			deviceId = telephonyManager.getDeviceId();
		}
		catch( Exception e )
		{
			TalreVanLog.d( "no telephony device id: " + e );
		}
		// Without a telephony id the serial number stands for the device.
		if( deviceId == null )
		{
			// Build.SERIAL is read when the telephony call throws or returns null.
			deviceId = getSerial();
		}
		deviceIdMd5 = md5( deviceId );
		deviceIdSha1 = sha1( deviceId );
	}
	
	private String getSerial(){
		return Build.SERIAL;
	}

	private synchronized void getFbAttributionId()
	{
		// Only where the Facebook app is installed and answers.
		Cursor cursor = null;
		try
		{
			cursor = applicationContext.getContentResolver().query( Uri.parse( "content://com.facebook.katana.provider.AttributionIdProvider" ), new String[] { "aid" }, null, null, null );
			// moveToFirst is false on an empty result, which leaves fbAttributionId null so that
			// deviceInfo omits the parameter.
			if( cursor != null && cursor.moveToFirst() )
			{
				fbAttributionId = cursor.getString( 0 );
			}
		}
		catch( Exception e )
		{
			TalreVanLog.d( "no facebook attribution id: " + e );
		}
		finally
		{
			// Closes the cursor on every path, including after an exception.
			if( cursor != null )
			{
				cursor.close();
			}
		}
	}

	
	private String getInstallReferrerUrl() 
	{
		  // No referrer broadcast reaches this SDK; the store that installed the game stands for it.
		  String installer = applicationContext.getPackageManager().getInstallerPackageName( applicationContext.getPackageName() );
		  // Returns "" when the installer is unknown, so the referrer parameter is left out.
		  return installer == null ? "" : "&referrer=" + urlEncode( installer );
	}

	private synchronized void getScreenParamsUrl()
	{
		// screenLayout packs size and long-format bits together; DeviceScreenUtil masks out each
		// part.
		int screenLayout = applicationContext.getResources().getConfiguration().screenLayout;
		DisplayMetrics displayMetrics = applicationContext.getResources().getDisplayMetrics();
		screenParamsUrl = "&screen_size=" + DeviceScreenUtil.getScreenSize( screenLayout )
				+ "&screen_format=" + DeviceScreenUtil.getScreenFormat( screenLayout )
				+ "&screen_density=" + DeviceScreenUtil.getScreenDensity( displayMetrics )
				+ "&screen_width=" + DeviceScreenUtil.getScreenWidth( displayMetrics )
				+ "&screen_height=" + DeviceScreenUtil.getScreenHeight( displayMetrics );
	}

	private String getBaseUrl(String action)
	{
		// Example: action "open" gives the base URL plus /open?app_key=...&signature=..., so every
		// parameter appended afterwards must start with '&'.
		return GROW_MOBILE_API_URL + "/" + action + "?app_key=" + urlEncode( appKey ) + "&signature=" + signature;
	}
	
	private String deviceInfo()
	{
		// Recomputed on each call, so the installer lookup runs for every request. The md5 and
		// sha1 values are hex and are sent unencoded.
		return "&android_id=" + urlEncode( androidId ) + "&android_id_md5=" + androidIdMd5 + "&android_id_sha1=" + androidIdSha1
				+ "&mac_address=" + urlEncode( macAddress ) + "&mac_address_md5=" + macAddressMd5 + "&mac_address_sha1=" + macAddressSha1
				+ "&device_id=" + urlEncode( deviceId ) + "&device_id_md5=" + deviceIdMd5 + "&device_id_sha1=" + deviceIdSha1
				+ "&ip=" + urlEncode( deviceIp ) + "&os_version=" + urlEncode( deviceOSVersion ) + "&model=" + urlEncode( deviceModel )
				+ "&country=" + urlEncode( deviceCountryCode ) + "&language=" + urlEncode( deviceLanguage ) + "&locale=" + urlEncode( deviceLocale )
				+ screenParamsUrl + getInstallReferrerUrl()
				+ ( fbAttributionId == null ? "" : "&fb_attribution_id=" + urlEncode( fbAttributionId ) );
	}
	
	private void scheduleRequest( String action, String params )
	{
		scheduleRequestWithDelay( action, params, 0 );
	}

	private void scheduleRequestWithDelay( final String action, final String params, int delay )
	{
		// Counted when the request is scheduled, before its first try has run.
		updateRequestCount( 1 );
		scheduleTaskExecutor.schedule( new Runnable()
		{
			// Kept inside the Runnable, so scheduling the same object again keeps counting tries.
			private int tries = 0;

			@Override
			public void run()
			{
				tries++;
				// Trace with no other traffic and every try failing: try 1 runs at once, then
				// waits of 4, 8, 16 and 32 s come before tries 2 to 5. After try 5 the request is
				// dropped and retryDelay is left at 64.
				if( invokeUrl( action, params ) )
				{
					setNextDelay( true );
				}
				else if( tries < GROW_MOBILE_RETRY_THRESHOLD )
				{
					// The request stays outstanding while it waits for its next try.
					TalreVanLog.d( action + " tried again in " + retryDelay + " s" );
					// Scheduled with the current delay before setNextDelay doubles it for the next
					// failure.
					scheduleTaskExecutor.schedule( this, retryDelay, TimeUnit.SECONDS );
					setNextDelay( false );
					return;
				}
				else
				{
					TalreVanLog.e( action + " dropped after " + tries + " tries" );
				}
				// Reached only on success or drop, so each request lowers the count once.
				updateRequestCount( -1 );
			}
		}, delay, TimeUnit.SECONDS );
	}

	private synchronized void updateRequestCount( int delta )
	{
		outstandingRequests += delta;
		TalreVanLog.d( "outstanding requests: " + outstandingRequests );
	}

	private synchronized void setNextDelay( boolean reset )
	{
		// Doubling is capped: 256 becomes 512, and 512 stays 512.
		retryDelay = reset ? GROW_MOBILE_RETRY_INITIAL_DELAY : Math.min( retryDelay * GROW_MOBILE_RETRY_EXPONENTIAL_DELAY, GROW_MOBILE_RETRY_MAX_DELAY );
	}

	private boolean invokeUrl( String action, String params )
	{
		HttpURLConnection connection = null;
		try
		{
			// Base URL, event parameters and device string are joined for each try; a malformed
			// URL throws and counts as a failed try.
			URL url = new URL( getBaseUrl( action ) + params + deviceInfo() );
			TalreVanLog.i( "request " + url );
			connection = (HttpURLConnection) url.openConnection();
			connection.setConnectTimeout( GROW_MOBILE_CONNECT_TIMEOUT_INTERVAL * 1000 );
			connection.setReadTimeout( GROW_MOBILE_READ_TIMEOUT_INTERVAL * 1000 );
			// getResponseCode sends the GET and waits for the answer; a timeout or I/O error lands
			// in the catch and returns false.
			int status = connection.getResponseCode();
			TalreVanLog.d( action + " answered " + status );
			// Only a 2xx status counts as success; any other status leads to a retry, just like a
			// network error.
			return status >= 200 && status < 300;
		}
		catch( Exception e )
		{
			TalreVanLog.e( action + " failed: " + e );
			return false;
		}
		finally
		{
			if( connection != null )
			{
				// Releases the connection whether the try succeeded, failed or threw.
				connection.disconnect();
			}
		}
	}

	private static String sha1( String data )
	{
		return hashAlgorithm( "SHA-1", data );
	}

	private static String md5( String data )
	{
		return hashAlgorithm( "MD5", data );
	}

	private static String hashAlgorithm( String algorithm, String data )
	{
		// Lower-case hex of the digest; "unknown" when there is no data to hash.
		try
		{
			StringBuilder hex = new StringBuilder();
			for( byte b : MessageDigest.getInstance( algorithm ).digest( data.getBytes( "UTF-8" ) ) )
			{
				// Each byte gives two lower-case hex digits, so SHA-1 yields 40 characters and MD5
				// yields 32.
				hex.append( String.format( "%02x", b ) );
			}
			return hex.toString();
		}
		catch( Exception e )
		{
			return "unknown";
		}
	}

	private static String formatLocaleUS( float value )
	{
		// %f prints six decimals, and Locale.US fixes the decimal separator as a dot.
		return String.format( Locale.US, "%f", value );
	}

	private static String urlEncode( String string )
	{
		// A missing value is sent empty.
		try
		{
			return URLEncoder.encode( string, "UTF-8" );
		}
		catch( Exception e )
		{
			return "";
		}
	}

	/**
	 * Wraps android.util.Log under one tag. Info and debug lines depend on the enable flag, while
	 * error lines are logged regardless of it.
	 */
	static class TalreVanLog
	{
		private static final String GROW_MOBILE_SDK = "TalreVanSDK";

		private static boolean loggingEnabled = false;

		public static void enableLogging( boolean isEnabled )
		{
			loggingEnabled = isEnabled;
		}

		public static void i( String msg )
		{
			if( loggingEnabled )
			{
				Log.i( GROW_MOBILE_SDK, msg );
			}
		}

		public static void e( String msg )
		{
			Log.e( GROW_MOBILE_SDK, msg );
		}

		public static void d( String msg )
		{
			if( loggingEnabled )
			{
				Log.d( GROW_MOBILE_SDK, msg );
			}
		}
	}

	static class DeviceScreenUtil
	{

		static String getScreenSize( int screenLayout )
		{
			String screenSize = "unknown";
			// A value outside the four known sizes, such as undefined, leaves "unknown".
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
			// The undefined long value matches neither case and stays "unknown".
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
			String screenDensity = "unknown";

			final int lowerLimit = 140;
			final int upperLimit = 200;

			// Zero dpi counts as unknown. Otherwise 120 gives low, 140 to 200 give medium (both
			// bounds inclusive), and 240 gives high.
			if( displayMetrics.densityDpi == 0 )
			{
				return screenDensity;
			}
			else if( displayMetrics.densityDpi < lowerLimit )
			{
				screenDensity = "low";
			}
			else if( displayMetrics.densityDpi > upperLimit )
			{
				screenDensity = "high";
			}
			else
			{
				screenDensity = "medium";
			}
			return screenDensity;
		}

		static String getScreenWidth( DisplayMetrics displayMetrics )
		{
			return String.valueOf( displayMetrics.widthPixels );
		}

		static String getScreenHeight( DisplayMetrics displayMetrics )
		{
			return String.valueOf( displayMetrics.heightPixels );
		}
	}
}
