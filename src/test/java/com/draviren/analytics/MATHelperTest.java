/*
 * Calls MATHelper's static measurement methods after a full ScareCrow launch and compares the
 * exact lines logged under the MobileAppTracker tag, which record the action, user, existing flag,
 * items, revenue, currency, order, receipt and signature passed on. launch clears the log, so
 * startup messages stay out of these comparisons.
 */
package com.draviren.analytics;

import static com.teltabex.greenacres.TestHost.logs;
import static org.junit.Assert.assertEquals;

import android.util.Base64;

import com.teltabex.greenacres.TestHost;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Each call below is one that native code makes. */
@RunWith(RobolectricTestRunner.class)
public class MATHelperTest {
	@Before
	public void launch() throws Exception {
		TestHost.launch().setup();
		ShadowLog.clear();
	}

	@Test
	public void inAppPurchaseSendsTheDecodedReceiptOrNonJsonSecurityUnchanged() {
		// The receipt is Base64 of a JSON order; the first expected line shows it decoded back to
		// that JSON and the signedData value sent as the signature.
		String receipt = Base64.encodeToString("{\"orderId\":\"GPA.7\"}".getBytes(), Base64.NO_WRAP);
		MATHelper.measureMATINAPPAction("buy_seeds", "0.99", "order-1", "trans-1",
				"{\"signedData\":\"sig-1\",\"receiptData\":\"" + receipt + "\"}", "user-1");
		// A security argument that is not JSON is sent unchanged as the signature, with the
		// transaction id in the receipt's place.
		MATHelper.measureMATINAPPAction("buy_seeds", "1.99", "order-2", "trans-2", "not json", "user-1");
		// Item lines read name x1 at price = total, so a single item's price equals both its total
		// and the revenue.
		assertEquals(List.of(
				"action buy_seeds user=user-1 existing=false items=[buy_seeds x1 at 0.99 = 0.99] revenue=0.99 currency=USD"
						+ " order=order-1 receipt={\"orderId\":\"GPA.7\"} signature=sig-1",
				"action buy_seeds user=user-1 existing=false items=[buy_seeds x1 at 1.99 = 1.99] revenue=1.99 currency=USD"
						+ " order=order-2 receipt=trans-2 signature=not json"),
				logs("MobileAppTracker"));
	}

	@Test
	public void loginOfAnExistingUserMarksTheUser() {
		MATHelper.measureMATLoginAction("login", "user-7", true);
		assertEquals(List.of("action login user=user-7 existing=true attribute1=null"), logs("MobileAppTracker"));
	}
}
