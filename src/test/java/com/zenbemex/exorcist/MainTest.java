/*
 * Robolectric tests that run Main through setup and check what it leaves behind: the engine shadow
 * holds it as its instance, a hidden game feed view sits in its window, the billing service has
 * started, and the engine's show and hide calls toggle that view.
 */
package com.zenbemex.exorcist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.billinghelper.BillingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest
{
	@Test
	public void startRegistersWithEngineAddsHiddenFeedAndStartsBilling()
	{
		Main main = Robolectric.buildActivity(Main.class).setup().get();

		assertSame(main, Engine.ShadowMain.instance);
		assertSame(main.getWindow().getDecorView(), main.m_GameFeedView.getRootView());
		assertEquals(View.GONE, main.m_GameFeedView.getVisibility());
		assertEquals(BillingService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void engineShowsAndHidesGameFeed()
	{
		Main main = Robolectric.buildActivity(Main.class).setup().get();

		// Engine.call idles the main looper, so any work ShowGameFeed posts is done before the
		// check.
		Engine.call(main::ShowGameFeed);
		assertEquals(View.VISIBLE, main.m_GameFeedView.getVisibility());
		Engine.call(main::HideGameFeed);
		assertEquals(View.GONE, main.m_GameFeedView.getVisibility());
	}
}
