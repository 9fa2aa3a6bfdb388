/*
 * init stores the Context and initialises NGage with GameConfig's app key; onResume and onDestroy
 * pass that same Context on to NGage, so both rely on init having run first.
 */
package com.draviren.analytics;

import android.content.Context;

import com.draviren.easylib.modules.GameConfig;
import com.ngage.NGage;

/**
 * Singleton around nGage: initialised with the game's app key, resumed and destroyed with the
 * activity.
 */
public class nGageHelper {
	private static nGageHelper instance_ = null;
	private Context context;

	public static nGageHelper getInstance() {
		if(instance_ == null) {
			instance_ = new nGageHelper();
		}
		return instance_;
	}

	public void init(Context cont, String prefsName) {
		context = cont;
		NGage.init(context, GameConfig.getInstance().getNGageAppKey());
	}

	public void onResume() {
		NGage.onResume(context);
	}

	public void onDestroy() {
		NGage.onDestroy(context);
	}
}
