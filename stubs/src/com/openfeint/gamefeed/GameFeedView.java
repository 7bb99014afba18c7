// Stand-in for the game feed bar: a plain solid bar with a word on it; no feed is fetched.
package com.openfeint.gamefeed;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import java.util.Map;

public class GameFeedView extends TextView
{
	public GameFeedView(Context ctx, Map<String, Object> settings)
	{
		super(ctx);
		setText("Game feed");
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.rgb(0, 96, 160));
		setPadding(24, 12, 24, 12);
	}
}
