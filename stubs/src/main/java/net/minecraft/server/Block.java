/*
 * Stand-in for the host's Block: a block type kept in byId, with the default behaviour that the
 * mod's block overrides or calls through super.
 */
package net.minecraft.server;

public class Block
{
	public static final Block[] byId = new Block[256];
	public static final StepSound e = new StepSound ();
	public static final Block STONE = new Block (1, Material.STONE);
	public static final Block REDSTONE_TORCH_ON = new Block (76, Material.ORIENTABLE);
	public static final Block STONE_BUTTON = new Block (77, Material.ORIENTABLE);

	public final int id;
	public String name;

	protected Block (int i, Material material)
	{
		id = i;
		byId[i] = this;
	}

	public void a (float x1, float y1, float z1, float x2, float y2, float z2)
	{
	}

	public Block c (float hardness)
	{
		return this;
	}

	public Block a (StepSound stepsound)
	{
		return this;
	}

	public Block a (String s)
	{
		name = s;
		return this;
	}

	// a solid, opaque cube
	public boolean a ()
	{
		return true;
	}

	protected int a_ (int data)
	{
		return 0;
	}

	public boolean a (IBlockAccess iblockaccess, int i, int j, int k, int face)
	{
		return false;
	}

	public boolean d (World world, int i, int j, int k, int face)
	{
		return false;
	}

	public boolean canPlace (World world, int i, int j, int k)
	{
		return world.getTypeId (i, j, k) == 0;
	}

	// can stay where it is
	public boolean f (World world, int i, int j, int k)
	{
		return true;
	}

	public boolean isPowerSource ()
	{
		return false;
	}

	public void postPlace (World world, int i, int j, int k, EntityLiving entityliving)
	{
	}

	public void c (World world, int i, int j, int k)
	{
	}

	public void remove (World world, int i, int j, int k)
	{
	}

	public boolean interact (World world, int i, int j, int k, EntityHuman entityhuman)
	{
		return false;
	}

	public void doPhysics (World world, int i, int j, int k, int l)
	{
	}

	// drops the block as an item whose damage is a_(data)
	public void g (World world, int i, int j, int k, int data)
	{
		world.drop (i, j, k, new ItemStack (id, 1, a_ (data)));
	}
}
