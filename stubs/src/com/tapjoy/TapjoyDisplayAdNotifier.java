// Stand-in for the ad network's notifier: the answer to a banner ad request.
package com.tapjoy;

import android.view.View;

public interface TapjoyDisplayAdNotifier
{
	void getDisplayAdResponse(View adView);
	void getDisplayAdResponseFailed(String error);
}
