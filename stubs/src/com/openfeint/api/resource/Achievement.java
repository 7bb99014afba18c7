// Stand-in for an achievement of the online service; the ids unlocked so far are kept in memory.
package com.openfeint.api.resource;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class Achievement
{
	private static final Set<String> mUnlockedIDs = new LinkedHashSet<String>();

	public final String id;
	public boolean isUnlocked;

	public Achievement(String id)
	{
		this.id = id;
	}

	public static abstract class ListCB
	{
		public abstract void onSuccess(List<Achievement> list);
		public abstract void onFailure(String exceptionMessage);
	}

	public static abstract class UnlockCB
	{
		public abstract void onSuccess(boolean newUnlock);
		public abstract void onFailure(String exceptionMessage);
	}

	public static void list(ListCB cb)
	{
		List<Achievement> list = new ArrayList<Achievement>();
		for (String id : mUnlockedIDs)
		{
			Achievement achievement = new Achievement(id);
			achievement.isUnlocked = true;
			list.add(achievement);
		}
		cb.onSuccess(list);
	}

	public void unlock(UnlockCB cb)
	{
		isUnlocked = true;
		cb.onSuccess(mUnlockedIDs.add(id));
	}
}
