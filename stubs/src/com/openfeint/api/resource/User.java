// Stand-in for a player of the online service; the stand-in has one, the local player.
package com.openfeint.api.resource;

public class User
{
}
