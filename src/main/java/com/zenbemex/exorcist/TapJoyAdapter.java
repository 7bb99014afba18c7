/*
 * Bridges native game code to the Tapjoy SDK. Static entry points post messages to per-action
 * Handlers, which call the TapjoyConnect instance and pass results back through the native
 * callbacks. Init must run first: it connects, registers the earned-points notifier, starts video
 * caching and creates the banner layout. Banner state lives in static fields. showBanner and
 * hideBanner set msShowBanner, the display-ad callback stores and resizes msAdView, and both paths
 * end by messaging update_banner_handler, which rebuilds the layout from that state.
 */
package com.zenbemex.exorcist;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.rtsoft.shared.SharedActivity;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyDisplayAdNotifier;
import com.tapjoy.TapjoyDisplayAdSize;
import com.tapjoy.TapjoyEarnedPointsNotifier;
import com.tapjoy.TapjoyNotifier;
import com.tapjoy.TapjoySpendPointsNotifier;
import com.tapjoy.TapjoyVideoNotifier;

public class TapJoyAdapter 
{
	/**
	 * Both credentials are passed unchanged to requestTapjoyConnect in Init.
	 */
	static private String msAppID = "YOUR_TAPJOY_APP_ID";
	static private String msSecretKey = "YOUR_TAPJOY_SECRET_KEY";
	/**
	 * Read by update_banner_handler to choose between attaching and hiding msAdView. Only the show
	 * and hide handlers write it.
	 */
	static private boolean msShowBanner = false;
	//msAdView is set up in an ad callback then displayed in the managed banner layout, sized by msDesiredAdWidth/Height
	static private RelativeLayout msBannerLayout = null;
	static private View msAdView = null;
	/**
	 * A positive value fixes that dimension. Zero or negative lets it scale from the other
	 * dimension or keep the ad's own size. setBannerSize overwrites both.
	 */
	static private int msDesiredAdWidth = 320;
	static private int msDesiredAdHeight = 50;
	
	//==================== Callback declarations =========================================
	
	//TJC Earned Points Notifier
	public static TapjoyEarnedPointsNotifier msTapjoyEarnedPointsNotifier = new TapjoyEarnedPointsNotifier() 
	{
		@Override
		public void earnedTapPoints(int amount) 
		{
			Log.i("TapJoyAdapter", "earnedTapPoints amount=" + amount);
			// The amount goes straight to native code. This notifier only fires once Init has
			// registered it.
			nativeOnEarnedPoints(amount);
		}
	};
	
	public static TapjoyVideoNotifier msTapjoyVideoAdNotifier = new TapjoyVideoNotifier()
	{
	    @Override
		public void videoReady() 
	    {
	        Log.i("TapJoyAdapter", "videoReady");
	    }

	    @Override
		public void videoError(int statusCode) 
	    {
	    	// Only status codes 1 to 3 are logged; any other code is silently ignored.
	    	switch(statusCode)
	    	{
	    	case 1:
	    		Log.i("TapJoyAdapter", "videoError ERROR: No SD card or external media storage mounted on device");
	    		break;
	    	case 2:
	    		Log.i("TapJoyAdapter", "videoError ERROR: Network error on init videos");
	    		break;
	    	case 3:
	    		Log.i("TapJoyAdapter", "videoError ERROR: Error playing video");
	    		break;
	    	}
	    }

	    @Override
		public void videoComplete() 
	    {
	        Log.i("TapJoyAdapter", "videoComplete");
	    }
	};
	
	//==========================Handler declarations==========================
	
	private static final Handler get_tap_points_handler = new Handler() 
	{
        // Each Handler here is built without a Looper argument, so handleMessage runs on the
        // Looper of the thread that initialized this class, not on the caller's thread.
        @Override
        public void handleMessage(Message msg) 
        {
        	// The query is asynchronous. The result arrives later in one of two callbacks, and
        	// each reports to a different native method.
        	TapjoyConnect.getTapjoyConnectInstance().getTapPoints (new TapjoyNotifier() 
        	{
				@Override
				public void getUpdatePoints(String currencyName, int pointTotal) 
				{
					Log.i("TapJoyAdapter", "getUpdatePoints cur=" + currencyName + " tot=" + pointTotal);
					nativeOnGetPoints(pointTotal);
				}
				@Override
				public void getUpdatePointsFailed(String error) 
				{
					Log.i("TapJoyAdapter", "getUpdatePointsFailed err=" + error);
					nativeOnGetPointsFail();
				}
        	});
        }
	};
	
