/*
 * Runs the cocos2d-x game activity and wires the surrounding libraries into its lifecycle.
 * onCreate initializes the helper libraries with one shared preferences name. It then registers
 * for push messages and connects to Tapjoy only when GameConfig enables them. Later lifecycle
 * callbacks are forwarded to the analytics and social helpers. The ConfigInterface and
 * ELEmailDelegate methods supply the game's fixed identity values, its app version and an email
 * chooser. Destroying the activity ends the whole process.
 */
package com.teltabex.greenacres;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.draviren.analytics.AnalyticsHelper;
import com.draviren.centralizedsocial.CentralizedSocialHelper;
import com.draviren.centralizedsocial.utils.ConfigInterface;
import com.draviren.easylib.ELHelper;
import com.draviren.easylib.modules.ELEmailDelegate;
import com.draviren.easylib.modules.GameConfig;
import com.draviren.easylib.modules.LocaleManager;
import com.google.android.gcm.GCMRegistrar;
import com.tapjoy.TapjoyConnect;

import org.cocos2dx.lib.Cocos2dxActivity;

public class ScareCrow extends Cocos2dxActivity implements ConfigInterface, ELEmailDelegate{

	private static final String TAG = "JAVA ScareCrow";
    /**
     * Shared with GCMIntentService and the helper libraries, so changing it moves where all of
     * them keep their data.
     */
    public static String SHARED_PREFS_NAME = "scarecrow_prefs";
    

    static {
         // Loads the native game library when the class is first loaded, before any activity
         // method runs.
         System.loadLibrary("cocos2dcpp");
    }
    
    static ProgressDialog progressDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        ELHelper.init(this, this, SHARED_PREFS_NAME);

        CentralizedSocialHelper.init(this, this, SHARED_PREFS_NAME);
        CentralizedSocialHelper.onCreate(savedInstanceState);
        
        AnalyticsHelper.init(this, SHARED_PREFS_NAME);
        AnalyticsHelper.onCreate();
        
        if(GameConfig.getInstance().getIsNotificationSupported()){
        	instantiateGCMService();
        }
        
        if(GameConfig.getInstance().getIsTapJoyIntegrated()){
	    	String appId = GameConfig.getInstance().getTapJoyAppId();
	    	String appSecret = GameConfig.getInstance().getTapJoyAppSecret();
	    	TapjoyConnect.requestTapjoyConnect(getApplicationContext(), appId, appSecret);
        }
    }

	@Override
	public void onBackPressed() {
		// The helper's result decides whether the back press is consumed; when it returns false,
		// the default back behavior runs.
		if(!AnalyticsHelper.onBackPressed())
			super.onBackPressed();
	}
	
	private void instantiateGCMService(){
		try{
			// Make sure the device has the proper dependencies.
			GCMRegistrar.checkDevice(this);
			// Make sure the manifest was properly set.
			GCMRegistrar.checkManifest(this);

			// An empty id means the device is not registered yet. Registration then runs
			// asynchronously, and the id reaches GCMIntentService.onRegistered.
			final String regId = GCMRegistrar.getRegistrationId(this);
			Log.i(TAG, "Registration ID: " + regId);
			if ("".equals(regId))
			{
				GCMRegistrar.register(this, GameConfig.getInstance().getGCMKey());
			} else
			{
				Log.d(TAG, "Already registered");
				// Stores an existing id under the key GCMIntentService writes, so the preferences
				// hold it even when onRegistered does not run again.
				SharedPreferences.Editor editor = getSharedPreferences(ScareCrow.SHARED_PREFS_NAME, MODE_PRIVATE).edit();
				editor.putString("gcm_registration_id", regId);
				editor.commit();
			}
		} catch (Exception e)
		{
			// Any failure, such as a failed device or manifest check, only prints a stack trace,
			// and the game carries on without push.
			e.printStackTrace();
		}
	}
	
	@Override
	public void onPause() {
		AnalyticsHelper.onPause();
		super.onPause();
	}

    @Override
	protected void onStart() {
		super.onStart();
		AnalyticsHelper.onStart();
        CentralizedSocialHelper.onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		AnalyticsHelper.onActivityResult(requestCode, resultCode, data);
	}

    @Override
	protected void onResume() {
		super.onResume();
		AnalyticsHelper.onResume();
		Log.v(TAG, " onResume called");
		ELHelper.onResume();
	}

	@Override
	protected void onStop() {
		Log.v(TAG, " onStop called");
		CentralizedSocialHelper.onStop();
		AnalyticsHelper.onStop();
		super.onStop();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		CentralizedSocialHelper.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
        Log.v(TAG, " onDestroy called");

		AnalyticsHelper.onDestroy();
		super.onDestroy();
		// Kills the process after the helpers and the base class have finished, so no static state
		// survives into the next launch.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	@Override
	public String getGameCode() {
		return "GA";
	}

	@Override
	public String getFBAppTitle() {
		return "GREENACRES";
	}

	@Override
	public String getFBAppUrl() {
		return "www.developer.example";
	}

	@Override
	public String getFBAppName() {
		return "GREENACRES";
	}

	@Override
	public float getAppVersion() {
		// Example: versionName "1.2" gives 1.2, while "1.2.3" cannot be parsed and falls back to
		// 1.0.
		float version=1.0f;
		try {
			String versionName=getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			version = Float.parseFloat(versionName);
		} catch (Exception e) {
			// do nothing
		}
		return version;
	}

	@Override
	public String getGameId() {
		return "5";
	}

	@Override
	public void openEmailDialog(Intent intent) {
		try {
			startActivity(Intent.createChooser(intent, getFBAppName()));
		} catch (Exception e) {
			// Shown if starting the chooser throws; the text comes from LocaleManager.
			Toast.makeText(this, LocaleManager.getInstance().getValueForKey("SIGNIN_TO_AN_EMAIL_MSG"), Toast.LENGTH_LONG).show();
		}
		
	}

	@Override
	public String getFacebookAppId() {
		return GameConfig.getInstance().getFacebookAppId();
	}
}
