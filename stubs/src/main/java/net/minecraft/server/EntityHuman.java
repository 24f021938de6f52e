/*
 * Stand-in for the host's EntityHuman: a named player with an inventory.
 */
package net.minecraft.server;

public class EntityHuman extends EntityLiving
{
	public String name;
	public InventoryPlayer inventory = new InventoryPlayer ();
}
