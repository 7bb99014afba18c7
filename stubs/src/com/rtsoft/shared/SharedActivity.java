// Stand-in for the engine's Android glue: the game's activity. The native renderer is not part of the
// project, so the content is a plain placeholder of one solid colour.
package com.rtsoft.shared;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

public class SharedActivity extends Activity
{
	public static String BASE64_PUBLIC_KEY;
	public static String PackageName;
	public static String dllname;
	public static boolean securityEnabled;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		View renderer = new View(this);
		renderer.setBackgroundColor(Color.rgb(40, 24, 64));
		setContentView(renderer);

		if (securityEnabled)
		{
			// The licence server's stand-in: it refuses every licence, so a secured game does not run.
			Log.i(dllname, "licence refused");
			finish();
		}
	}
}