	private static final Handler spend_tap_points_handler = new Handler() 
	{
        @Override
        public void handleMessage(Message msg) 
        {
        	// msg.what carries the point count, because spendTapPoints posts it with
        	// sendEmptyMessage(points). For example, spendTapPoints(25) spends 25 here, and the
        	// new total is reported to nativeOnSpendPoints.
        	TapjoyConnect.getTapjoyConnectInstance().spendTapPoints(msg.what, new TapjoySpendPointsNotifier() {
				@Override
				public void getSpendPointsResponse(String currencyName, int pointTotal) 
				{
					Log.i("TapJoyAdapter", "getSpendPointsResponse cur=" + currencyName + " tot=" + pointTotal);
					nativeOnSpendPoints(pointTotal);
				}
				@Override
				public void getSpendPointsResponseFailed(String error) 
				{
					Log.i("TapJoyAdapter", "getSpendPointsResponseFailed err=" + error);
					nativeOnSpendPointsFail();
				}});
        }
	};
	
	private static final Handler show_offers_handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {TapjoyConnect.getTapjoyConnectInstance().showOffers();}
	};
	
	private static final Handler show_banner_handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg) 
		{
			// This is set before the ad is requested, so that when the response triggers
			// update_banner_handler, the view is attached rather than hidden.
			msShowBanner = true;
			TapjoyConnect.getTapjoyConnectInstance().enableBannerAdAutoRefresh(true);
			// The request asks for 320x50, and the default desired size is also 320x50.
			TapjoyConnect.getTapjoyConnectInstance().setBannerAdSize(TapjoyDisplayAdSize.TJC_AD_BANNERSIZE_320X50);
			TapjoyConnect.getTapjoyConnectInstance().getDisplayAd(new TapjoyDisplayAdNotifier() {
				@Override
				public void getDisplayAdResponse(View adView) 
				{
					// Each response replaces the previously stored view, which
					// update_banner_handler removes from the layout before adding this one.
					msAdView = adView;
					int ad_width=adView.getLayoutParams().width, ad_height=adView.getLayoutParams().height;
					Log.i("TapJoyAdapter", "getDisplayAdResponse adView dimensions: " + ad_width + "x" + ad_height);
					//determine desired size - if dimension is set to a positive value, use that dimension and scale the other proportionately
					int desired_width=ad_width, desired_height=ad_height;
					// With ad params 320x50, a desired size of 640x0 gives height 640*50/320 =
					// 100, and 0x100 gives width 100*320/50 = 640. If both desired sides are
					// non-positive, the ad keeps its own size. Integer division truncates the
					// scaled side.
					if(msDesiredAdWidth>0)
					{
						//desired width is set
						desired_width=msDesiredAdWidth;
						if(msDesiredAdHeight>0)
						{
							//use the set height
							desired_height=msDesiredAdHeight;
						}
						else
						{
							//scale height
							desired_height=desired_width*ad_height/ad_width;
						}
					}
					else if(msDesiredAdHeight>0)
					{
						//scale width
						desired_height=msDesiredAdHeight;
						desired_width=desired_height*ad_width/ad_height;
					}
					ViewGroup.LayoutParams layout = new ViewGroup.LayoutParams(desired_width,desired_height);
					msAdView.setLayoutParams(layout);
					// The layout change is posted to update_banner_handler, so showing and hiding
					// share one path that reads msShowBanner.
					update_banner_handler.sendEmptyMessage(0);
				}
				
				@Override
				public void getDisplayAdResponseFailed(String error) 
				{
					// A failed request leaves msAdView and the layout unchanged.
					Log.i("TapJoyAdapter", "getDisplayAdResponseFailed err=" + error);
				}
			}); 
		}
	};
	
	//Attaches or hides the ad view in the banner layout according to msShowBanner
	private static final Handler update_banner_handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg) 
		{
			// Clearing first keeps at most one ad view in the layout. This needs Init to have set
			// msBannerLayout.
			msBannerLayout.removeAllViews();
			// Before any ad response arrives, the layout is left empty.
			if(msAdView!=null)
			{
				if(msShowBanner)
				{
					msAdView.setVisibility(View.VISIBLE);
					msBannerLayout.addView(msAdView);
				}
				else
				{
					msAdView.setVisibility(View.GONE);
				}
			}
		}
	};
	
	private static final Handler hide_banner_handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg) 
		{
			msShowBanner = false;
			// Turns off the auto refresh that show_banner_handler enabled.
			TapjoyConnect.getTapjoyConnectInstance().enableBannerAdAutoRefresh(false);
			update_banner_handler.sendEmptyMessage(0);
		}
	};
	
	private static final Handler init_video_ad_handler = new Handler()
	{
		// These are the same two calls Init makes, so initVideoAd re-runs video setup with the
		// same notifier and a cache of 3.
		@Override
		public void handleMessage(Message msg) 
		{
			//init the video ad
			TapjoyConnect.getTapjoyConnectInstance().initVideoAd(msTapjoyVideoAdNotifier);
			//cache 3 videos
	        TapjoyConnect.getTapjoyConnectInstance().setVideoCacheCount(3);
		}
	};
	
	
	//===================================End Handler declarations======================================
	
	public static void Init(SharedActivity activity)
	{
		//connect to TJC
		// Must come before any getTapjoyConnectInstance call, which every handler relies on.
		TapjoyConnect.requestTapjoyConnect(activity, msAppID, msSecretKey);
		// Registered once here; earned-point events then reach nativeOnEarnedPoints.
		TapjoyConnect.getTapjoyConnectInstance().setEarnedPointsNotifier(msTapjoyEarnedPointsNotifier);
		
		//init the video ad
		TapjoyConnect.getTapjoyConnectInstance().initVideoAd(msTapjoyVideoAdNotifier);
		//cache 3 videos
        TapjoyConnect.getTapjoyConnectInstance().setVideoCacheCount(3);
		
		// update_banner_handler dereferences msBannerLayout, so showBanner and hideBanner must
		// come after Init.
		CreateBannerLayout(activity);
	}
	
	private static void CreateBannerLayout(SharedActivity activity)
	{
		//create a content view for the banner and add it to the activity
		RelativeLayout layout = new RelativeLayout(activity);		

		// The layout fills the content area so that its gravity can pin the banner to a corner.
		// addContentView places it over the activity's existing content.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 
				RelativeLayout.LayoutParams.MATCH_PARENT);
		
		activity.addContentView(layout, params);
		
		//anchor it to the bottom left corner
		layout.setGravity(Gravity.BOTTOM|Gravity.LEFT);
		msBannerLayout = layout;
	}

	// Public entry points; each posts a message to its handler
	public static void getTapPoints() {get_tap_points_handler.sendEmptyMessage(0);}
	/**
	 * The count travels as the message's what field.
	 */
	public static void spendTapPoints(int points) {spend_tap_points_handler.sendEmptyMessage(points);}
	public static void showOffers() {show_offers_handler.sendEmptyMessage(0);}
	public static void showBanner(){show_banner_handler.sendEmptyMessage(0);}
	public static void hideBanner(){hide_banner_handler.sendEmptyMessage(0);}
	/**
	 * Only ad responses that arrive later use these values; an ad already shown keeps its size. A
	 * non-positive side is scaled from the other side.
	 */
	public static void setBannerSize(int w, int h){msDesiredAdWidth=w;msDesiredAdHeight=h;}
	public static void initVideoAd(){init_video_ad_handler.sendEmptyMessage(0);}
	
	// Native callback methods
	static public native void nativeOnGetPoints(int point_total);
	/**
	 * These are implemented in native code and called from the SDK callbacks above. The Fail
	 * variants receive no error text, which is only logged.
	 */
	static public native void nativeOnGetPointsFail();
	static public native void nativeOnSpendPoints(int point_total);
	static public native void nativeOnSpendPointsFail();	
	static public native void nativeOnEarnedPoints(int earned_points);	
}
