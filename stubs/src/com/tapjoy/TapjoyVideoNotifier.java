// Stand-in for the ad network's notifier: told of the video ads.
package com.tapjoy;

public interface TapjoyVideoNotifier
{
	void videoReady();
	void videoError(int statusCode);
	void videoComplete();
}
