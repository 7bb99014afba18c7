// Stand-in for the game feed's settings.
package com.openfeint.gamefeed;

public class GameFeedSettings
{
	public enum AlignmentType { TOP, BOTTOM }
}
