/*
 * init only stores the Context that startSession later passes to TapjoyConnect.startSession, so
 * init must come first; no app id or secret is read here.
 */
package com.draviren.analytics;

import android.content.Context;

import com.tapjoy.TapjoyConnect;

/**
 * Singleton around Tapjoy's session; ScareCrow itself requests the Tapjoy connect.
 */
public class TapJoyHelper {
	private static TapJoyHelper instance_ = null;
	private Context context;

	public static TapJoyHelper getInstance() {
		if(instance_ == null) {
			instance_ = new TapJoyHelper();
		}
		return instance_;
	}

	public void init(Context cont) {
		context = cont;
	}

	public void startSession() {
		TapjoyConnect.startSession(context);
	}
}
