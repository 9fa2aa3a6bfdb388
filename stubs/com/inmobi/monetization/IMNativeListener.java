// Stand-in for InMobi's native ad listener (an ad service, not here).
package com.inmobi.monetization;

public interface IMNativeListener {
	void onNativeRequestSucceeded(IMNative nativeAd);

	void onNativeRequestFailed(IMErrorCode errorCode);
}
