/*
 * Stand-in for the host's EntityPlayer: a player connected to the server.
 */
package net.minecraft.server;

public class EntityPlayer extends EntityHuman
{
	public EntityPlayer (String name)
	{
		this.name = name;
	}
}
