// Stand-in for a score of the online service.
package com.openfeint.api.resource;

import com.openfeint.api.OpenFeint;

public class Score
{
	public long score;
	public int rank;

	public Score(long score)
	{
		this.score = score;
	}

	public static abstract class SubmitToCB
	{
		public abstract void onSuccess(boolean newHighScore);
		public abstract void onFailure(String exceptionMessage);
	}

	// Submits for the signed-in player.
	public void submitTo(Leaderboard leaderboard, SubmitToCB cb)
	{
		cb.onSuccess(leaderboard.submit(OpenFeint.getCurrentUser(), score));
	}
}
