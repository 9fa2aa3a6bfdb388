/*
 * Receives push messages through the GCM library and turns them into status bar notifications when
 * the app is not in front. The constructor hands the sender key from GameConfig to the base
 * service. Registration results are stored under gcm_registration_id in the same preferences file
 * that ScareCrow uses, and an error overwrites that value. Each incoming message first checks
 * whether the screen is locked and, only when it is unlocked, whether this app's process is in the
 * foreground. A locked screen therefore leads to a notification.
 */
package com.teltabex.greenacres;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.draviren.easylib.modules.GameConfig;
import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;
import com.google.gson.JsonObject;

import java.util.List;

public class GCMIntentService extends GCMBaseIntentService {
	
	// defines notification id
	private static int notificationId=1;
	private final String TAG="GCM Service";
	
	// Calling constructor of super class passing the GCM sender key as parameter
	public GCMIntentService() {
		
		super(GameConfig.getInstance().getGCMKey());
	
	}

    /**
     * Calls after device registration is completed
     * */
	@Override
	protected void onRegistered(Context context, String registrationId)
	{
		Log.i(TAG, "Device registered: regId = " + registrationId);
	    try {
			// ScareCrow writes an existing id under this same key, so the stored value is filled
			// in from either path.
			SharedPreferences preferences = getSharedPreferences(ScareCrow.SHARED_PREFS_NAME, MODE_PRIVATE);
	    	SharedPreferences.Editor editor = preferences.edit();
			editor.putString("gcm_registration_id", registrationId);
	    	editor.commit();
		} catch (Exception e) {
		}
	    // A new registration restarts notification numbering at 1.
	    notificationId = 1;
	}

    /**
     * Calls after device un registering is completed
     * */
	@Override
	protected void onUnregistered(Context context, String registrationId)
	{
		// Both branches only log; no stored value is changed here.
		if (GCMRegistrar.isRegisteredOnServer(context))
		{
			Log.i(TAG, "unregistered = " + registrationId);
		} else
		{
			Log.i(TAG, "Ignoring unregister callback");
		}
	}
	
    /**
     * Calls while the notification is received on device
     * */ 
	@Override
	protected void onMessage(Context context, Intent intent)
	{
		Log.i(TAG, "new message received");
		boolean locked = false;
		try
		{
			KeyguardManager kgMgr = (KeyguardManager)this.getSystemService(Context.KEYGUARD_SERVICE);
			// If the keyguard check throws, locked stays false and the foreground check still
			// runs.
			locked =  kgMgr.inKeyguardRestrictedInputMode();
		} catch (Exception e)
		{
		}
		
		boolean inforeground = false;
		
		Bundle extras = intent.getExtras();
		
		if (!locked)
		{
			try
			{
				ActivityManager activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
				List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
				if (procInfos != null)
				{
					final String myPackage = context.getPackageName();
					for (final ActivityManager.RunningAppProcessInfo procInfo : procInfos)
					{
						// Matches on a process name equal to the package name, so only the main
						// process counts as the app.
						if (procInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && procInfo.processName.equals(myPackage))
						{
							inforeground = true;
							break;
						}
					}
				}
			} catch (Exception e)
			{
			}
		}
		// In the foreground no notification is shown; two extras are only logged and packed into a
		// local JSON object.
		if (inforeground)
		{
			Log.i(TAG, "App is already running in foreground.");
			 
			String key1 = extras.getString("");
			String key2 = extras.getString("");

			Log.v(TAG, "key1: " + key1);
			Log.v(TAG, "key2: " + key2);

			JsonObject jObject = new JsonObject();
			jObject.addProperty("key1",key1);
			jObject.addProperty("key2",key2);	

		}else
		{
			// Show Notification in notification bar.
			Log.v("GCMIntentService", "show notifications message is " + extras.getString("message"));

			// A message without a "message" extra gives a null text.
			CharSequence message = extras.getString("message");
			
			CharSequence contentTitle =  getString(R.string.app_name);
			// Set pendingIntent
			Intent notificationIntent = new Intent(this, ScareCrow.class);
			// SINGLE_TOP together with CLEAR_TOP brings an existing ScareCrow to the front instead
			// of stacking a new one.
			notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
					| Intent.FLAG_ACTIVITY_CLEAR_TOP);
			Log.e("NOTIF","notificationId = "+notificationId);
			// notificationId doubles as the request code, so each pending intent stays distinct;
			// FLAG_ONE_SHOT lets it fire once.
			PendingIntent contentIntent = PendingIntent.getActivity(this, notificationId, notificationIntent, PendingIntent.FLAG_ONE_SHOT);
			
			Notification n = new Notification(R.drawable.ic_launcher,
					message, System.currentTimeMillis());
			n.setLatestEventInfo(context, contentTitle, message, contentIntent);
			n.defaults |= Notification.DEFAULT_SOUND;
			n.defaults |= Notification.DEFAULT_VIBRATE;
			n.defaults |= Notification.DEFAULT_LIGHTS;
			// Tapping the notification removes it.
			n.flags |= Notification.FLAG_AUTO_CANCEL;
			
			NotificationManager mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
			// Posting with an id already in use replaces the earlier notification, which happens
			// only after the counter wraps past 10000 messages.
			mNotificationManager.notify(notificationId, n);
			// Example: once id 10000 is posted, the next message uses 1 again.
			if (notificationId == 10000) {
				notificationId = 1;
			} else
				notificationId++;
		}
	}

    /**
     * Calls when registration with the GCM server fails; clears the stored registration id.
     * @param errorId - the error reported by GCM
     */
	@Override
	protected void onError(Context context, String errorId)
	{
		Log.i(TAG, "Received error: " + errorId);
	    try {
			SharedPreferences preferences = getSharedPreferences(ScareCrow.SHARED_PREFS_NAME, MODE_PRIVATE);
	    	SharedPreferences.Editor editor = preferences.edit();
			// Overwrites the stored id with an empty string instead of removing the key.
			editor.putString("gcm_registration_id", "");
	    	editor.commit();
		} catch (Exception e) {
		}
	}

	@Override
	protected boolean onRecoverableError(Context context, String errorId)
	{
		// Keeps the library's default decision on whether to retry.
		return super.onRecoverableError(context, errorId);
	}


}
