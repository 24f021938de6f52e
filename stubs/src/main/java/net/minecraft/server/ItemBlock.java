/*
 * Stand-in for the host's ItemBlock: the item form of a block, which places that block.
 */
package net.minecraft.server;

public class ItemBlock extends Item
{
	public ItemBlock (int i)
	{
		super (i);
	}

	// the block data placed for an item stack's damage
	public int filterData (int i)
	{
		return 0;
	}

	public boolean place (ItemStack itemstack, EntityHuman entityhuman, World world, int i, int j, int k)
	{
		Block block = Block.byId[id];
		if (!block.canPlace (world, i, j, k))
			return false;
		world.setTypeIdAndData (i, j, k, id, filterData (itemstack.getData ()));
		block.postPlace (world, i, j, k, entityhuman);
		return true;
	}
}
