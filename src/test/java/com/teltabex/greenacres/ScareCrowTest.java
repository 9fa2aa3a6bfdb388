/*
 * Covers ScareCrow, the game's activity: what its create initialises, the order in which lifecycle
 * callbacks reach the helpers, back-press handling, the email path through ELHelper and its
 * delegate, and how getAppVersion parses the version name. Most checks read what each SDK logged
 * under its own tag, so the expected lists fix both which helpers run and in what order.
 */
package com.teltabex.greenacres;

import static com.teltabex.greenacres.TestHost.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.draviren.easylib.ELHelper;
import com.talrevan.TalreVanSDK;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScareCrowTest {
	@Test
	public void launchInitialisesEnabledServicesRegistersForPushAndConnectsTapjoy() throws Exception {
		ScareCrow activity = TestHost.launch().create().get();

		// The second CentralizedSocial message has to end with the game code, game id and version
		// that ScareCrow passes at create.
		assertTrue(logs("CentralizedSocial").get(1).endsWith("gameCode=GA gameId=5 version=1.1"));
		for (String tag : new String[] {"SponsorPay", "nGage", "Apsalar", "MobileAppTracker", "AmazonAds", "InMobi", "TalreVanSDK"}) {
			// Every GameConfig key string contains PLACEHOLDER, so a match shows the SDK was
			// initialised with a key from GameConfig.
			assertTrue(tag, logs(tag).stream().anyMatch(message -> message.contains("PLACEHOLDER")));
		}
		// Create starts the push REGISTER service with gcmKey as sender, because no registration
		// id is stored yet.
		Intent register = shadowOf(activity.getApplication()).getNextStartedService();
		assertEquals("com.google.android.c2dm.intent.REGISTER", register.getAction());
		assertEquals("GCM_SENDER_ID_PLACEHOLDER", register.getStringExtra("sender"));
		assertEquals(List.of("session com.teltabex.greenacres",
				"connect com.teltabex.greenacres appId=TAPJOY_APP_ID_PLACEHOLDER secret=TAPJOY_APP_SECRET_PLACEHOLDER"), logs("Tapjoy"));
	}

	@Test
	public void lifecycleReachesEnabledHelpersInOrder() throws Exception {
		ActivityController<ScareCrow> controller = TestHost.launch().create();
		// Reset after create so the open reported at onStart is sent, and the request queue ends
		// up holding only it.
		TestHost.setStatic(TalreVanSDK.class, "lastOpen", 0L);
		TestHost.requests.clear();
		ShadowLog.clear();
		controller.start().resume();
		ScareCrow activity = controller.get();
		// A result delivered for request code 7 drives ScareCrow's onActivityResult, which must
		// reach SponsorPay as the SponsorPay activity step.
		activity.startActivityForResult(new Intent("offerwall"), 7);
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, null);
		controller.pause().saveInstanceState(new Bundle()).stop().destroy();

		List<String> tags = List.of("Flurry", "CentralizedSocial", "nGage", "AmazonAds", "SponsorPay", "MobileAppTracker");
		// Only each message's first word is kept, so the list compares steps rather than their
		// details.
		List<String> steps = ShadowLog.getLogs().stream().filter(item -> tags.contains(item.tag))
				.map(item -> item.tag + " " + item.msg.split(" ")[0]).collect(Collectors.toList());
		// Flurry starts before CentralizedSocial; resume reaches nGage, AmazonAds, SponsorPay and
		// MAT in that order; teardown pauses AmazonAds, then CentralizedSocial saves and stops,
		// Flurry ends, and AmazonAds is destroyed before nGage.
		assertEquals(List.of("Flurry start", "CentralizedSocial start",
				"nGage resume", "AmazonAds load", "SponsorPay session", "MobileAppTracker session",
				"SponsorPay activity", "AmazonAds pause", "CentralizedSocial save",
				"CentralizedSocial stop", "Flurry end", "AmazonAds destroy", "nGage destroy"), steps);
		// TalreVanHelper.onStart's reportOpen must reach the loopback server.
		assertTrue(TestHost.requests.poll(10, TimeUnit.SECONDS).startsWith("/tracking/open?"));
	}

	@Test
	public void backFinishesTheActivityWhenChartboostDoesNotTakeIt() throws Exception {
		ScareCrow activity = TestHost.launch().setup().get();
		// With nothing for Chartboost to close, back falls through and finishes the activity.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void emailOpensAChooserElseToastsTheLocalizedMessage() throws Exception {
		ScareCrow activity = TestHost.launch().setup().get();
		ELHelper.sendEmail("player@example.com", "Harvest", "Hello");
		// The delegate wraps the mailto intent in a chooser, whose EXTRA_INTENT carries the
		// original.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("mailto:player@example.com", email.getDataString());
		assertEquals("Harvest", email.getStringExtra(Intent.EXTRA_SUBJECT));

		// checkActivities(true) makes starting an intent with no resolving activity fail, so the
		// second send finds no mail app and shows the localized toast instead.
		shadowOf(activity.getApplication()).checkActivities(true);
		ELHelper.sendEmail("player@example.com", "Harvest", "Hello");
		assertEquals(activity.getString(R.string.SIGNIN_TO_AN_EMAIL_MSG), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void appVersionParsesAPlainVersionNameElseFallsBackToOne() throws Exception {
		ScareCrow activity = TestHost.launch().create().get();
		PackageInfo info = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName());
		info.versionName = "1.25";
		// 1.25 parses as a float; 1.2.3 does not, so getAppVersion returns 1.0.
		assertEquals(1.25f, activity.getAppVersion(), 0f);
		info.versionName = "1.2.3";
		assertEquals(1.0f, activity.getAppVersion(), 0f);
	}
}
