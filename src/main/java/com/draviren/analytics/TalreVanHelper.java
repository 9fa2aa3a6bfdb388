/*
 * Setup is split into three calls the activity makes in order. init must run before onCreate,
 * since onCreate passes the stored Context to TalreVanSDK.initialize, and init also turns SDK
 * logging on exactly when GameConfig reports the build as not live. onStart's reportOpen needs the
 * SDK already initialised.
 */
package com.draviren.analytics;

import android.content.Context;

import com.draviren.easylib.modules.GameConfig;
import com.talrevan.TalreVanSDK;

/**
 * Singleton around TalreVanSDK: initialised at onCreate with the game's key and secret, and
 * reports an open at each onStart.
 */
public class TalreVanHelper {
	private static TalreVanHelper instance_ = null;
	private Context context;

	public static TalreVanHelper getInstance() {
		if(instance_ == null) {
			instance_ = new TalreVanHelper();
		}
		return instance_;
	}

	public void init(Context cont) {
		context = cont;
		// Non-live builds log, as InMobiHelper and MATHelper do.
		TalreVanSDK.enableLogging(!GameConfig.getInstance().getIsLiveBuild());
	}

	public void onCreate() {
		TalreVanSDK.initialize(context, GameConfig.getInstance().getTalreVanAppKey(), GameConfig.getInstance().getTalreVanAppSecret());
	}

	public void onStart() {
		TalreVanSDK.reportOpen();
	}
}
