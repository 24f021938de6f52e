/*
 * Stand-in for the host's ItemStack: an item id, a count and a damage value.
 */
package net.minecraft.server;

public class ItemStack
{
	public int id;
	public int count;
	private int damage;

	public ItemStack (int id, int count, int damage)
	{
		this.id = id;
		this.count = count;
		this.damage = damage;
	}

	public ItemStack (Block block, int count, int damage)
	{
		this (block.id, count, damage);
	}

	public ItemStack (Item item, int count)
	{
		this (item.id, count, 0);
	}

	public int getData ()
	{
		return damage;
	}

	public void b (int i)
	{
		damage = i;
	}
}
