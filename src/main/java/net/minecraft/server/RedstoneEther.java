/*
 * The ether: per frequency its transmitters (each with its active state) and its receivers, the
 * players whose remotes hold it on, and which frequencies are on. A frequency is on while any of
 * its transmitters is active or a remote holds it; a change of state sets every receiver on it
 * and is sent to every sniffer. It also queues tile entities loaded from NBT until the next tick,
 * and sends triangulators the nearest transmitter of their frequency each tick.
 */
package net.minecraft.server;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Tests reset this single shared ether by setting this field back to null through reflection, so
 * each test starts with empty maps.
 */
public class RedstoneEther
{
	private static RedstoneEther instance;

	/**
	 * Transmitters are kept by frequency, then by node, and the Boolean is whether that
	 * transmitter is active. Lookups and removals with a newly built RedstoneEtherNode find the
	 * stored entry because TreeMap and TreeSet compare keys with compareTo, not by identity.
	 */
	private TreeMap<Integer, TreeMap<RedstoneEtherNode, Boolean>> transmitters = new TreeMap<Integer, TreeMap<RedstoneEtherNode, Boolean>> ();
	private TreeMap<Integer, TreeSet<RedstoneEtherNode>> receivers = new TreeMap<Integer, TreeSet<RedstoneEtherNode>> ();
	/**
	 * Remotes are kept as player names in a set, so a player who adds the same frequency twice
	 * counts once, and one remRemote clears it.
	 */
	private TreeMap<Integer, Set<String>> remotes = new TreeMap<Integer, Set<String>> ();
	/**
	 * This holds the last computed state of each frequency. update compares against it, so
	 * receivers and sniffers are told only of changes.
	 */
	private Set<Integer> on = new HashSet<Integer> ();
	/**
	 * Nodes wait here until the next tick, when the world can return their tile entity.
	 */
	private List<RedstoneEtherNode> toBeLoaded = new ArrayList<RedstoneEtherNode> ();
	private List<EntityPlayer> sniffers = new ArrayList<EntityPlayer> ();
	private RedstoneEtherProperties properties;

	public static RedstoneEther getInstance ()
	{
		if (instance == null)
			instance = new RedstoneEther ();

		return instance;
	}

	// Created on first use, when the server and its level-name are there.
	public RedstoneEtherProperties getProperties ()
	{
		if (properties == null)
			properties = new RedstoneEtherProperties ();

		return properties;
	}

	public TreeMap<RedstoneEtherNode, Boolean> getTransmitters (int freq)
	{
		// These getters create an empty entry on demand, so even a read such as
		// getTransmitters(5).isEmpty() leaves a key for 5. getFrequencies filters such entries
		// out.
		if (!transmitters.containsKey (freq))
			transmitters.put (freq, new TreeMap<RedstoneEtherNode, Boolean> ());

		return transmitters.get (freq);
	}

	public TreeSet<RedstoneEtherNode> getReceivers (int freq)
	{
		if (!receivers.containsKey (freq))
			receivers.put (freq, new TreeSet<RedstoneEtherNode> ());

		return receivers.get (freq);
	}

	private Set<String> getRemotes (int freq)
	{
		if (!remotes.containsKey (freq))
			remotes.put (freq, new HashSet<String> ());

		return remotes.get (freq);
	}

	// Every frequency that has a transmitter, a receiver or a remote.
	public TreeSet<Integer> getFrequencies ()
	{
		TreeSet<Integer> freqs = new TreeSet<Integer> (transmitters.keySet ());
		freqs.addAll (receivers.keySet ());
		freqs.addAll (remotes.keySet ());
		// The getters in the lambda may add empty entries to the maps, but removeIf walks the
		// separate copy in freqs. Example: a receiver moved from 0 to 4999 leaves an empty set
		// under 0, which is dropped here.
		freqs.removeIf (freq -> getTransmitters (freq).isEmpty () && getReceivers (freq).isEmpty () && getRemotes (freq).isEmpty ());

		return freqs;
	}

	public boolean isOn (int freq)
	{
		return on.contains (freq);
	}

	public void setTransmitter (World world, int x, int y, int z, int freq, boolean active)
	{
		// put replaces the state of a transmitter already at these coordinates, so one spot never
		// has two entries.
		getTransmitters (freq).put (new RedstoneEtherNode (x, y, z), active);
		update (world, freq);
	}

	public void remTransmitter (World world, int x, int y, int z, int freq)
	{
		// The node is removed before update, so an active transmitter that is taken away no longer
		// holds the frequency on.
		getTransmitters (freq).remove (new RedstoneEtherNode (x, y, z));
		update (world, freq);
	}

	// The receiver takes the frequency's state at once.
	public void addReceiver (World world, int x, int y, int z, int freq)
	{
		RedstoneEtherNode node = new RedstoneEtherNode (x, y, z);
		getReceivers (freq).add (node);
		setReceiver (world, node, isOn (freq));
	}

	public void remReceiver (World world, int x, int y, int z, int freq)
	{
		// No update is made here, because receivers play no part in whether a frequency is on.
		getReceivers (freq).remove (new RedstoneEtherNode (x, y, z));
	}

	public void addRemote (World world, EntityPlayer player, int freq)
	{
		getRemotes (freq).add (player.name);
		update (world, freq);
	}

