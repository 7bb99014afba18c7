// Stand-in for the online service's dashboards: it shows what would open.
package com.openfeint.api.ui;

import android.widget.Toast;

import com.openfeint.api.OpenFeint;

public class Dashboard
{
	public static void open()
	{
		show("Dashboard");
	}

	public static void openAchievements()
	{
		show("Achievements");
	}

	private static void show(String what)
	{
		Toast.makeText(OpenFeint.getContext(), what + " would open here", Toast.LENGTH_SHORT).show();
	}
}
