/*
 * Stand-in for ModLoader on the server: records what mods register and prints it.
 */
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

public class ModLoader
{
	public static MinecraftServer server;
	public static List<ItemStack> recipes = new ArrayList<ItemStack> ();

	public static MinecraftServer getMinecraftServerInstance ()
	{
		return server;
	}

	public static void SetInGameHook (BaseMod basemod, boolean enable, boolean useClock)
	{
		if (enable)
			server.hooked.add (basemod);
	}

	public static void RegisterBlock (Block block)
	{
		server.out.println ("ModLoader: block " + block.id + " " + block.name);
	}

	public static void RegisterTileEntity (Class c, String name)
	{
		TileEntity.classes.put (name, c);
		TileEntity.names.put (c, name);
		server.out.println ("ModLoader: tile entity " + name);
	}

	/**
	 * Keeps only the result and ignores the pattern, unlike ModLoader, which registers a crafting
	 * recipe.
	 */
	public static void AddRecipe (ItemStack itemstack, Object[] recipe)
	{
		recipes.add (itemstack);
		server.out.println ("ModLoader: recipe for " + itemstack.id + ":" + itemstack.getData ());
	}
}
