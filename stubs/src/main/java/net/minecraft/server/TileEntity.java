/*
 * Stand-in for the host's TileEntity: extra data of one block, saved to and loaded from NBT under
 * the name its class was registered with.
 */
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

public class TileEntity
{
	public static Map<String, Class> classes = new HashMap<String, Class> ();
	public static Map<Class, String> names = new HashMap<Class, String> ();

	public World world;
	public int x;
	public int y;
	public int z;

	public void a (NBTTagCompound nbttagcompound)
	{
		x = nbttagcompound.e ("x");
		y = nbttagcompound.e ("y");
		z = nbttagcompound.e ("z");
	}

	public void b (NBTTagCompound nbttagcompound)
	{
		nbttagcompound.setString ("id", names.get (getClass ()));
		nbttagcompound.a ("x", x);
		nbttagcompound.a ("y", y);
		nbttagcompound.a ("z", z);
	}

	// a new tile entity of the class registered for the saved id, loaded from the tag
	public static TileEntity c (NBTTagCompound nbttagcompound) throws Exception
	{
		TileEntity t = (TileEntity) classes.get (nbttagcompound.getString ("id")).newInstance ();
		t.a (nbttagcompound);
		return t;
	}

	// the description packet sent to clients
	public Packet f ()
	{
		return null;
	}
}
