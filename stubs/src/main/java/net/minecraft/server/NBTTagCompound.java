/*
 * Stand-in for the host's NBTTagCompound: named values kept in a map.
 */
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound
{
	private Map<String, Object> values = new HashMap<String, Object> ();

	public void a (String name, int value)
	{
		values.put (name, value);
	}

	public int e (String name)
	{
		return values.containsKey (name) ? (Integer) values.get (name) : 0;
	}

	public void setString (String name, String value)
	{
		values.put (name, value);
	}

	public String getString (String name)
	{
		return (String) values.get (name);
	}
}
