/*
 * Holds a block position and orders positions by x, then z, then y.
 */
package net.minecraft.server;

/**
 * A node that holds the location of the block in the map.
 */
public class RedstoneEtherNode implements Comparable<RedstoneEtherNode>
{
	public int x;
	public int y;
	public int z;

	public RedstoneEtherNode (int x, int y, int z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	/**
	 * For example, (1,5,0) sorts before (1,2,3): x ties and z is 0 against 3, so y is only
	 * compared when both x and z match.
	 */
	public int compareTo (RedstoneEtherNode node)
	{
		if (this.x == node.x)
		{
			if (this.z == node.z)
			{
				if (this.y == node.y)
					return 0; // Duplicate
				
				return this.y >= node.y ? 1 : -1;
			}
			
			return this.z >= node.z ? 1 : -1;
		}
		
		return this.x >= node.x ? 1 : -1;
	}
}
