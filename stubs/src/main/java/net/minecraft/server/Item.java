/*
 * Stand-in for the host's Item: an item type kept in byId at 256 + its index.
 */
package net.minecraft.server;

public class Item
{
	public static final Item[] byId = new Item[32000];
	public static final Item IRON_INGOT = new Item (9);
	public static final Item REDSTONE = new Item (75);

	public final int id;
	public String name;
	public int maxStackSize = 64;
	public boolean hasSubtypes;

	public Item (int i)
	{
		id = 256 + i;
		byId[id] = this;
	}

	public Item c (int i)
	{
		maxStackSize = i;
		return this;
	}

	public Item a (String s)
	{
		name = s;
		return this;
	}

	public Item a (boolean flag)
	{
		hasSubtypes = flag;
		return this;
	}
}
