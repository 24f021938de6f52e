/*
 * These tests check how transmitters, remotes, logins, triangulators and sniffers change the ether
 * and the receivers, and what is sent to players.
 */
package net.minecraft.server;

import static org.junit.Assert.*;

import java.io.FileWriter;
import org.junit.Before;
import org.junit.Test;

// A transmitter at 0 64 0 (powered from 0 64 -1) and a receiver at 3 64 0, both on frequency 0.
public class EtherTest extends ConsoleSession
{
	@Before
	@Override
	public void start () throws Exception
	{
		super.start ();
		run ("login a", "hold a 105 1", "place a 0 64 0", "hold a 105 0", "place a 3 64 0");
	}

	@Test
	public void transmitterDrivesReceivers () throws Exception
	{
		run ("power 0 64 -1 on");
		assertTrue (tile (3, 64, 0).isActive ());
		// Only face 3 of the active receiver is powered, and face 2 is not.
		assertTrue (server.world ().isBlockFaceIndirectlyPowered (3, 64, 0, 3));
		assertFalse (server.world ().isBlockFaceIndirectlyPowered (3, 64, 0, 2));
		run ("power 0 64 -1 off");
		assertFalse (tile (3, 64, 0).isActive ());
		// Breaking an active transmitter turns its frequency off, and the receiver with it.
		run ("power 0 64 -1 on", "break 0 64 0");
		assertFalse (tile (3, 64, 0).isActive ());
	}

	@Test
	public void frequencyStaysOnWhileAnotherTransmitterOrRemoteHoldsIt () throws Exception
	{
		// After these steps, transmitter 6 64 0 and a's remote still hold frequency 0 on. Each
		// must go before the receiver turns off.
		run ("hold a 105 1", "place a 6 64 0", "power 0 64 -1 on", "power 6 64 -1 on", "packet a ar 0", "power 0 64 -1 off");
		assertTrue (tile (3, 64, 0).isActive ());
		run ("power 6 64 -1 off");
		assertTrue (tile (3, 64, 0).isActive ());
		run ("packet a rr 0");
		assertFalse (tile (3, 64, 0).isActive ());
	}

	@Test
	public void loginSendsPublicEndAndOpenFrequencies () throws Exception
	{
		try (FileWriter writer = new FileWriter ("world/FrequencyJams.properties"))
		{
			writer.write ("PublicFrequencyEnd=50\nb.Jams=,5,10-20\n");
		}
		// The reset makes the properties be read again from the file just written. Player c has no
		// Jams entry, so c gets only pfe.
		resetEther ();
		assertEquals ("-> b: pfe 50\n-> b: jaf\n-> b: sfr 5 5 1\n-> b: sfr 10 20 1\n", run ("login b"));
		assertEquals ("-> c: pfe 50\n", run ("login c"));
	}

	@Test
	public void triangulatorGetsNearestTransmitterOfItsFrequency () throws Exception
	{
		run ("hold a 105 1", "place a 5 64 4", "place a 5 64 2", "packet a cf 5 64 2 3", "packet a cf 5 64 4 3");
		// With the default frequency 0, the nearest transmitter is 0 64 0. After tfc 3, the player
		// at 0,64,0 is 41 from 5,64,4 (25+16) and 29 from 5,64,2 (25+4), so 5 and 2 are sent.
		assertEquals ("-> a: ts 0.0 0.0 0 0\n", run ("hold a " + mod_WirelessRedstoneMp.itemTriang.id, "tick"));
		assertEquals ("-> a: ts 5.0 2.0 3 0\n", run ("packet a tfc 3", "tick"));
		resetEther ();
		// After the reset, the frequencies come back from the reloaded tiles through the tick
		// queue, and the triangulator's frequency comes back from the properties.
		assertTrue (run ("reload", "tick").contains ("-> a: ts 5.0 2.0 3 0\n"));
	}

	@Test
	public void snifferGetsEtherThenChanges () throws Exception
	{
		run ("power 0 64 -1 on");
		assertEquals ("-> a: ec 0\n", run ("packet a os"));
		assertTrue (run ("power 0 64 -1 off").contains ("-> a: s 0 0\n"));
		// After cs, the player is no longer a sniffer and gets no s packets.
		assertFalse (run ("packet a cs", "power 0 64 -1 on").contains ("-> a: s"));
	}

	@Test
	public void remoteHoldsFrequencyAndSetsItsDamage () throws Exception
	{
		run ("packet a ar 0");
		assertTrue (tile (3, 64, 0).isActive ());
		run ("packet a rr 0");
		assertFalse (tile (3, 64, 0).isActive ());
		run ("hold a " + mod_WirelessRedstoneMp.itemRemote.id, "packet a rfc 7");
		assertEquals (7, server.player ("a").inventory.getItemInHand ().getData ());
		// With a block item in hand, rfc leaves its damage at 1.
		run ("hold a 105 1", "packet a rfc 0");
		assertEquals (1, server.player ("a").inventory.getItemInHand ().getData ());
	}
}
