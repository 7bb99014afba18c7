// Stand-in for the game's native engine (the library named by dllname): Robolectric shadows that
// implement every native method of the project. Each logs, under the library's name, the method and
// what it received as the engine would read it.
package com.zenbemex.exorcist;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;

import com.openfeint.api.resource.Achievement;
import com.openfeint.api.resource.Score;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

public class Engine
{
	public static final String TAG = "Exorcist";

	// Calls an entry point as the engine does, then runs what it posted to the main looper.
	static void call(Runnable entryPoint)
	{
		entryPoint.run();
		shadowOf(Looper.getMainLooper()).idle();
	}

	// The engine's latest line.
	static String lastLine()
	{
		List<ShadowLog.LogItem> lines = ShadowLog.getLogsForTag(TAG);
		return lines.get(lines.size() - 1).msg;
	}

	static void log(String method, Object... args)
	{
		StringBuilder line = new StringBuilder(method);
		for (Object arg : args) line.append(' ').append(read(arg));
		Log.i(TAG, line.toString());
	}

	private static String read(Object arg)
	{
		if (arg instanceof Score) return "score " + ((Score) arg).score + " rank " + ((Score) arg).rank;
		if (arg instanceof Achievement)
			return "achievement " + ((Achievement) arg).id + (((Achievement) arg).isUnlocked ? " unlocked" : " locked");
		if (arg instanceof Object[])
		{
			List<String> elements = new ArrayList<String>();
			for (Object element : (Object[]) arg) elements.add(read(element));
			return elements.toString();
		}
		return String.valueOf(arg);
	}

	@Implements(Main.class)
	public static class ShadowMain extends ShadowActivity
	{
		// The instance the engine calls ShowGameFeed()/HideGameFeed() on.
		public static Main instance = null;

		@Implementation
		protected void nativeRegisterInstance()
		{
			instance = (Main) realActivity;
			log("nativeRegisterInstance");
		}
	}

	@Implements(OpenFeintAdapter.class)
	public static class ShadowOpenFeintAdapter
	{
		@Implementation
		protected static void nativeSetAchievements(Object[] arr) { log("nativeSetAchievements", (Object) arr); }

		@Implementation
		protected static void nativeSetScores(Object[] arr) { log("nativeSetScores", (Object) arr); }

		@Implementation
		protected static void nativeSetFriendScores(Object[] arr) { log("nativeSetFriendScores", (Object) arr); }

		@Implementation
		protected static void nativeSetUserScore(Object score) { log("nativeSetUserScore", score); }

		@Implementation
		protected static void nativeAchievmentOpenCB(int achievmentID, boolean result, boolean newUnlock)
		{
			log("nativeAchievmentOpenCB", achievmentID, result, newUnlock);
		}
	}

	@Implements(TapJoyAdapter.class)
	public static class ShadowTapJoyAdapter
	{
		@Implementation
		protected static void nativeOnGetPoints(int point_total) { log("nativeOnGetPoints", point_total); }

		@Implementation
		protected static void nativeOnGetPointsFail() { log("nativeOnGetPointsFail"); }

		@Implementation
		protected static void nativeOnSpendPoints(int point_total) { log("nativeOnSpendPoints", point_total); }

		@Implementation
		protected static void nativeOnSpendPointsFail() { log("nativeOnSpendPointsFail"); }

		@Implementation
		protected static void nativeOnEarnedPoints(int earned_points) { log("nativeOnEarnedPoints", earned_points); }
	}
}
