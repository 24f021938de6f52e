/*
 * Tile entity for a wireless redstone block that keeps a frequency and an active flag and mirrors
 * them into the RedstoneEther singleton. Changing the frequency broadcasts it to clients, then
 * moves the block's registration from the old frequency to the new one, as a transmitter or a
 * receiver depending on the block. Both values are saved packed into one NBT int. f builds the
 * packet that carries them to clients.
 */
package net.minecraft.server;

public class TileEntityRedstoneWireless extends TileEntity
{
	private int currentfreq = 0;
	private boolean active = false;

	public int getFreq ()
	{
		return currentfreq;
	}

	public void setFreq (int freq)
	{
		// Clamps the frequency to 0..4999, so 6000 becomes 4999 and -3 becomes 0.
		if (freq < 0)
			freq = 0;
		
		if (freq > 4999)
			freq = 4999;
		
		PacketHandlerRedstoneWireless.sendChangeFreqToAll (x, y, z, freq);
		
		if (BlockRedstoneWireless.isTransmitter(world, x, y, z))
		{
			// The removal must use currentfreq before it is overwritten at the end, or the old
			// registration would stay in the ether.
			RedstoneEther.getInstance ().remTransmitter (world, x, y, z, currentfreq);
			RedstoneEther.getInstance ().setTransmitter (world, x, y, z, freq, active);
		}
		else
		{
			RedstoneEther.getInstance ().remReceiver (world, x, y, z, currentfreq);
			RedstoneEther.getInstance ().addReceiver (world, x, y, z, freq);
		}
		
		currentfreq = freq;
	}

	public boolean isActive ()
	{
		return active;
	}

	public void setActive (boolean isActive, boolean callUpdate)
	{
		active = isActive;

		// Without callUpdate only the local flag changes, and the neighbours are notified either
		// way.
		if (callUpdate)
			RedstoneEther.getInstance ().setTransmitter (world, x, y, z, currentfreq, isActive);
		
		// Update the valid neighboring blocks
		notifyNeighbors (world, x, y, z);
	}

	public static void notifyNeighbors(World world, int x, int y, int z)
	{
		world.notify(x, y, z);
		world.applyPhysics(x, y, z, 0);
		world.applyPhysics(x - 1, y, z, 0);
		world.applyPhysics(x + 1, y, z, 0);
		world.applyPhysics(x, y - 1, z, 0);
		world.applyPhysics(x, y + 1, z, 0);
		world.applyPhysics(x, y, z - 1, 0);
		world.applyPhysics(x, y, z + 1, 0);
	}

	@Override
	public void a (NBTTagCompound nbttagcompound)
	{
		super.a (nbttagcompound);

		// Bit 16 of the stored frequency holds the active flag
		currentfreq = nbttagcompound.e ("Freq");
		// For example, frequency 42 while active is stored as 65578 (0x10000 + 42), and reading it
		// back gives active true and frequency 42.
		active = (currentfreq & 0x10000) != 0;
		currentfreq &= 0xFFFF;

		// Queues the position with the ether instead of registering it here.
		RedstoneEther.getInstance ().addToBeLoaded (x, y, z);
	}

	@Override
	public void b (NBTTagCompound nbttagcompound)
	{
		super.b (nbttagcompound);

		nbttagcompound.a ("Freq", currentfreq | (active ? 0x10000 : 0));
	}

	public void addToEther (boolean transmitter)
	{
		if (transmitter)
			RedstoneEther.getInstance ().setTransmitter (world, x, y, z, currentfreq, active);
		else
			RedstoneEther.getInstance ().addReceiver (world, x, y, z, currentfreq);
	}

	public void removeFromEther (boolean transmitter)
	{
		if (transmitter)
			RedstoneEther.getInstance ().remTransmitter (world, x, y, z, currentfreq);
		else
			RedstoneEther.getInstance ().remReceiver (world, x, y, z, currentfreq);
	}
	
	public Packet f()
	{
        PacketRedstoneEther packet = new PacketRedstoneEther();

        packet.modId        = mod_WirelessRedstoneMp.instance.getId();
        packet.packetType   = mod_WirelessRedstoneMp.etherPackID;
        packet.k            = true;
        packet.command      = "c";
        // Seventeen bytes: four 4-byte ints for the position and frequency, plus one byte for the
        // active flag.
        packet.setDataSize(4 * 4 + 1);
        packet.data.putInt(x);
        packet.data.putInt(y);
        packet.data.putInt(z);
        packet.data.putInt(currentfreq);
        packet.data.put((byte) (active ? 1 : 0));
        
        return packet;
    }
}
