// Stand-in for MobileAppTracker's response callback (a tracking service, not here).
package com.mobileapptracker;

import org.json.JSONObject;

public interface MATResponse {
	void didSucceedWithData(JSONObject data);

	void didFailWithError(JSONObject error);

	void enqueuedActionWithRefId(String id);
}
