/*
 * Stand-in for the host's PropertyManager: server.properties in the working directory, if there.
 */
package net.minecraft.server;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class PropertyManager
{
	private Properties properties = new Properties ();

	public PropertyManager (File file)
	{
		try
		{
			if (file.exists ())
				properties.load (new FileInputStream (file));
		}
		catch (IOException e)
		{
			e.printStackTrace ();
		}
	}

	public String getString (String key, String value)
	{
		return properties.getProperty (key, value);
	}
}
