/*
 * Stand-in for ModLoaderMp's BaseModMp: a mod that takes packets, logins and console commands.
 */
package net.minecraft.server;

public abstract class BaseModMp extends BaseMod
{
	public int getId ()
	{
		return getClass ().getName ().hashCode ();
	}

	public void HandlePacket (Packet230ModLoader packet, EntityPlayer player)
	{
	}

	public void HandleLogin (EntityPlayer player)
	{
	}

	public boolean HandleCommand (String command, String player, ICommandListener sender, ConsoleCommandHandler handler)
	{
		return false;
	}
}
