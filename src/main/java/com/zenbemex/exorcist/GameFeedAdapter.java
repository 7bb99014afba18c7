/*
 * Builds an OpenFeint game feed bar and centres it at the top or bottom of a full-screen overlay
 * layout. The overlay is stacked over the activity's existing content, and the bar is returned
 * hidden so the caller decides when to show it.
 */
package com.zenbemex.exorcist;

import android.view.View;
import android.widget.RelativeLayout;

import com.openfeint.gamefeed.GameFeedSettings;
import com.openfeint.gamefeed.GameFeedView;
import com.rtsoft.shared.SharedActivity;

import java.util.HashMap;
import java.util.Map;

public class GameFeedAdapter
{    
	public static GameFeedView AddGameFeedView( SharedActivity activity, boolean align_top )
	{
		Map<String, Object> initParams = new HashMap<String, Object> ();
		
		// The same align_top flag sets both the feed's own alignment setting and the layout rule
		// below, so the bar's internal alignment matches where it sits on screen.
		initParams.put("com.openfeint.gamebar.Alignment", (align_top) ? GameFeedSettings.AlignmentType.TOP : GameFeedSettings.AlignmentType.BOTTOM );
		
		GameFeedView gameFeedView = new GameFeedView(activity, initParams);

		RelativeLayout overlay = new RelativeLayout(activity);
		
		RelativeLayout.LayoutParams params_gameFeedView = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.WRAP_CONTENT,
			RelativeLayout.LayoutParams.WRAP_CONTENT
        );
		
		params_gameFeedView.addRule((align_top) ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM );
		
		params_gameFeedView.addRule(RelativeLayout.CENTER_HORIZONTAL);
		
		overlay.addView(gameFeedView, params_gameFeedView);
		
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.FILL_PARENT,
            RelativeLayout.LayoutParams.FILL_PARENT
        );
		
		activity.addContentView(overlay, layoutParams);

		// Starts GONE, so the feed takes no space and shows nothing until something sets it
		// VISIBLE.
		gameFeedView.setVisibility(View.GONE);
				
		return gameFeedView;
	}
}
