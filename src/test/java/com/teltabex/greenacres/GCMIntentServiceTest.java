/*
 * Feeds GCM intents to GCMIntentService and checks the results in ScareCrow's shared prefs and in
 * NotificationManager. A registration id is stored under gcm_registration_id and copied back into
 * prefs at the next launch, and an error replaces a stored id. A received message becomes a
 * notification only when the app's process is not in the foreground, with each id taken from a
 * static counter that the last test sets by reflection to observe it wrap.
 */
package com.teltabex.greenacres;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GCMIntentServiceTest {
	private static final String REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * The same prefs file ScareCrow uses, opened by its SHARED_PREFS_NAME.
	 */
	private final SharedPreferences prefs = app.getSharedPreferences(ScareCrow.SHARED_PREFS_NAME, Context.MODE_PRIVATE);

	/** As the push server hands an intent to the app's GCM service. */
	private void deliver(Intent intent) {
		// create builds the service and handleIntent runs it synchronously on the test thread, so
		// the asserts see its effects at once.
		Robolectric.buildIntentService(GCMIntentService.class, intent).create().handleIntent();
	}

	@Test
	public void registrationIsStoredAndCopiedIntoPrefsAtTheNextLaunch() throws Exception {
		deliver(new Intent(REGISTRATION).putExtra("registration_id", "reg-42"));
		assertEquals("reg-42", prefs.getString("gcm_registration_id", null));

		// With prefs wiped, the id found after launch can only come from the service's own store,
		// copied in during ScareCrow's create.
		prefs.edit().clear().commit();
		TestHost.launch().create();
		assertEquals("reg-42", prefs.getString("gcm_registration_id", null));
		// With an id already stored, create starts no REGISTER service.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
	}

	@Test
	public void errorStoresAnEmptyId() {
		deliver(new Intent(REGISTRATION).putExtra("registration_id", "reg-42"));
		deliver(new Intent(REGISTRATION).putExtra("error", "SERVICE_NOT_AVAILABLE"));
		assertEquals("", prefs.getString("gcm_registration_id", null));
	}

	@Test
	public void messageNotifiesOnlyInTheBackgroundWithIdsThatWrapAfter10000() throws Exception {
		Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", "Your crops are ready");
		NotificationManager notifications = app.getSystemService(NotificationManager.class);
		deliver(message);
		// With ActivityManager's default process list, no notification is posted.
		assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

		RunningAppProcessInfo game = new RunningAppProcessInfo(app.getPackageName(), 1, null);
		// IMPORTANCE_CACHED marks the game's process as background, which lets messages become
		// notifications.
		game.importance = RunningAppProcessInfo.IMPORTANCE_CACHED;
		shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(List.of(game));
		// Starting the counter at 9999 makes three messages use ids 9999, 10000 and then 1, so the
		// id wraps to 1 after 10000.
		TestHost.setStatic(GCMIntentService.class, "notificationId", 9999);
		deliver(message);
		deliver(message);
		deliver(message);
		assertEquals(3, shadowOf(notifications).size());
		for (int id : new int[] {9999, 10000, 1}) {
			Notification notification = shadowOf(notifications).getNotification(id);
			assertEquals("Green Acres", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
			assertEquals("Your crops are ready", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		}
	}
}
