// Stand-in for an InMobi native ad (an ad service, not here). A load answers later on the UI
// thread: it fails before InMobi.initialize or without a property id; otherwise the content is
// built from the property id and a serial number, so it differs from ad to ad.
package com.inmobi.monetization;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import com.inmobi.commons.InMobi;

import java.util.HashMap;

public class IMNative {
	private static final String TAG = "InMobi";
	private static int served = 0;
	private final String propertyId;
	private final IMNativeListener listener;
	private String content;
	private ViewGroup view;

	public IMNative(String propertyId, IMNativeListener listener) {
		this.propertyId = propertyId;
		this.listener = listener;
	}

	public void loadAd() {
		Log.i(TAG, "loadAd " + propertyId);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (InMobi.getAppId() == null || propertyId == null || propertyId.isEmpty()) {
					listener.onNativeRequestFailed(IMErrorCode.INVALID_REQUEST);
					return;
				}
				content = "{\"property\":\"" + propertyId + "\",\"ad\":" + (++served) + "}";
				listener.onNativeRequestSucceeded(IMNative.this);
			}
		});
	}

	public String getContent() {
		return content;
	}

	public void attachToView(ViewGroup parent) {
		view = parent;
		Log.i(TAG, "attach " + content + " to " + parent);
	}

	public void detachFromView() {
		Log.i(TAG, "detach " + content + " from " + view);
		view = null;
	}

	public void handleClick(HashMap<String, String> params) {
		Log.i(TAG, "click " + content + " params=" + params);
	}
}
