/*
 * Stand-in for the host's InventoryPlayer: only the stack in the player's hand.
 */
package net.minecraft.server;

public class InventoryPlayer
{
	public ItemStack itemInHand;

	public ItemStack getItemInHand ()
	{
		return itemInHand;
	}
}
