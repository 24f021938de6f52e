/*
 * The test checks that a properties file with only some keys sets the block id it gives, keeps
 * defaults for the rest, registers the mod's types, and is written back complete.
 */
package net.minecraft.server;

import static org.junit.Assert.*;

import java.io.FileReader;
import java.io.FileWriter;
import java.util.Properties;
import org.junit.BeforeClass;
import org.junit.Test;

public class ModLoadTest extends ConsoleSession
{
	@BeforeClass
	public static void partialFile () throws Exception
	{
		try (FileWriter writer = new FileWriter ("wirelessRedstone.properties"))
		{
			// Only the idle block id is given, so every other setting must fall back to its
			// default.
			writer.write ("WirelessRedstone.IdleID=120\n");
		}
	}

	@Test
	public void loadsFromPropertiesKeepingDefaults () throws Exception
	{
		assertTrue (Block.byId[120] instanceof BlockRedstoneWireless);
		assertTrue (Item.byId[120] instanceof ItemBlockRedstoneWireless);
		// The item id is the default index 6101 plus the 256 that Item adds.
		assertEquals (6101 + 256, mod_WirelessRedstoneMp.itemTriang.id);
		assertEquals (5, ModLoader.recipes.size ());
		assertEquals ("Wireless", TileEntity.names.get (TileEntityRedstoneWireless.class));
		assertEquals (PacketRedstoneEther.class, Packet.classes.get (235));
		Properties saved = new Properties ();
		saved.load (new FileReader ("wirelessRedstone.properties"));
		assertEquals ("120", saved.getProperty ("WirelessRedstone.IdleID"));
		// A key missing from the file is written back with its default.
		assertEquals ("6103", saved.getProperty ("WirelessSniffer.SnifferID"));
	}
}
