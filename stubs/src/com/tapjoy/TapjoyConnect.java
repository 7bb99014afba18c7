// Stand-in for the ad network's connection: no server is reached; the points balance lives in memory,
// offers and ads are plain placeholders, and there is no video to fetch.
package com.tapjoy;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

public class TapjoyConnect
{
	private static final String CURRENCY_NAME = "Points";
	private static TapjoyConnect mInstance = null;

	private final Context mContext;
	private int mPoints = 0;
	private TapjoyEarnedPointsNotifier mEarnedPointsNotifier = null;
	private String mBannerSize = TapjoyDisplayAdSize.TJC_AD_BANNERSIZE_320X50;

	private TapjoyConnect(Context ctx)
	{
		mContext = ctx;
	}

	public static void requestTapjoyConnect(Context ctx, String appID, String secretKey)
	{
		mInstance = new TapjoyConnect(ctx);
	}

	public static TapjoyConnect getTapjoyConnectInstance()
	{
		return mInstance;
	}

	public void setEarnedPointsNotifier(TapjoyEarnedPointsNotifier notifier)
	{
		mEarnedPointsNotifier = notifier;
	}

	public void getTapPoints(TapjoyNotifier notifier)
	{
		notifier.getUpdatePoints(CURRENCY_NAME, mPoints);
	}

	public void spendTapPoints(int amount, TapjoySpendPointsNotifier notifier)
	{
		if (amount > mPoints)
		{
			notifier.getSpendPointsResponseFailed("Balance of " + mPoints + " does not cover " + amount);
			return;
		}
		mPoints -= amount;
		notifier.getSpendPointsResponse(CURRENCY_NAME, mPoints);
	}

	// The ad network crediting the player, as after an offer. The game never calls this.
	public void awardTapPoints(int amount)
	{
		mPoints += amount;
		if (mEarnedPointsNotifier != null) mEarnedPointsNotifier.earnedTapPoints(amount);
	}

	public void showOffers()
	{
		Toast.makeText(mContext, "Offers would open here", Toast.LENGTH_SHORT).show();
	}

	public void initVideoAd(TapjoyVideoNotifier notifier)
	{
		notifier.videoReady();
	}

	// There are no videos to fetch, so there is nothing to cache.
	public void setVideoCacheCount(int count)
	{
	}

	// The placeholder ad never changes, so there is nothing to refresh.
	public void enableBannerAdAutoRefresh(boolean enable)
	{
	}

	public void setBannerAdSize(String size)
	{
		mBannerSize = size;
	}

	// Answers a placeholder ad of one solid colour, sized as the banner size that was set.
	public void getDisplayAd(TapjoyDisplayAdNotifier notifier)
	{
		String[] size = mBannerSize.split("x");
		View adView = new View(mContext);
		adView.setBackgroundColor(Color.rgb(224, 160, 0));
		adView.setLayoutParams(new ViewGroup.LayoutParams(Integer.parseInt(size[0]), Integer.parseInt(size[1])));
		notifier.getDisplayAdResponse(adView);
	}
}
