/*
 * Hands Apsalar.startSession the Context together with GameConfig's Apsalar API key and secret
 * when init runs, so every init call starts a session; getInstance creates the single helper
 * lazily on first use.
 */
package com.draviren.analytics;

import android.content.Context;

import com.apsalar.sdk.Apsalar;
import com.draviren.easylib.modules.GameConfig;

/**
 * Singleton around Apsalar: init starts its session with the game's key and secret.
 */
public class ApsalarHelper {
	private static ApsalarHelper instance_ = null;
	private Context context;

	public static ApsalarHelper getInstance() {
		if(instance_ == null) {
			instance_ = new ApsalarHelper();
		}
		return instance_;
	}

	public void init(Context cont) {
		context = cont;
		Apsalar.startSession(context, GameConfig.getInstance().getApsalarApiKey(), GameConfig.getInstance().getApsalarSecret());
	}
}
