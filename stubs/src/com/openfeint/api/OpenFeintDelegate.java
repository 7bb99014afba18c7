// Stand-in for the online service's delegate: the game overrides nothing of it.
package com.openfeint.api;

public abstract class OpenFeintDelegate
{
}
