/*
 * Keeps per-world ether settings in FrequencyJams.properties, inside the world folder named by the
 * server's level-name property, and every setter rewrites the whole file at once. Per-player jam
 * lists are built in three steps. setPlayer starts an empty buffer, addOpenFrequency appends
 * ranges for that same player, and savePlayer writes or removes the player's ".Jams" key.
 */
package net.minecraft.server;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class RedstoneEtherProperties
{
	private String addedplayer;
	private StringBuilder openfrequencies;
	private File worldpropfile;
	private Properties worldproperties = new Properties ();

	public RedstoneEtherProperties ()
	{
		loadProperties ();
	}

	public void loadProperties ()
	{
		// With the default level-name, the path is world/FrequencyJams.properties, relative to the
		// working directory.
		worldpropfile = new File (ModLoader.getMinecraftServerInstance ().propertyManager.getString ("level-name", "world") + File.separator + "FrequencyJams.properties");

		try
		{
			// Creating an empty file first means the load below finds no keys instead of failing
			// on a missing file.
			if (!worldpropfile.exists ())
				worldpropfile.createNewFile ();
			
			FileInputStream in = new FileInputStream (worldpropfile);
			worldproperties.load (in);
			in.close ();
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace ();
		}
		catch (IOException e)
		{
			e.printStackTrace ();
		}
	}

	public void saveProperties ()
	{
		try
		{
			FileOutputStream out = new FileOutputStream (worldpropfile);
			worldproperties.store (out, "RedstoneEther");
			out.close ();
		}
		catch (IOException e)
		{
			e.printStackTrace ();
		}
	}

	/**
	 * A missing key is filled with 100 and saved, so later reads find it stored.
	 */
	public int getPublicFrequencyEnd ()
	{
		String s = worldproperties.getProperty ("PublicFrequencyEnd");

		if (s == null)
		{
			setPublicFrequencyEnd (100);
			return 100;
		}

		return Integer.parseInt (s);
	}

	public void setPublicFrequencyEnd (int freq)
	{
		worldproperties.setProperty ("PublicFrequencyEnd", Integer.toString (freq));
		saveProperties ();
	}

	public String getOpenFrequencies (EntityPlayer entityplayer)
	{
		String s = worldproperties.getProperty (entityplayer.name + ".Jams");

		if (s == null)
			return ""; // Frequencies are not defined, not jammed.

		return s;
	}

	public void setPlayer (EntityPlayer entityplayer)
	{
		addedplayer = entityplayer.name;
		openfrequencies = new StringBuilder ();
	}

	public void addOpenFrequency (int start, int end, EntityPlayer entityplayer)
	{
		if (addedplayer != entityplayer.name)
			return;
		
		// Append the range in the form: ,from-to
		openfrequencies.append (',');
		
		// A single-value range drops the dash, so the calls (5,5) then (10,20) build ",5,10-20".
		if (start == end)
			openfrequencies.append (start);
		else
			openfrequencies.append (start).append ('-').append (end);
	}

	public void savePlayer ()
	{
		if (addedplayer == "")
			return;
		
		// An empty buffer deletes the player's key, which getOpenFrequencies then reports as an
		// empty string.
		if (openfrequencies.length () == 0)
			worldproperties.remove (addedplayer + ".Jams");
		else
			worldproperties.setProperty (addedplayer + ".Jams", openfrequencies.toString ());

		saveProperties ();
		addedplayer = "";
	}
	
	public int getTriangFreq(String player)
	{
		return Integer.parseInt(worldproperties.getProperty(player + ".Triangulator", "0"));
	}
	
	public void setTriangFreq(String player, int freq)
	{
		worldproperties.setProperty(player + ".Triangulator", Integer.toString(freq));
		saveProperties();
	}
}
