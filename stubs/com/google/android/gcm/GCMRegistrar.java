// Stand-in for Google's GCM client library (Google's push server can't be had here). It checks
// the device and the manifest, keeps the registration id, and asks the push framework for a
// registration, which the server answers later through GCMBaseIntentService.
package com.google.android.gcm;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager.NameNotFoundException;
import android.text.TextUtils;
import android.util.Log;

public final class GCMRegistrar {
	private static final String GSF_PACKAGE = "com.google.android.gsf";

	/** Throws when the push framework's package is not installed. */
	public static void checkDevice(Context context) {
		try {
			context.getPackageManager().getPackageInfo(GSF_PACKAGE, 0);
		} catch (NameNotFoundException e) {
			throw new UnsupportedOperationException("Device does not have package " + GSF_PACKAGE);
		}
	}

	/** Throws when the application does not define its C2D_MESSAGE permission. */
	public static void checkManifest(Context context) {
		String permission = context.getPackageName() + ".permission.C2D_MESSAGE";
		try {
			context.getPackageManager().getPermissionInfo(permission, 0);
		} catch (NameNotFoundException e) {
			throw new IllegalStateException("Application does not define permission " + permission);
		}
	}

	/** The stored registration id, "" when there is none. */
	public static String getRegistrationId(Context context) {
		// Returns the stored id as is, while the GCM library gives "" once the app's version code
		// has changed since it was stored.
		return prefs(context).getString("regId", "");
	}

	public static void register(Context context, String... senderIds) {
		Intent intent = new Intent("com.google.android.c2dm.intent.REGISTER");
		intent.setPackage(GSF_PACKAGE);
		intent.putExtra("app", PendingIntent.getBroadcast(context, 0, new Intent(), 0));
		intent.putExtra("sender", TextUtils.join(",", senderIds));
		context.startService(intent);
		Log.i("GCMRegistrar", "register sender=" + intent.getStringExtra("sender"));
	}

	/** Nothing in this game reports its id to a server of its own, so nothing sets this flag. */
	public static boolean isRegisteredOnServer(Context context) {
		// The library also counts this flag as false once its expiry time has passed.
		return prefs(context).getBoolean("onServer", false);
	}

	static void setRegistrationId(Context context, String regId) {
		prefs(context).edit().putString("regId", regId).commit();
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("com.google.android.gcm", Context.MODE_PRIVATE);
	}
}
