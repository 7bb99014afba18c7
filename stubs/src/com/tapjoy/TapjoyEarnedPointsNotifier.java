// Stand-in for the ad network's notifier: told when the ad network credits points.
package com.tapjoy;

public interface TapjoyEarnedPointsNotifier
{
	void earnedTapPoints(int amount);
}
