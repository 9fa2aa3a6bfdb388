/*
 * Broadcasts an install-referrer intent and checks from the log that the referrer string reaches
 * the SponsorPay, Apsalar and InMobi receivers in exactly that order.
 */
package com.teltabex.greenacres;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GreenAcresInstallReceiverTest {
	@Test
	public void referrerReachesTheThreeSdkReceiversInOrder() {
		Context app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=farm"));
		// Idling the main looper delivers the broadcast; only messages starting with referrer are
		// kept, each prefixed by its tag so the order shows which receiver logged it.
		shadowOf(Looper.getMainLooper()).idle();
		List<String> received = ShadowLog.getLogs().stream().filter(item -> item.msg.startsWith("referrer"))
				.map(item -> item.tag + " " + item.msg).collect(Collectors.toList());
		assertEquals(List.of("SponsorPay referrer utm_source=farm", "Apsalar referrer utm_source=farm", "InMobi referrer utm_source=farm"), received);
	}
}
