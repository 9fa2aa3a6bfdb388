// Stand-in for SponsorPay's install receiver (an ad service, not here): it logs the referrer.
package com.sponsorpay.advertiser;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class InstallReferrerReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i("SponsorPay", "referrer " + intent.getStringExtra("referrer"));
	}
}
