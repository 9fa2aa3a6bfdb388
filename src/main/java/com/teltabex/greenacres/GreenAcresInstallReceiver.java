/*
 * Passes each received broadcast on to the Sponsorpay, Apsalar and InMobi install receivers in
 * turn, so that one manifest entry feeds all three. No exception is caught, so a throw from one
 * receiver stops the ones after it.
 */
package com.teltabex.greenacres;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.apsalar.sdk.ApsalarReceiver;
import com.inmobi.commons.analytics.androidsdk.IMAdTrackerReceiver;
import com.sponsorpay.advertiser.InstallReferrerReceiver;

public class GreenAcresInstallReceiver extends BroadcastReceiver{
	@Override
	public void onReceive(Context context, Intent intent) {
		BroadcastReceiver reciever;
		
		/* Sponsorpay */
		reciever = new InstallReferrerReceiver();
		reciever.onReceive(context, intent);
		
		/* Apsalar */
		reciever = new ApsalarReceiver();
		reciever.onReceive(context, intent);
		
		/*InMobi*/
		reciever = new IMAdTrackerReceiver();
		reciever.onReceive(context, intent);
	}
}
