/*
 * Static fields hold the activity, delegate and prefs name that init sets, and init also points
 * LocaleManager at the activity so localized texts can be looked up. sendEmail needs init to have
 * run, since it uses both the activity and the delegate. The intent is built on the caller's
 * thread, and only the delegate call is posted to the UI thread.
 */
package com.draviren.easylib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.draviren.easylib.modules.ELEmailDelegate;
import com.draviren.easylib.modules.LocaleManager;

/**
 * Static entry for the game's own library: keeps the activity, the email delegate and the prefs
 * file name, and gives LocaleManager its Context.
 */
public class ELHelper {
	private static final String TAG = "ELHelper";
	private static Activity activity;
	private static ELEmailDelegate emailDelegate;
	private static String sharedPrefsName;

	public static void init(Activity activityObj, ELEmailDelegate delegate, String prefsName) {
		activity = activityObj;
		emailDelegate = delegate;
		sharedPrefsName = prefsName;
		LocaleManager.getInstance().init(activityObj);
	}

	public static void onResume() {
		Log.v(TAG, "onResume, prefs " + sharedPrefsName);
	}

	/**
	 * Called from native code: builds a mailto intent and hands it to the delegate on the UI thread.
	 */
	public static void sendEmail(String recipient, String subject, String body) {
		// The recipient is appended to the mailto scheme as given; the subject and body travel as
		// extras rather than in the URI.
		final Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + recipient));
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, body);
		// The delegate opens UI, which has to run on the main thread; the intent is final so the
		// Runnable can capture it.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				emailDelegate.openEmailDialog(intent);
			}
		});
	}
}
