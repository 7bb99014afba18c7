package com.zenbemex.exorcist;

import static org.junit.Assert.assertEquals;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.tapjoy.TapjoyConnect;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TapJoyAdapterTest
{
	private Main main;

	@Before
	public void start()
	{
		// The balances asserted below assume each setup leaves a connection that starts at zero
		// points.
		main = Robolectric.buildActivity(Main.class).setup().get();
	}

	@Test
	public void earnedPointsReachEngineAndBalance()
	{
		Engine.call(() -> TapjoyConnect.getTapjoyConnectInstance().awardTapPoints(50));
		assertEquals("nativeOnEarnedPoints 50", Engine.lastLine());
		Engine.call(TapJoyAdapter::getTapPoints);
		assertEquals("nativeOnGetPoints 50", Engine.lastLine());
	}

	@Test
	public void spendWithinBalanceOnlyTakesPoints()
	{
		Engine.call(() -> TapjoyConnect.getTapjoyConnectInstance().awardTapPoints(50));
		Engine.call(() -> TapJoyAdapter.spendTapPoints(20));
		assertEquals("nativeOnSpendPoints 30", Engine.lastLine());
		Engine.call(() -> TapJoyAdapter.spendTapPoints(31));
		// 31 exceeds the 30 left, so the spend is refused and the balance stays at 30.
		assertEquals("nativeOnSpendPointsFail", Engine.lastLine());
		Engine.call(TapJoyAdapter::getTapPoints);
		assertEquals("nativeOnGetPoints 30", Engine.lastLine());
	}

	@Test
	public void bannerIsSizedShownBottomLeftAndHidden()
	{
		ViewGroup content = main.findViewById(android.R.id.content);
		RelativeLayout banner = (RelativeLayout) content.getChildAt(content.getChildCount() - 1);
		assertEquals(Gravity.BOTTOM | Gravity.LEFT, banner.getGravity());

		// Each row holds the requested width and height, then the expected ad width and height. A
		// zero side is derived at the 320:50 ratio: 480x0 gives 480x75, 0x100 gives 640x100, and
		// 0x0 falls back to 320x50.
		int[][] sizes = {{200, 40, 200, 40}, {480, 0, 480, 75}, {0, 100, 640, 100}, {0, 0, 320, 50}};
		for (int[] size : sizes)
		{
			TapJoyAdapter.setBannerSize(size[0], size[1]);
			Engine.call(TapJoyAdapter::showBanner);
			View ad = banner.getChildAt(0);
			// One child after every show means showing again replaces the previous ad instead of
			// adding a second one.
			assertEquals(1, banner.getChildCount());
			assertEquals(View.VISIBLE, ad.getVisibility());
			assertEquals(size[2], ad.getLayoutParams().width);
			assertEquals(size[3], ad.getLayoutParams().height);
		}

		// The ad is taken before hiding, because afterwards the banner has no child left to fetch.
		View ad = banner.getChildAt(0);
		Engine.call(TapJoyAdapter::hideBanner);
		assertEquals(0, banner.getChildCount());
		assertEquals(View.GONE, ad.getVisibility());
	}

	@Test
	public void offersOpen()
	{
		Engine.call(TapJoyAdapter::showOffers);
		assertEquals("Offers would open here", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void videoAdsReportReady()
	{
		ShadowLog.clear();
		Engine.call(TapJoyAdapter::initVideoAd);
		assertEquals("videoReady", ShadowLog.getLogsForTag("TapJoyAdapter").get(0).msg);
	}
}
