// Stand-in for a leaderboard of the online service: each board keeps, in memory, each player's best score.
package com.openfeint.api.resource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Leaderboard
{
	private static final Map<String, Map<User, Long>> mBoards = new HashMap<String, Map<User, Long>>();

	private final Map<User, Long> mBest;

	public Leaderboard(String id)
	{
		mBest = mBoards.computeIfAbsent(id, key -> new HashMap<User, Long>());
	}

	public static abstract class GetScoresCB
	{
		public abstract void onSuccess(List<Score> list);
		public abstract void onFailure(String exceptionMessage);
	}

	public static abstract class GetUserScoreCB
	{
		public abstract void onSuccess(Score score);
		public abstract void onFailure(String exceptionMessage);
	}

	public void getScores(GetScoresCB cb)
	{
		cb.onSuccess(new ArrayList<Score>(ranked().values()));
	}

	// The local player is the only one there is, and counts among the player's friends.
	public void getFriendScores(GetScoresCB cb)
	{
		getScores(cb);
	}

	public void getUserScore(User user, GetUserScoreCB cb)
	{
		cb.onSuccess(ranked().get(user));
	}

	// Each player's best score, best first, ranked from 1.
	private Map<User, Score> ranked()
	{
		List<Map.Entry<User, Long>> entries = new ArrayList<Map.Entry<User, Long>>(mBest.entrySet());
		entries.sort(Map.Entry.<User, Long>comparingByValue().reversed());
		Map<User, Score> ranked = new LinkedHashMap<User, Score>();
		for (Map.Entry<User, Long> entry : entries)
		{
			Score score = new Score(entry.getValue());
			score.rank = ranked.size() + 1;
			ranked.put(entry.getKey(), score);
		}
		return ranked;
	}

	// Keeps the score if it beats the player's best; tells whether it did.
	boolean submit(User user, long score)
	{
		Long best = mBest.get(user);
		if (best != null && best >= score) return false;
		mBest.put(user, score);
		return true;
	}
}
