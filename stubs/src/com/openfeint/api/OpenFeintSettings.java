// Stand-in for the online service's settings: the local stand-in needs none of them.
package com.openfeint.api;

import java.util.Map;

public class OpenFeintSettings
{
	public OpenFeintSettings(String name, String key, String secret, String id, Map<String, Object> settings)
	{
	}
}
