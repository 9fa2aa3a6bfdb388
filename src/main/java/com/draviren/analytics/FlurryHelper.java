/*
 * init only stores the Context; onStart and onStop pass it to FlurryAgent to open a session keyed
 * by GameConfig's Flurry API key and to close it, so init must come first or both calls receive
 * null.
 */
package com.draviren.analytics;

import android.content.Context;

import com.draviren.easylib.modules.GameConfig;
import com.flurry.android.FlurryAgent;

/**
 * Singleton around FlurryAgent: a session runs from the activity's onStart to its onStop.
 */
public class FlurryHelper {
	private static FlurryHelper instance_ = null;
	private Context context;

	public static FlurryHelper getInstance() {
		if(instance_ == null) {
			instance_ = new FlurryHelper();
		}
		return instance_;
	}

	public void init(Context cont) {
		context = cont;
	}

	public void onStart() {
		FlurryAgent.onStartSession(context, GameConfig.getInstance().getFlurryApiKey());
	}

	public void onStop() {
		FlurryAgent.onEndSession(context);
	}
}
