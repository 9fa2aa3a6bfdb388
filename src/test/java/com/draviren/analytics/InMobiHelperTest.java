/*
 * Drives InMobiHelper's static entry points and checks what they log under the cocos2dcpp and
 * InMobi tags. launch runs ScareCrow through resume with setup() and then clears the log, so each
 * test sees only its own messages. The tests cover how loaded native ads are numbered and then
 * addressed by index, how a newer request drops an older batch, the cap on retries of a failing
 * load, and openURL's empty-string case.
 */
package com.draviren.analytics;

import static com.teltabex.greenacres.TestHost.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.teltabex.greenacres.ScareCrow;
import com.teltabex.greenacres.TestHost;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Each call below is one that native code makes. */
@RunWith(RobolectricTestRunner.class)
public class InMobiHelperTest {
	private ScareCrow activity;

	@Before
	public void launch() throws Exception {
		activity = TestHost.launch().setup().get();
		ShadowLog.clear();
	}

	@Test
	public void loadedAdsReachNativeCodeByIndexAndAnswerByIndex() throws Exception {
		InMobiHelper.getNativeAdds(2);
		// Idling the main looper runs the work getNativeAdds queued; awaitLogs then polls until
		// both cocos2dcpp messages appear.
		shadowOf(Looper.getMainLooper()).idle();
		List<String> handed = TestHost.awaitLogs("cocos2dcpp", 2);
		assertEquals(2, handed.size());
		assertTrue(handed.get(0).startsWith("native ad 0: {\"property\":\"INMOBI_NATIVE_AD_PROPERTY_PLACEHOLDER\""));
		assertTrue(handed.get(1).startsWith("native ad 1: {\"property\":\"INMOBI_NATIVE_AD_PROPERTY_PLACEHOLDER\""));
		// The JSON handed for index 1, later matched against the attach, click and detach entries
		// to show those calls act on that very ad.
		String second = handed.get(1).substring("native ad 1: ".length());
		// Different payloads show the two indexes hold different ads.
		assertNotEquals(handed.get(0).substring("native ad 0: ".length()), second);

		InMobiHelper.nativeAdAtached(1);
		InMobiHelper.nativeAdHandleClick(1);
		InMobiHelper.nativeAdDetached(1);
		// The first two InMobi entries come before the three calls above, so subList(2, 5) holds
		// exactly the attach, click and detach entries.
		List<String> steps = logs("InMobi").subList(2, 5);
		assertTrue(steps.get(0).startsWith("attach " + second + " to android.widget.LinearLayout"));
		// A click made without extra parameters is logged as params=null.
		assertEquals("click " + second + " params=null", steps.get(1));
		assertTrue(steps.get(2).startsWith("detach " + second + " from android.widget.LinearLayout"));

		InMobiHelper.clearNativeAdsData();
		// After clearNativeAdsData the list is empty, so even index 0 is out of range.
		assertThrows(IndexOutOfBoundsException.class, () -> InMobiHelper.nativeAdAtached(0));
	}

	@Test
	public void aLateSuccessFromALargerEarlierBatchIsDropped() throws Exception {
		InMobiHelper.getNativeAdds(2);
		// The batch of one starts before the batch of two completes; only one ad reaches native
		// code, so the earlier batch's success is dropped.
		InMobiHelper.getNativeAdds(1);
		shadowOf(Looper.getMainLooper()).idle();
		List<String> handed = TestHost.awaitLogs("cocos2dcpp", 1);
		assertEquals(1, handed.size());
		assertTrue(handed.get(0).startsWith("native ad 0: "));
	}

	@Test
	public void aFailingAdIsLoadedAtMostThreeTimes() {
		InMobiHelper.sharedHelper().initialize(activity, "INMOBI_APP_ID_PLACEHOLDER", "");
		// Clearing after re-initialising means only the load attempts are counted: three loadAd
		// entries are one attempt plus two retries, and no fourth follows.
		ShadowLog.clear();
		InMobiHelper.getNativeAdds(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("loadAd ", "loadAd ", "loadAd "), logs("InMobi"));
	}

	@Test
	public void openURLStartsABrowserAndIgnoresAnEmptyUrl() {
		// An empty URL must start nothing, so getNextStartedActivity returns null.
		InMobiHelper.openURL("");
		assertNull(shadowOf(activity).getNextStartedActivity());
		InMobiHelper.openURL("https://ads.example/landing");
		Intent browser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("https://ads.example/landing", browser.getDataString());
	}
}
