// Stand-in for the Apsalar SDK (a tracking service, not here): it logs what the game hands it.
package com.apsalar.sdk;

import android.content.Context;
import android.util.Log;

public class Apsalar {
	public static void startSession(Context context, String apiKey, String secret) {
		Log.i("Apsalar", "session " + context.getPackageName() + " apiKey=" + apiKey + " secret=" + secret);
	}
}
