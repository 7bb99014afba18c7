package com.zenbemex.exorcist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// The service's state lasts for the process, so each test takes its own leaderboard and achievement ids.
@RunWith(RobolectricTestRunner.class)
public class OpenFeintAdapterTest
{
	@Before
	public void start()
	{
		Robolectric.buildActivity(Main.class).setup();
		// System.nanoTime differs per test, so highscoreWithNoScoreYetIsZeroUnranked finds an
		// empty board even after other tests have submitted scores to theirs.
		OpenFeintAdapter.mLeaderboardID = "board-" + System.nanoTime();
	}

	@Test
	public void achievementsListTheUnlockedOnes()
	{
		Engine.call(() -> OpenFeintAdapter.unlockAchievment(101));
		Engine.call(() -> OpenFeintAdapter.unlockAchievment(102));
		Engine.call(OpenFeintAdapter::downloadAchievements);

		String line = Engine.lastLine();
		assertTrue(line, line.contains("achievement 101 unlocked, achievement 102 unlocked"));
	}

	@Test
	public void unlockIsNewOnlyTheFirstTime()
	{
		Engine.call(() -> OpenFeintAdapter.unlockAchievment(201));
		assertEquals("nativeAchievmentOpenCB 201 true true", Engine.lastLine());
		Engine.call(() -> OpenFeintAdapter.unlockAchievment(201));
		assertEquals("nativeAchievmentOpenCB 201 true false", Engine.lastLine());
	}

	@Test
	public void leaderboardsShowTheSubmittedScore()
	{
		Engine.call(() -> OpenFeintAdapter.setHighscore(500));
		Engine.call(OpenFeintAdapter::downloadScores);
		// The local player is the only one on the board, so 500 ranks 1, and the friends list is
		// the same list.
		assertEquals("nativeSetScores [score 500 rank 1]", Engine.lastLine());
		Engine.call(OpenFeintAdapter::downloadFriendsScores);
		assertEquals("nativeSetFriendScores [score 500 rank 1]", Engine.lastLine());
	}

	@Test
	public void highscoreReadsBackTheBetterScore()
	{
		Engine.call(() -> OpenFeintAdapter.setHighscore(500));
		Engine.call(() -> OpenFeintAdapter.setHighscore(700));
		Engine.call(OpenFeintAdapter::getHighscore);
		// Leaderboard.submit keeps 700 because it beats the stored 500; a lower later score would
		// be dropped.
		assertEquals("nativeSetUserScore score 700 rank 1", Engine.lastLine());
	}

	@Test
	public void highscoreWithNoScoreYetIsZeroUnranked()
	{
		Engine.call(OpenFeintAdapter::getHighscore);
		assertEquals("nativeSetUserScore score 0 rank -1", Engine.lastLine());
	}

	@Test
	public void dashboardsOpen()
	{
		Engine.call(OpenFeintAdapter::openDashboard);
		assertEquals("Dashboard would open here", ShadowToast.getTextOfLatestToast());
		Engine.call(OpenFeintAdapter::openAchievmentsDashboard);
		assertEquals("Achievements would open here", ShadowToast.getTextOfLatestToast());
	}
}
