/*
 * Stand-in for the host's World: one flat world (stone below y = 64, air above) whose blocks,
 * data, tile entities and levers are kept in maps. Changes run the blocks' callbacks, and
 * description packets of notified tile entities go to every player after each action.
 */
package net.minecraft.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class World implements IBlockAccess
{
	public List players = new ArrayList ();
	public List<ItemStack> drops = new ArrayList<ItemStack> ();
	public Map<String, TileEntity> tileEntities = new HashMap<String, TileEntity> ();
	private Map<String, int[]> blocks = new HashMap<String, int[]> ();
	private Set<String> levers = new HashSet<String> ();
	private Set<String> marked = new LinkedHashSet<String> ();

	private static String key (int i, int j, int k)
	{
		return i + " " + j + " " + k;
	}

	private int[] block (int i, int j, int k)
	{
		int[] b = blocks.get (key (i, j, k));
		return b != null ? b : new int[] { j < 64 ? Block.STONE.id : 0, 0 };
	}

	public int getTypeId (int i, int j, int k)
	{
		return block (i, j, k)[0];
	}

	public int getData (int i, int j, int k)
	{
		return block (i, j, k)[1];
	}

	public void setData (int i, int j, int k, int data)
	{
		blocks.put (key (i, j, k), new int[] { getTypeId (i, j, k), data });
	}

	public boolean setTypeId (int i, int j, int k, int id)
	{
		return setTypeIdAndData (i, j, k, id, 0);
	}

	// the old block's remove runs before the change, the new block's c after it, then the
	// neighbours get doPhysics
	public boolean setTypeIdAndData (int i, int j, int k, int id, int data)
	{
		Block old = Block.byId[getTypeId (i, j, k)];
		if (old != null)
			old.remove (this, i, j, k);
		blocks.put (key (i, j, k), new int[] { id, data });
		if (Block.byId[id] != null)
			Block.byId[id].c (this, i, j, k);
		applyPhysics (i, j, k, id);
		return true;
	}

	// a normal solid block
	public boolean e (int i, int j, int k)
	{
		Block b = Block.byId[getTypeId (i, j, k)];
		return b != null && b.a ();
	}

	public TileEntity getTileEntity (int i, int j, int k)
	{
		return tileEntities.get (key (i, j, k));
	}

	public void setTileEntity (int i, int j, int k, TileEntity tileentity)
	{
		tileentity.world = this;
		tileentity.x = i;
		tileentity.y = j;
		tileentity.z = k;
		tileEntities.put (key (i, j, k), tileentity);
	}

	public void o (int i, int j, int k)
	{
		tileEntities.remove (key (i, j, k));
	}

	// marks the block for clients
	public void notify (int i, int j, int k)
	{
		marked.add (key (i, j, k));
	}

	// at the end of each action, as the host does once a tick: each marked block's tile entity
	// sends its description packet to every player
	public void sendMarked ()
	{
		for (String k : marked)
		{
			TileEntity t = tileEntities.get (k);
			Packet packet = t == null ? null : t.f ();
			for (Object player : players)
				if (packet != null)
					ModLoader.getMinecraftServerInstance ().send ((EntityPlayer) player, packet);
		}
		marked.clear ();
	}

	public void applyPhysics (int i, int j, int k, int id)
	{
		int[][] sides = { { -1, 0, 0 }, { 1, 0, 0 }, { 0, -1, 0 }, { 0, 1, 0 }, { 0, 0, -1 }, { 0, 0, 1 } };
		for (int[] s : sides)
		{
			Block b = Block.byId[getTypeId (i + s[0], j + s[1], k + s[2])];
			if (b != null)
				b.doPhysics (this, i + s[0], j + s[1], k + s[2], id);
		}
	}

	public void setLever (int i, int j, int k, boolean on)
	{
		if (on)
			levers.add (key (i, j, k));
		else
			levers.remove (key (i, j, k));
		applyPhysics (i, j, k, 0);
	}

	// a lever at the position, or a power source there that powers the given face
	public boolean isBlockFaceIndirectlyPowered (int i, int j, int k, int face)
	{
		Block b = Block.byId[getTypeId (i, j, k)];
		return levers.contains (key (i, j, k)) || b != null && b.isPowerSource () && b.a (this, i, j, k, face);
	}

	public void drop (int i, int j, int k, ItemStack itemstack)
	{
		drops.add (itemstack);
		ModLoader.getMinecraftServerInstance ().out.println ("drop " + itemstack.id + ":" + itemstack.getData () + " at " + key (i, j, k));
	}
}
