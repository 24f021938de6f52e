/*
 * Stand-in for ModLoaderMp on the server: sends a mod's packets to players through the stand-in
 * server.
 */
package net.minecraft.server;

public class ModLoaderMp
{
	public static void SendPacketTo (BaseModMp basemodmp, EntityPlayer entityplayer, Packet230ModLoader packet)
	{
		packet.modId = basemodmp.getId ();
		ModLoader.server.send (entityplayer, packet);
	}

	public static void SendPacketToAll (BaseModMp basemodmp, Packet230ModLoader packet)
	{
		for (Object player : ((World) ModLoader.server.worlds.get (0)).players)
			SendPacketTo (basemodmp, (EntityPlayer) player, packet);
	}
}
