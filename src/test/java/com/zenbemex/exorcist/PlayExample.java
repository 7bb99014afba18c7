// The README's example: plays the host's and the engine's part. It starts Main, then calls entry points
// of each adapter as the engine would; the engine stand-in's lines show what came back.
// Run it with: mvn -B -q test -Dtest=PlayExample
package com.zenbemex.exorcist;

import com.tapjoy.TapjoyConnect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PlayExample
{
	@Test
	public void play()
	{
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(Main.class).setup();
		Main main = Engine.ShadowMain.instance;

		Engine.call(main::ShowGameFeed);
		Engine.call(() -> OpenFeintAdapter.unlockAchievment(7));
		Engine.call(OpenFeintAdapter::downloadAchievements);
		Engine.call(() -> OpenFeintAdapter.setHighscore(1200));
		Engine.call(OpenFeintAdapter::getHighscore);
		Engine.call(OpenFeintAdapter::downloadScores);

		Engine.call(() -> TapjoyConnect.getTapjoyConnectInstance().awardTapPoints(50));
		Engine.call(() -> TapJoyAdapter.spendTapPoints(20));
		Engine.call(() -> TapJoyAdapter.spendTapPoints(100));
		Engine.call(TapJoyAdapter::getTapPoints);
		Engine.call(TapJoyAdapter::showBanner);
		Engine.call(main::HideGameFeed);
	}
}
