/*
 * Stand-in for the host's IBlockAccess: read access to blocks and tile entities.
 */
package net.minecraft.server;

public interface IBlockAccess
{
	int getData (int i, int j, int k);

	TileEntity getTileEntity (int i, int j, int k);
}
