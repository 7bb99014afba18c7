/*
 * Bridges native game code to OpenFeint. Each public static call only posts a message to its own
 * Handler, which then issues the OpenFeint request on its looper's thread. Results come back
 * asynchronously and are passed to native code through the native methods. Integer arguments
 * travel in the message's what field. All leaderboard work uses the shared mLeaderboardID.
 * Failures are dropped, except for unlocks, which report false to native code.
 */
package com.zenbemex.exorcist;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.openfeint.api.OpenFeint;
import com.openfeint.api.OpenFeintDelegate;
import com.openfeint.api.OpenFeintSettings;
import com.openfeint.api.resource.Achievement;
import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;
import com.openfeint.api.ui.Dashboard;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenFeintAdapter
{	
	/**
	 * Each handler is built during class initialization with no explicit Looper, so it binds to
	 * the looper of the thread that first loads this class. When Init from Main.onCreate is that
	 * first use, every request below runs on the main thread.
	 */
	private static final Handler load_achievments_handler = new Handler() {
		public void handleMessage(Message msg)
		{
			Achievement.list(new Achievement.ListCB()	
			{
				public void onSuccess(List<Achievement> list)
				{
					nativeSetAchievements( list.toArray() );
				}
				
				public void onFailure(String exceptionMessage){
				}
			});			
		}
	};

	private static final Handler load_scores_handler= new Handler() {
		public void handleMessage(Message msg)
		{
			Leaderboard leaderboard = new Leaderboard(mLeaderboardID);
			leaderboard.getScores(new Leaderboard.GetScoresCB()
			{
				public void onSuccess(List<Score> list)
				{
					nativeSetScores( list.toArray() );
				}
				
				public void onFailure(String exceptionMessage){
				}
			});
		}
	};
	
	private static final Handler load_friends_scores_handler = new Handler() {
		public void handleMessage(Message msg)
		{
			Leaderboard leaderboard = new Leaderboard(mLeaderboardID);
			leaderboard.getFriendScores(new Leaderboard.GetScoresCB()
			{
				public void onSuccess(List<Score> list)
				{
					nativeSetFriendScores( list.toArray() );
				}
				
				public void onFailure(String exceptionMessage){
				}
			});			
		}
	};
	
	private static final Handler unlock_achievment_handler = new Handler() {
		public void handleMessage(Message msg)
		{
			// msg.what holds the id passed to unlockAchievment. For example, unlockAchievment(12)
			// arrives here as what 12 and becomes the achievement id string "12". The same number
			// is kept in the callback so it can be reported back.
			Achievement achievement = new Achievement(""+msg.what);
		
    		OFUnlockCB cb = new OFUnlockCB();
    		cb.achievmentID = msg.what;
	
    		achievement.unlock(cb);
		}
	};
	
	private static final Handler set_highscore_handler = new Handler() {
		public void handleMessage(Message msg)
		{
			// When no user is logged in, the score is dropped silently and nothing reaches native
			// code.
			if(OpenFeint.isUserLoggedIn())
			{
				Leaderboard leaderboard = new Leaderboard(mLeaderboardID);
				OFSetUserScoreCB cb = new OFSetUserScoreCB();
				cb.score_val = msg.what;
				// The user's current entry is fetched first so OFSetUserScoreCB can reuse that
				// Score object, overwriting its value with msg.what before submitting.
				leaderboard.getUserScore(OpenFeint.getCurrentUser(), cb);
			}			
		}
	};
	
	private static final Handler get_highscore_handler = new Handler() {
		public void handleMessage(Message msg)
		{
			if(OpenFeint.isUserLoggedIn())
			{
				Leaderboard leaderboard = new Leaderboard(mLeaderboardID);
				OFGetUserScoreCB cb = new OFGetUserScoreCB();
				leaderboard.getUserScore(OpenFeint.getCurrentUser(), cb);
			}
		}
	};
	
	private static final Handler open_dashboard_handler = new Handler() {
		public void handleMessage(Message msg)
		{
			Dashboard.open();
		}
	};
	
	private static final Handler open_achievments_dashboard_handler = new Handler() {
		public void handleMessage(Message msg)
		{
			Dashboard.openAchievements();
		}
	};
	
	public static void Init(Context ctx)
	{		
		Map<String, Object> settingsMap = new HashMap<String, Object> ();
		settingsMap.put("SettingCloudStorageCompressionStrategy", "CloudStorageCompressionStrategyDefault");
		
		OpenFeintSettings settings = new OpenFeintSettings(
			/*game name*/ "Exorcist 3D",
			/*OpenFeint Product Key*/"YOUR_OPENFEINT_PRODUCT_KEY",
			/*OpenFeint Product Secret*/"YOUR_OPENFEINT_PRODUCT_SECRET",
			/*declaredAppId*/"YOUR_OPENFEINT_APP_ID",
			settingsMap
		);
		
		OpenFeint.initialize
		(
			ctx,
			settings,
			new OpenFeintDelegate(){}
		);

	}

	public static void downloadAchievements()
	{
		load_achievments_handler.sendEmptyMessage(0);
	}
	
	public static void downloadScores()
	{
		load_scores_handler.sendEmptyMessage(0);
	}

	public static void downloadFriendsScores()
	{
		load_friends_scores_handler.sendEmptyMessage(0);		
	}
	
	public static void unlockAchievment(int id)
	{
		unlock_achievment_handler.sendEmptyMessage(id);
	}
	
	public static void setHighscore(int score)
	{
		set_highscore_handler.sendEmptyMessage(score);		
	}
	
	public static void getHighscore()
	{
		get_highscore_handler.sendEmptyMessage(0);
	}
	
	public static void openDashboard()
	{
		open_dashboard_handler.sendEmptyMessage(0);
	}

	public static void openAchievmentsDashboard()
	{
		open_achievments_dashboard_handler.sendEmptyMessage(0);
	}
	
	// Object Arr - elements of the java.util.List result
	public static native void nativeSetAchievements(Object[] arr);
	// Object Arr - elements of the java.util.List result
	public static native void nativeSetScores(Object[] arr);
	// Object Arr - elements of the java.util.List result
	public static native void nativeSetFriendScores(Object[] arr);
	// Object	
	public static native void nativeSetUserScore(Object score);

	// int achievmentID
	// boolean result - false = error, true = success; boolean newUnlock - isNew
	public static native void nativeAchievmentOpenCB(int achievmentID, boolean result, boolean newUnlock);
	// for leaderboards download
	public static String mLeaderboardID = "864466";

	/**
	 * Always hands native code a Score object. When the server returns no score, it sends a zero
	 * score with rank -1, so native code can tell that case apart from a real ranked entry. A
	 * failed request reports nothing.
	 */
	static class OFGetUserScoreCB extends Leaderboard.GetUserScoreCB
	{
		public void onSuccess(Score score)
		{
			if(null != score) nativeSetUserScore(score);
			else
			{
				Score lscore = new Score(0);
				lscore.rank = -1;
				nativeSetUserScore(lscore);
			}
		}

		public void onFailure(String exceptionMessage)
		{
		}
	}
	
	static class OFUnlockCB extends Achievement.UnlockCB
	{
		/**
		 * Set by unlock_achievment_handler before unlock is called, so both outcomes report the id
		 * that was requested.
		 */
		public int achievmentID = 0;
		public void onSuccess(boolean newUnlock)
		{
			nativeAchievmentOpenCB(achievmentID, true, newUnlock);
		}
		
		public void onFailure(String exceptionMessage)
		{
			nativeAchievmentOpenCB(achievmentID, false, false);
		}
	}

	/**
	 * Submits score_val whether or not it is above the user's existing score. The submit's
	 * newHighScore flag and any failure are both ignored, so native code gets no confirmation.
	 */
	static class OFSetUserScoreCB extends Leaderboard.GetUserScoreCB
	{
		public int score_val = 0;
		public void onSuccess(Score score)
		{
			if(null != score)
			{
				score.score = score_val;
			}
			else
			{							
				// With no existing entry, a fresh Score is built from the requested value. For
				// example, setHighscore(1500) with no prior score submits new Score(1500).
				score = new Score(score_val);
			}

			score.submitTo(new Leaderboard(mLeaderboardID), new Score.SubmitToCB(){
				public void onSuccess(boolean newHighScore) { }
				public void onFailure(String exceptionMessage) { }
			});
		}
		
		/**
		 * If fetching the existing score fails, nothing is submitted at all.
		 */
		public void onFailure(String exceptionMessage)
		{
		}
	}
}
