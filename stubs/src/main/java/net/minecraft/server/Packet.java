/*
 * Stand-in for the host's Packet: a network packet, with the table of packet ids and classes and
 * the string form used on the wire (a short length, then the chars).
 */
package net.minecraft.server;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public abstract class Packet
{
	public static Map<Integer, Class> classes = new HashMap<Integer, Class> ();
	public static Map<Class, Integer> ids = new HashMap<Class, Integer> ();

	public boolean k = false;

	public static void a (int id, boolean client, boolean server, Class c)
	{
		classes.put (id, c);
		ids.put (c, id);
		ModLoader.getMinecraftServerInstance ().out.println ("ModLoader: packet " + id + " is " + c.getSimpleName ());
	}

	public int b ()
	{
		return ids.get (getClass ());
	}

	public static String a (DataInputStream datainputstream, int max) throws IOException
	{
		short length = datainputstream.readShort ();
		if (length > max)
			throw new IOException ("String too long: " + length + " > " + max);
		StringBuilder s = new StringBuilder ();
		for (int n = 0; n < length; n++)
			s.append (datainputstream.readChar ());
		return s.toString ();
	}

	public static void a (String s, DataOutputStream dataoutputstream) throws IOException
	{
		dataoutputstream.writeShort (s.length ());
		dataoutputstream.writeChars (s);
	}

	public abstract void a (DataInputStream datainputstream) throws IOException;

	public abstract void a (DataOutputStream dataoutputstream) throws IOException;

	public abstract void a (NetHandler nethandler);

	public abstract int a ();
}
