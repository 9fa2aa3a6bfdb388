/*
 * Checks the request URIs TalreVanSDK sends to the loopback tracking server that TestHost runs:
 * the purchase path with app key, signature, values and device info, the suppression of a repeated
 * open, and one retry after a failed response. launch fixes ANDROID_ID, creates ScareCrow, resets
 * lastOpen and empties the request queue, so each test starts with no recent open and no earlier
 * requests.
 */
package com.talrevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.teltabex.greenacres.TestHost;

import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** TalreVanSDK as ScareCrow's onCreate initialises it through TalreVanHelper. */
@RunWith(RobolectricTestRunner.class)
public class TalreVanSDKTest {
	@Before
	public void launch() throws Exception {
		// A fixed ANDROID_ID makes the id hashes in the first test computable here.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
		TestHost.launch().create();
		// Zero means no open has been recorded yet, so the first reportOpen below is sent.
		TestHost.setStatic(TalreVanSDK.class, "lastOpen", 0L);
		TestHost.requests.clear();
	}

	private static String hex(String algorithm, String data) throws Exception {
		// Lowercase hex of the digest of the UTF-8 bytes, as HexFormat.of() formats it.
		return HexFormat.of().formatHex(MessageDigest.getInstance(algorithm).digest(data.getBytes("UTF-8")));
	}

	@Test
	public void aReportReachesTheServerWithItsValuesAndTheDeviceInfo() throws Exception {
		TalreVanSDK.reportInAppPurchase("EUR", 1.5f);
		String request = TestHost.requests.poll(10, TimeUnit.SECONDS);
		// The amount 1.5 is expected with six decimals, as 1.500000, and the device info is
		// appended after all the report's own values.
		assertEquals("/tracking/purchase?app_key=TALREVAN_APP_KEY_PLACEHOLDER&signature="
				+ hex("SHA-1", "TALREVAN_APP_KEY_PLACEHOLDERTALREVAN_APP_SECRET_PLACEHOLDER")
				+ "&currency=EUR&amount=1.500000" + TalreVanSDK.getDeviceInfo(), request);
		assertTrue(request.contains("&android_id=a1b2c3d4&android_id_md5=" + hex("MD5", "a1b2c3d4")
				+ "&android_id_sha1=" + hex("SHA-1", "a1b2c3d4") + "&"));
	}

	@Test
	public void aSecondOpenWithinTheThresholdIsNotSent() throws Exception {
		TalreVanSDK.reportOpen();
		TalreVanSDK.reportOpen();
		assertTrue(TestHost.requests.poll(10, TimeUnit.SECONDS).startsWith("/tracking/open?"));
		// Waiting two seconds with nothing arriving shows the second open was never sent.
		assertNull(TestHost.requests.poll(2, TimeUnit.SECONDS));
	}

	@Test
	public void aFailedRequestIsSentAgainAfterTheInitialDelay() throws Exception {
		// Only the first response is 500; later ones fall back to 200, so exactly one resend is
		// expected.
		TestHost.statuses.add(500);
		long start = System.nanoTime();
		TalreVanSDK.reportAction("harvest", "pumpkin");
		String first = TestHost.requests.poll(10, TimeUnit.SECONDS);
		assertTrue(first.contains("/tracking/action?") && first.contains("&key=harvest&value=pumpkin&"));
		assertEquals(first, TestHost.requests.poll(10, TimeUnit.SECONDS));
		// At least four seconds passed between the report and the repeated request, the delay
		// before its first resend.
		assertTrue(System.nanoTime() - start >= TimeUnit.SECONDS.toNanos(4));
	}
}
