/*
 * Stand-in for the host's EntityLiving: an entity's world, position and facing.
 */
package net.minecraft.server;

public class EntityLiving
{
	public World world;
	public double locX;
	public double locY;
	public double locZ;
	public float yaw;
}
