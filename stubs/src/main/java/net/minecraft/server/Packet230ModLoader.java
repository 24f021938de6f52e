/*
 * Stand-in for ModLoaderMp's Packet230ModLoader: a mod's packet, headed by the mod's id and a
 * packet type.
 */
package net.minecraft.server;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Packet230ModLoader extends Packet
{
	public int modId;
	public int packetType;

	public void a (DataInputStream datainputstream) throws IOException
	{
		modId = datainputstream.readInt ();
		packetType = datainputstream.readInt ();
	}

	public void a (DataOutputStream dataoutputstream) throws IOException
	{
		dataoutputstream.writeInt (modId);
		dataoutputstream.writeInt (packetType);
	}

	public void a (NetHandler nethandler)
	{
	}

	public int a ()
	{
		return 8;
	}
}
