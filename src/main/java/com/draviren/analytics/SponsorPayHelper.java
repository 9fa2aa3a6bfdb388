/*
 * init stores the Context and starts SponsorPay with GameConfig's app id and security token;
 * onResume registers a session with that stored Context, so init must come first. onActivityResult
 * forwards the request code, result code and Intent unchanged, so the activity has to pass its own
 * onActivityResult arguments here for the offer wall's result to reach SponsorPay.
 */
package com.draviren.analytics;

import android.content.Context;
import android.content.Intent;

import com.draviren.easylib.modules.GameConfig;
import com.sponsorpay.SponsorPay;

/**
 * Singleton around SponsorPay: starts it with the game's app id and token, reports each session
 * and hands it the results of its offer wall.
 */
public class SponsorPayHelper {
	private static SponsorPayHelper instance_ = null;
	private Context context;

	public static SponsorPayHelper getInstance() {
		if(instance_ == null) {
			instance_ = new SponsorPayHelper();
		}
		return instance_;
	}

	public void init(Context cont, String prefsName) {
		context = cont;
		SponsorPay.start(context, GameConfig.getInstance().getSponsorpayAppId(), GameConfig.getInstance().getSponsorpaySecurityToken());
	}

	public void onResume() {
		SponsorPay.registerSession(context);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		SponsorPay.onActivityResult(requestCode, resultCode, data);
	}
}
