/*
 * Stand-in for ModLoader's BaseMod: a mod that the server loads and ticks.
 */
package net.minecraft.server;

public abstract class BaseMod
{
	public abstract String Version ();

	public void OnTickInGame (MinecraftServer minecraftserver)
	{
	}
}