	public void remRemote (World world, EntityPlayer player, int freq)
	{
		getRemotes (freq).remove (player.name);
		update (world, freq);
	}

	private void setReceiver (World world, RedstoneEtherNode node, boolean state)
	{
		// A node whose tile entity is missing or of another type is skipped without error.
		TileEntity t = world.getTileEntity (node.x, node.y, node.z);

		if (t instanceof TileEntityRedstoneWireless)
			((TileEntityRedstoneWireless) t).setActive (state, false);
	}

	private void update (World world, int freq)
	{
		// Example: with transmitters {A: false, B: true} and no remotes, the result is true. After
		// B goes false while player a holds a remote on this frequency, the result is still true.
		boolean state = !getRemotes (freq).isEmpty () || getTransmitters (freq).containsValue (true);

		// This early return means nothing is sent when the state does not change. A receiver added
		// later gets the state from addReceiver instead.
		if (state == isOn (freq))
			return;

		if (state)
			on.add (freq);
		else
			on.remove (freq);

		// The loop walks a copy, so any change to this frequency's receivers made while a tile is
		// set cannot break the iteration.
		for (RedstoneEtherNode node : new ArrayList<RedstoneEtherNode> (getReceivers (freq)))
			setReceiver (world, node, state);

		for (EntityPlayer sniffer : sniffers)
			PacketHandlerRedstoneWireless.sendUpdateSnifferTo (sniffer, freq, state);
	}

	public void addToBeLoaded (int x, int y, int z)
	{
		toBeLoaded.add (new RedstoneEtherNode (x, y, z));
	}

	public void tick (World world)
	{
		// The list is copied and then cleared. Nodes queued while the loop runs are kept for the
		// next tick instead of being lost or changing this loop.
		List<RedstoneEtherNode> loaded = new ArrayList<RedstoneEtherNode> (toBeLoaded);
		toBeLoaded.clear ();

		for (RedstoneEtherNode node : loaded)
		{
			TileEntity t = world.getTileEntity (node.x, node.y, node.z);

			if (t instanceof TileEntityRedstoneWireless)
				((TileEntityRedstoneWireless) t).addToEther (BlockRedstoneWireless.isTransmitter (world, node.x, node.y, node.z));
		}

		for (Object o : world.players)
		{
			EntityPlayer player = (EntityPlayer) o;
			ItemStack itemstack = player.inventory.getItemInHand ();

			if (itemstack == null || itemstack.id != mod_WirelessRedstoneMp.itemTriang.id)
				continue;

			int freq = getProperties ().getTriangFreq (player.name);
			RedstoneEtherNode nearest = null;
			double best = Double.MAX_VALUE;

			for (RedstoneEtherNode node : getTransmitters (freq).keySet ())
			{
				// Squared distance is enough for comparing, so no square root is taken. With the
				// strict less-than, the first node in key order wins a tie.
				double distance = Math.pow (node.x - player.locX, 2) + Math.pow (node.y - player.locY, 2) + Math.pow (node.z - player.locZ, 2);

				if (distance < best)
				{
					best = distance;
					nearest = node;
				}
			}

			// Nothing is sent when the frequency has no transmitter. Only x and z of the nearest
			// transmitter go to the player.
			if (nearest != null)
				PacketHandlerRedstoneWireless.sendTriangStateTo (player, nearest.x, nearest.z, freq, isOn (freq));
		}
	}

	public void HandleLogin (EntityPlayer player)
	{
		PacketHandlerRedstoneWireless.sendPublicFrequencyTo (player, getProperties ().getPublicFrequencyEnd ());
		sendJamsTo (player);
	}

	// Stored as ",5,10-20": all frequencies jammed, then each range opened.
	public void sendJamsTo (EntityPlayer player)
	{
		String jams = getProperties ().getOpenFrequencies (player);

		// An empty string means no open frequencies are kept for the player, so nothing is jammed
		// at all.
		if (jams.length () == 0)
			return;

		PacketHandlerRedstoneWireless.sendJamAllFrequenciesTo (player);

		// substring(1) drops the leading comma. For ",5,10-20" the loop sends ranges 5 to 5 and 10
		// to 20. A single number gives both ends, because ends[0] and ends[length - 1] are the
		// same element.
		for (String range : jams.substring (1).split (","))
		{
			String[] ends = range.split ("-");
			PacketHandlerRedstoneWireless.sendSetFrequencyRangeTo (player, Integer.parseInt (ends[0]), Integer.parseInt (ends[ends.length - 1]), true);
		}
	}

	public void setTriangFreq (EntityPlayer player, int freq)
	{
		getProperties ().setTriangFreq (player.name, freq);
	}

	public void addSniffer (EntityPlayer player)
	{
		// There is one byte for each frequency from 0 to 4999, set to 1 when on. Frequencies
		// outside that range are not in the copy.
		byte[] ether = new byte[5000];

		for (int freq = 0; freq < ether.length; freq++)
			ether[freq] = (byte) (isOn (freq) ? 1 : 0);

		// The sniffer is added before the copy is sent. Later changes then reach it through
		// update.
		sniffers.add (player);
		PacketHandlerRedstoneWireless.sendEtherCopyTo (player, ether);
	}

	public void remSniffer (EntityPlayer player)
	{
		// remove(Object) takes out the first entry that equals this player.
		sniffers.remove (player);
	}
}
