/*
 * Reports installs, sessions, logins, achievements and purchases to the MobileAppTracker SDK. init
 * stores the context and startSeesion builds and configures the tracker, so both must run before
 * onResume or any measure call. The instance methods dereference mobileAppTracker, which stays
 * null until startSeesion runs. The static measureMAT methods are entry points that forward to the
 * singleton, and each sets the user ID before measuring an event.
 */
package com.draviren.analytics;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.util.Base64;

import com.draviren.easylib.modules.GameConfig;
import com.draviren.easylib.modules.JsonHelper;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.mobileapptracker.MATEventItem;
import com.mobileapptracker.MATResponse;
import com.mobileapptracker.MobileAppTracker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MATHelper {

	private static MATHelper instance_ = null;
	private MobileAppTracker mobileAppTracker;
	private Context context;

	public static MATHelper getInstance() {
		if(instance_ == null) {
			instance_ = new MATHelper();
		}
		return instance_;
	}

	public void init(Context cont) {
		context = cont;
	}

	public void startSeesion() {
		MobileAppTracker.init(context, GameConfig.getInstance().getMatAdvertisorId(), GameConfig.getInstance().getMatConversionKey());
		mobileAppTracker = MobileAppTracker.getInstance();
		
		// When reached from AnalyticsHelper.init the integration flag is already true, so in
		// non-live builds duplicates are allowed and debug mode is on.
		if(GameConfig.getInstance().getIsMatIntegrated() && !GameConfig.getInstance().getIsLiveBuild()){
			mobileAppTracker.setAllowDuplicates(true);
			mobileAppTracker.setDebugMode(true);
		}
		
		// Setting the advertising ID, falling back to the Android ID.
		if(GameConfig.getInstance().getIsAmazonBuild() == false)
		{
			
			// getAdvertisingIdInfo blocks and may not run on the main thread, so it runs on its
			// own thread. The ID may therefore be set after startSeesion returns, and any of the
			// four caught failures falls back to the Android ID.
			new Thread(new Runnable() {
				  public void run() {
					  
				try
				{
					
					AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(MATHelper.this.context);
					MATHelper.this.mobileAppTracker.setGoogleAdvertisingId(adInfo.getId(), adInfo.isLimitAdTrackingEnabled());
				} catch (IOException e) {
					MATHelper.this.mobileAppTracker.setAndroidId(Settings.Secure.getString(MATHelper.this.context.getContentResolver(), Settings.Secure.ANDROID_ID));
				} catch (GooglePlayServicesNotAvailableException e) {
					MATHelper.this.mobileAppTracker.setAndroidId(Settings.Secure.getString(MATHelper.this.context.getContentResolver(), Settings.Secure.ANDROID_ID));
				} catch (GooglePlayServicesRepairableException e) {				
					MATHelper.this.mobileAppTracker.setAndroidId(Settings.Secure.getString(MATHelper.this.context.getContentResolver(), Settings.Secure.ANDROID_ID));
				} catch (NullPointerException e) {				
					MATHelper.this.mobileAppTracker.setAndroidId(Settings.Secure.getString(MATHelper.this.context.getContentResolver(), Settings.Secure.ANDROID_ID));
				}				
				
		    }
			}).start();
		}
		// The response callbacks have empty bodies, so tracker results are not acted on.
		mobileAppTracker.setMATResponse(new MATResponse() {
			@Override
			public void didSucceedWithData(JSONObject data) {

			}

			@Override
			public void didFailWithError(JSONObject error) {

			}

			@Override
			public void enqueuedActionWithRefId(String id) {

			}
		});
	}

	public void onResume(){
		if(mobileAppTracker != null){
			// Casts the stored context, so it must be an Activity.
			mobileAppTracker.setReferralSources((Activity) context);
			mobileAppTracker.measureSession();
		}
	}

	public static void measureMATLoginAction(String eventName, String userId, boolean isExistingUser)
	{
		MobileAppTracker mobileAppTracker  = MobileAppTracker.getInstance();
		// The existing-user flag is set on the SDK's shared instance and is only ever turned on
		// here, never reset.
		if(isExistingUser == true)
		{
			mobileAppTracker.setExistingUser(true);
		}
		getInstance().measureLoginAction(eventName, userId);
		
		
	}
	public static void measureMATAcheivementAction(String eventName,String achId,String userId)
	{
		getInstance().measureAcheivementAction(eventName, achId, userId);
	}
	
	public static void measureMATINAPPAction(String eventName,String price,String orderId,String transId,String security,String userId)
	{
		getInstance().measureINAPPAction(eventName, price, orderId, transId, security, userId);
	}

	public void measureINAPPAction(String eventName,String price, String orderId, String transId,String security,String userId)
	{
        int quantity = 1;
        Double revenue = 0.0;
        this.mobileAppTracker.setUserId(userId);
        // The price string serves as both revenue and unit price with quantity 1, so "0.99" is
        // measured as one item at 0.99 with revenue 0.99 in USD; a non-numeric price throws
        // NumberFormatException.
        revenue = Double.parseDouble(price);
        Double unitPrice = Double.parseDouble(price);
        MATEventItem item = new MATEventItem(eventName, quantity, unitPrice, revenue);
        ArrayList<MATEventItem> itemsList = new ArrayList<MATEventItem>();
        itemsList.add(item);
        // Defaults used for Amazon builds or when security is not a JSON object: transId as the
        // receipt and security as the signature.
        String receiptDataDecode = transId;
        String signedData = security;

        if(GameConfig.getInstance().getIsAmazonBuild() == false){
	        HashMap<String, Object> data = null;
	        // On other builds security holds a JSON object whose signedData becomes the signature
	        // and whose Base64 receiptData, decoded with the platform default charset, becomes the
	        // receipt.
	        if(security != null){
	            try {
					JSONObject obj = new JSONObject(security);
					data = (HashMap<String, Object>) JsonHelper.toMap(obj);
				} catch (JSONException e) {
					e.printStackTrace();
				}
	        }
	        if(data != null){
	            signedData = (String) data.get("signedData");
	            String receiptData = (String) data.get("receiptData");
	            receiptDataDecode = new String(Base64.decode(receiptData, Base64.DEFAULT));
	
	        }
        }
        this.mobileAppTracker.measureAction(eventName, itemsList, revenue, "USD", orderId, receiptDataDecode, signedData);

	}
	public void measureAcheivementAction(String eventName,String achId,String userId)
	{
		this.mobileAppTracker.setUserId(userId);
		// The achievement id travels as event attribute 1.
		this.mobileAppTracker.setEventAttribute1(achId);
		this.mobileAppTracker.measureAction(eventName); 
	}
	public void measureLoginAction(String eventName,String userId)
	{
		this.mobileAppTracker.setUserId(userId);
		this.mobileAppTracker.measureAction(eventName); 
	}
}
