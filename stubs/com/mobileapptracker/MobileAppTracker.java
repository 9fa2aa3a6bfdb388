// Stand-in for MobileAppTracker (a tracking service, not here): it keeps what it is set and logs
// each measured session and event with those values.
package com.mobileapptracker;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.List;

public class MobileAppTracker {
	private static final String TAG = "MobileAppTracker";
	private static MobileAppTracker instance = null;
	private final String advertiserId;
	private String googleAdvertisingId;
	private boolean limitAdTracking;
	private String androidId;
	private String referrer;
	private String userId;
	private String eventAttribute1;
	private boolean existingUser;
	private boolean allowDuplicates;
	private boolean debugMode;
	/**
	 * This stub stores the callback but never calls it, while the real tracker reports each
	 * request's outcome through it.
	 */
	private MATResponse response;

	private MobileAppTracker(Context context, String advertiserId, String conversionKey) {
		this.advertiserId = advertiserId;
		Log.i(TAG, "init " + context.getPackageName() + " advertiser=" + advertiserId + " key=" + conversionKey);
	}

	public static void init(Context context, String advertiserId, String conversionKey) {
		instance = new MobileAppTracker(context, advertiserId, conversionKey);
	}

	public static MobileAppTracker getInstance() {
		return instance;
	}

	public void setAllowDuplicates(boolean allow) { allowDuplicates = allow; }
	public void setDebugMode(boolean debug) { debugMode = debug; }
	public void setMATResponse(MATResponse matResponse) { response = matResponse; }
	public void setExistingUser(boolean existing) { existingUser = existing; }
	public void setUserId(String id) { userId = id; }
	public void setEventAttribute1(String value) { eventAttribute1 = value; }

	public void setGoogleAdvertisingId(String id, boolean limitTracking) {
		googleAdvertisingId = id;
		limitAdTracking = limitTracking;
	}

	public void setAndroidId(String id) { androidId = id; }

	public void setReferralSources(Activity activity) {
		referrer = activity.getCallingPackage();
	}

	public void measureSession() {
		Log.i(TAG, "session advertiser=" + advertiserId + " referrer=" + referrer + " gaid=" + googleAdvertisingId
				+ " limited=" + limitAdTracking + " androidId=" + androidId + " debug=" + debugMode + " duplicates=" + allowDuplicates);
	}

	public void measureAction(String eventName) {
		Log.i(TAG, "action " + eventName + " user=" + userId + " existing=" + existingUser + " attribute1=" + eventAttribute1);
	}

	public void measureAction(String eventName, List<MATEventItem> items, double revenue, String currency,
			String refId, String receiptData, String receiptSignature) {
		Log.i(TAG, "action " + eventName + " user=" + userId + " existing=" + existingUser + " items=" + items + " revenue=" + revenue
				+ " currency=" + currency + " order=" + refId + " receipt=" + receiptData + " signature=" + receiptSignature);
	}
}
