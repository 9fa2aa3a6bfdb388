// Stand-in for Apsalar's install receiver (a tracking service, not here): it logs the referrer.
package com.apsalar.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class ApsalarReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i("Apsalar", "referrer " + intent.getStringExtra("referrer"));
	}
}
