/*
 * Item form of the wireless block. It has subtypes: damage 0 places a receiver, damage 1 a
 * transmitter, whose block data carries the transmitter bit (4).
 */
package net.minecraft.server;

public class ItemBlockRedstoneWireless extends ItemBlock
{
	public ItemBlockRedstoneWireless (int i)
	{
		super (i);
		a (true);
	}

	@Override
	public int filterData (int i)
	{
		return i == 1 ? 4 : 0;
	}
}
