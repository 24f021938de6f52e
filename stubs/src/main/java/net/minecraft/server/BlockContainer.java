/*
 * Stand-in for the host's BlockContainer: a block that has a tile entity, made by a_().
 */
package net.minecraft.server;

public abstract class BlockContainer extends Block
{
	protected BlockContainer (int i, Material material)
	{
		super (i, material);
	}

	protected abstract TileEntity a_ ();
}
