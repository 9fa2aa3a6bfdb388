/*
 * Bridges the game's native code and InMobi native ads. Native code calls the static entry points,
 * which post work to the UI thread of the Activity stored by initialize, so initialize must run
 * before any of them. showAds rebuilds nativeAds so that an ad's list position is its id on both
 * sides. A successful load passes that id and the ad content back to native code on the GL thread,
 * and later attach, detach and click calls address ads by the same id.
 */
package com.draviren.analytics;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.draviren.easylib.modules.GameConfig;
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMErrorCode;
import com.inmobi.monetization.IMNative;
import com.inmobi.monetization.IMNativeListener;

import java.util.ArrayList;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class InMobiHelper {
	/**
	 * Counts the first request too: retryCount starts at 1 and a reload happens only while it is
	 * below 3, so one ad gets at most three load attempts.
	 */
	static final int TOTAL_TRIES = 3;
	private Activity activity;
	private static InMobiHelper instance =  null;
	private String APP_ID;
	private String AD_PROPERTY_ID;
	private LinearLayout view;
	private ArrayList<IMNative> nativeAds = new ArrayList<IMNative>();
	
	public static InMobiHelper sharedHelper(){
		if(instance == null){
			instance = new InMobiHelper();
		}
		return instance;
	}
	

	public void initialize(Activity activityObj, String appID, String adID){
		activity=activityObj;
		this.APP_ID = appID;
		this.AD_PROPERTY_ID = adID;
		if (!GameConfig.getInstance().getIsLiveBuild())	{
			InMobi.setLogLevel(InMobi.LOG_LEVEL.DEBUG);
		}
		InMobi.initialize(activity, APP_ID);
		// Full-screen empty layout added over the Activity's content; it is the container that ads
		// attach to in _nativeAdAtached.
		view = new LinearLayout(activity);
		activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
	}
	
	public void showAds(int count){	
		Log.i("GA","Loading Ads count ::" + count);
		// Clearing first puts ad i of this batch at position i, so a count of 3 gives ids 0, 1 and
		// 2, and callbacks from older ads fail their identity checks.
		nativeAds.clear();
		for(int i=0 ; i < count ; i++){
		  createAndLoadNativeAd(i);
		}
	}
	
	public void createAndLoadNativeAd(final int index) {
        // Lets the listener tell its own ad from one that a later batch put at the same index.
        final IMNative[] own = new IMNative[1];
        IMNative imnative = own[0] = new IMNative(AD_PROPERTY_ID, new IMNativeListener() {
        private int retryCount = 1;

			@Override
       		public void onNativeRequestSucceeded(IMNative nativeAd) {
			   InMobiHelper.this.onNativeRequestSucceeded(nativeAd,index);
            }

            @Override
        	public void onNativeRequestFailed(IMErrorCode errorCode) {
        	   Log.e("GA"," onNativeRequestFailed ErrorCode :" + errorCode);
        	   // Skips the retry when the list was cleared, or this ad replaced, after this request started.
        	   if(nativeAds.size() > index){
        		 IMNative nativeAd = nativeAds.get(index);
        		 if(nativeAd == own[0]){
        			if(retryCount < TOTAL_TRIES){
        				nativeAd.loadAd();
        				retryCount++;
        			}
        		 }	
        	   }
            }
        });
        // Adding before loadAd keeps the ad findable at its index when its callback arrives.
        nativeAds.add(imnative);
        imnative.loadAd();
    }
	
	private void onNativeRequestSucceeded(IMNative nativeAd,int index) {
		Log.i("GA"," onNativeRequestSucceeded ");
 		// A success for an ad that was cleared or replaced since its request is dropped rather
 		// than sent to native code.
 		if (nativeAd != null && nativeAds.size() > index) {
		   IMNative ad = nativeAds.get(index);
           if (ad == nativeAd) {
                final String AdContent = nativeAd.getContent();
                final Cocos2dxGLSurfaceView glSurfaceView = Cocos2dxGLSurfaceView.getInstance();
                // Without a GL surface view the content is not delivered and no retry is made.
                if (glSurfaceView != null) {
                    glSurfaceView.queueEvent(new Runnable() {
                        public void run() {
                        	onNativeAdRequestSucceeded(index, AdContent);
                        }
                    });
                }
            }
        }
    }
	
	public static native void onNativeAdRequestSucceeded(int addId,String  AdContent );	
	
	/**
	 * Precondition for the three handlers here: index is below nativeAds.size(), otherwise get
	 * throws IndexOutOfBoundsException.
	 */
	private void _nativeAdAtached(int index){
		Log.i("GA","nativeAdAtached index :" + index); 
		IMNative nativeAd = nativeAds.get(index);
		if(nativeAd != null)
       	  nativeAd.attachToView(view);
	}

	private void _nativeAdDetached(int index){
		Log.i("GA","nativeAdDetached index :" + index);
		IMNative nativeAd = nativeAds.get(index);
		if(nativeAd != null)
			nativeAd.detachFromView();
	}

	private void _nativeAdHandleClick(int index){
        Log.i("GA","nativeAdHandleClick index :" + index);
        IMNative nativeAd = nativeAds.get(index);
        if(nativeAd != null)
		  nativeAd.handleClick(null);
	}
	
	public static void openURL(String landingUrl) {
		Log.i("GA","open URL : " + landingUrl);
		// Null or empty URLs are ignored; NEW_TASK lets the browser start as its own task.
		if(landingUrl!= null && !landingUrl.equals("")){
		   Intent browserIntent =  new Intent(Intent.ACTION_VIEW, Uri.parse(landingUrl));
		   browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		   sharedHelper().activity.startActivity(browserIntent);
		}
	}	

	/**
	 * Runs showAds on the UI thread, the same thread that clearNativeAdsData and the attach,
	 * detach and click handlers use.
	 */
	public static void getNativeAdds(final int count){
		sharedHelper().activity.runOnUiThread(new Runnable() {
	      @Override
		  public void run() {
		     sharedHelper().showAds(count);
		  }
		});  
	}
	public static void nativeAdAtached(final int index){
		sharedHelper().activity.runOnUiThread(new Runnable() {
	      @Override
		  public void run() {
		     sharedHelper()._nativeAdAtached(index);
		  }
		});  
	}
	public static void nativeAdDetached(final int index){
		sharedHelper().activity.runOnUiThread(new Runnable() {
	      @Override
		  public void run() {
		     sharedHelper()._nativeAdDetached(index);
		  }
		});  
	}
	
	public static void nativeAdHandleClick(final int index){
		sharedHelper().activity.runOnUiThread(new Runnable() {
	      @Override
		  public void run() {
		     sharedHelper()._nativeAdHandleClick(index);
		  }
		});  
	}
	
	public static void clearNativeAdsData(){
		sharedHelper().activity.runOnUiThread(new Runnable() {
		  @Override
		  public void run() {
		 	sharedHelper().nativeAds.clear();
		  }
		});  
	}
}
