/*
 * The base class gives each test a new server loaded with the mod and an empty ether. It turns
 * console lines into that server's printed output.
 */
package net.minecraft.server;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.BeforeClass;

// The stand-in server with the mod, fresh for each test, fed console lines.
public abstract class ConsoleSession
{
	protected ByteArrayOutputStream output = new ByteArrayOutputStream ();
	protected MinecraftServer server;

	@BeforeClass
	public static void defaults ()
	{
		// JUnit runs this before a subclass's own @BeforeClass, so ModLoadTest can still write its
		// partial file afterwards.
		new File ("wirelessRedstone.properties").delete ();
	}

	@Before
	public void start () throws Exception
	{
		resetEther ();
		// The jams file is deleted so that no public frequency end or open frequencies carry over
		// from an earlier test.
		new File ("world/FrequencyJams.properties").delete ();
		server = new MinecraftServer (new PrintStream (output, true), "mod_WirelessRedstoneMp");
	}

	// as a server restart leaves it
	protected static void resetEther () throws Exception
	{
		Field instance = RedstoneEther.class.getDeclaredField ("instance");
		instance.setAccessible (true);
		instance.set (null, null);
	}

	protected String run (String... lines) throws Exception
	{
		// Clearing the buffer first means the returned text holds only the output of these lines.
		output.reset ();
		for (String line : lines)
			server.handle (line);
		return output.toString ();
	}

	protected TileEntityRedstoneWireless tile (int x, int y, int z)
	{
		return (TileEntityRedstoneWireless) server.world ().getTileEntity (x, y, z);
	}
}
