// Stand-in for the game's online service (sign-in, leaderboards, achievements): no server is reached,
// its state lives in memory for the process, and the one local player is signed in at initialize.
package com.openfeint.api;

import android.content.Context;

import com.openfeint.api.resource.User;

public class OpenFeint
{
	private static Context mContext;
	private static User mCurrentUser;

	public static void initialize(Context ctx, OpenFeintSettings settings, OpenFeintDelegate delegate)
	{
		mContext = ctx;
		mCurrentUser = new User();
	}

	public static boolean isUserLoggedIn()
	{
		return mCurrentUser != null;
	}

	public static User getCurrentUser()
	{
		return mCurrentUser;
	}

	public static Context getContext()
	{
		return mContext;
	}
}
