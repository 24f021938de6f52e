/*
 * Each test drives the server with console lines and checks the world, the ether or the printed
 * packets. The tests cover placing each subtype, opening the window on use, changing a frequency,
 * dropping the block, saving and loading a tile, and a packet's byte round trip.
 */
package net.minecraft.server;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import org.junit.Test;

public class BlockTest extends ConsoleSession
{
	@Test
	public void placesOnSolidGroundWithVariantAndYaw () throws Exception
	{
		// Damage 1 holds a transmitter, so data 6 includes the transmitter bit 4 from filterData.
		// The other 2 comes from the block's own placement.
		assertTrue (run ("login a 90", "hold a 105 1", "place a 0 64 0").endsWith ("placed 105 data 6\n"));
		assertTrue (RedstoneEther.getInstance ().getTransmitters (0).containsKey (new RedstoneEtherNode (0, 64, 0)));
		run ("hold a 105 0", "place a 2 64 0");
		// A receiver placed from damage 0 has both bits 4 and 8 clear.
		assertEquals (0, server.world ().getData (2, 64, 0) & 12);
		assertTrue (RedstoneEther.getInstance ().getReceivers (0).contains (new RedstoneEtherNode (2, 64, 0)));
		assertEquals ("cannot place\n", run ("place a 4 66 0"));
	}

	@Test
	public void rightClickOpensGui () throws Exception
	{
		assertTrue (run ("login a", "hold a 105 0", "place a 0 64 0", "use a 0 64 0").endsWith ("-> a: og 0 64 0\n"));
	}

	@Test
	public void changesFrequencyClampedAndMoved () throws Exception
	{
		// Asking for 6000 comes back as 4999, the top frequency. Because ar 4999 already holds
		// that frequency on, the moved receiver must be active.
		String out = run ("login a", "hold a 105 0", "place a 0 64 0", "packet a ar 4999", "packet a cf 0 64 0 6000");
		assertTrue (out.contains ("-> a: cf 0 64 0 4999"));
		assertTrue (RedstoneEther.getInstance ().getReceivers (4999).contains (new RedstoneEtherNode (0, 64, 0)));
		assertFalse (RedstoneEther.getInstance ().getReceivers (0).contains (new RedstoneEtherNode (0, 64, 0)));
		assertTrue (tile (0, 64, 0).isActive ());
		run ("place a 20 64 0", "packet a cf 20 64 0 5");
		assertTrue (RedstoneEther.getInstance ().getReceivers (0).contains (new RedstoneEtherNode (20, 64, 0)));
	}

	@Test
	public void dropsWhenGroundIsBroken () throws Exception
	{
		run ("login a", "hold a 105 1", "place a 0 64 0");
		// Breaking the block underneath drops the item with damage 1 and takes the transmitter out
		// of the ether.
		assertEquals ("drop 105:1 at 0 64 0\n", run ("break 0 63 0"));
		assertTrue (RedstoneEther.getInstance ().getTransmitters (0).isEmpty ());
	}

	@Test
	public void savesAndRegistersAgainAfterLoad () throws Exception
	{
		assertTrue (run ("login a", "hold a 105 1", "place a 0 64 0", "power 0 64 -1 on").contains ("-> a: c 0 64 0 0 1"));
		NBTTagCompound nbt = new NBTTagCompound ();
		tile (0, 64, 0).b (nbt);
		assertEquals (0x10000, nbt.e ("Freq"));
		// After the reset and reload, the transmitter is missing until a tick registers the queued
		// tile, and it comes back active as it was saved.
		resetEther ();
		run ("reload");
		assertTrue (RedstoneEther.getInstance ().getTransmitters (0).isEmpty ());
		run ("tick");
		assertEquals (true, RedstoneEther.getInstance ().getTransmitters (0).get (new RedstoneEtherNode (0, 64, 0)));
	}

	@Test
	public void packetBytesSurviveWriteAndRead () throws Exception
	{
		PacketRedstoneEther packet = new PacketRedstoneEther ();
		packet.command = "sfr";
		// 9 bytes hold two ints and one byte.
		packet.setDataSize (9);
		packet.data.putInt (-7).putInt (4999).put ((byte) 1);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream ();
		packet.a (new DataOutputStream (bytes));
		PacketRedstoneEther copy = new PacketRedstoneEther ();
		// the bytes come one a read, as they may from the network
		copy.a (new DataInputStream (new ByteArrayInputStream (bytes.toByteArray ())
		{
			@Override
			public synchronized int read (byte[] b, int off, int len)
			{
				// Handing out at most one byte per read makes the reader loop until the data is
				// complete. A reader that expects one call to fill the buffer would fail here.
				return super.read (b, off, Math.min (len, 1));
			}
		}));
		assertEquals ("sfr", copy.command);
		assertArrayEquals (packet.dataarray, copy.dataarray);
	}
}
