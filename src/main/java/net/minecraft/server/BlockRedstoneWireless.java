/*
 * Defines a flat wireless redstone block with a tile entity. Its metadata keeps a facing in the
 * low two bits and marks a transmitter when bits 2-3 are 01. Placement sets the facing from the
 * placer's yaw. Adding the block registers a new tile entity with the ether, and removing it
 * unregisters that tile entity. Receivers give power out of one side while their tile entity is
 * active. Transmitters instead read the block behind them on physics updates and switch their tile
 * entity's active state to match.
 */
package net.minecraft.server;

public class BlockRedstoneWireless extends BlockContainer
{
	protected BlockRedstoneWireless(int i)
    {
		super(i, Material.ORIENTABLE);
		a(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
	}
	
	@Override
	public boolean a()
	{
		return false;
	}
	
	
	protected int a_(int i)
	{
		// Data 5 gives 1 and data 1 gives 0, following the transmitter test below.
		return isTransmitter(i) ? 1 : 0;
	}

	@Override
	public boolean a(IBlockAccess iblockaccess, int i, int j, int k, int l)
    {
		int data = iblockaccess.getData(i, j, k);
		TileEntityRedstoneWireless t = (TileEntityRedstoneWireless) iblockaccess.getTileEntity(i, j, k);
		
		// Transmitters never output power here, and a receiver does so only while its tile entity
		// is active; a tile entity must exist at these coordinates, since t is used unchecked.
		if (!t.isActive() || isTransmitter(data))
			return false;

		int direction = getDirection(data);
		
		// Exactly one side is powered, chosen by facing: 0 powers side 5, 1 side 3, 2 side 4, 3
		// side 2.
		if (direction == 0 && l == 5)
			return true;
		if (direction == 1 && l == 3)
			return true;
		if (direction == 2 && l == 4)
			return true;
		if (direction == 3 && l == 2)
			return true;
	        
		return false;
    }

	@Override
	public boolean d(World world, int i, int j, int k, int l)
    {
		// Gives the same answer as the side test above.
		return a(world, i, j, k, l);
    }

	public boolean isBlockGettingPowered(World world, int i, int j, int k)
    {
		int direction = getDirection(world, i, j, k);
		
		// Only one neighbour is read: facing 0 reads x-1, 1 reads z-1, 2 reads x+1, and any other
		// value reads z+1.
		if (direction == 0)
			return world.isBlockFaceIndirectlyPowered(i - 1, j, k, 4); // touching receiver

		if (direction == 1)
			return world.isBlockFaceIndirectlyPowered(i, j, k - 1, 2); // touching receiver
		
		if (direction == 2)
			return world.isBlockFaceIndirectlyPowered(i + 1, j, k, 5); // touching receiver
		
			return world.isBlockFaceIndirectlyPowered(i, j, k + 1, 3); // direction == 3; touching receiver
	}
	
	@Override
	public boolean canPlace(World world, int i, int j, int k)
    {
		// The block below must pass world.e both for placement and for staying in place.
		if(!world.e(i, j - 1, k)) {
			return false;
		}

		return super.canPlace(world, i, j, k);
	}

	@Override
	public boolean f(World world, int i, int j, int k)
	{
		if(!world.e(i, j - 1, k)) {
			return false;
		}
		
		return super.f(world, i, j, k);
	}	
	
	
	@Override
	public boolean isPowerSource()
    {
		return true;
    }

	@Override
	public void postPlace(World world, int i, int j, int k, EntityLiving entityliving)
    {
		// Yaw 90 gives floor(1.5) = 1, then (1 + 1) % 4 = 2; yaw -90 gives floor(-0.5) = -1, & 3 =
		// 3, then 0.
		int l = MathHelper.floor(entityliving.yaw * 4F / 360F + 0.5D) & 3;
		l = (l + 1) % 4;
		setDirection(world, i, j, k, l);
    }
	
	@Override
	public void c(World world, int i, int j, int k)
	{
		// A new tile entity is attached first and only then registered, as transmitter or
		// receiver, from the current metadata.
		TileEntityRedstoneWireless t = (TileEntityRedstoneWireless) a_();
		world.setTileEntity(i, j, k, t);
		t.addToEther(isTransmitter(world, i, j, k));
	}
	
	@Override
	public void remove(World world, int i, int j, int k)
    {
		TileEntityRedstoneWireless t = (TileEntityRedstoneWireless)world.getTileEntity(i, j, k);
		// The role is read from metadata before world.o runs, so it matches the role used at
		// registration.
		t.removeFromEther(isTransmitter(world, i, j, k));
		world.o(i, j, k);
    }
	
	
	@Override
	public boolean interact(World world, int x, int y, int z, EntityHuman player)
    {
		TileEntity t = world.getTileEntity(x, y, z);
		
		if (t instanceof TileEntityRedstoneWireless) {
			// Right-click returns true even when no wireless tile entity is found and nothing is
			// sent.
			PacketHandlerRedstoneWireless.sendOpenGuiTo(x, y, z, player);
		}

		return true;
	}	
	
	@Override
	public void doPhysics(World world, int i, int j, int k, int l)
    {
		// When the block below fails f, the block drops with its metadata and becomes air;
		// otherwise transmitters re-check their input.
		if(!f(world, i, j, k)) {
			g(world, i, j, k, world.getData(i, j, k));
			world.setTypeId(i, j, k, 0);
		} else {
			update(world, i, j, k);
		}
    }	
	
	public void update(World world, int i, int j, int k)
	{
		// only transmitters update
		TileEntityRedstoneWireless t = (TileEntityRedstoneWireless) world.getTileEntity(i, j, k);
		
		if (!isTransmitter(world, i, j, k))
			return;
		
		boolean active = t.isActive(); 
		boolean shouldBeActive = isBlockGettingPowered(world, i, j, k);
		
		// setActive is called only on a real change, so repeated physics updates with the same
		// input cause no calls.
		if (active != shouldBeActive)
			t.setActive(shouldBeActive, true);
	}	
	
	
	public static void setDirection(World world, int i, int j, int k, int direction)
	{
		// Keeps the transmitter marker: facing 2 on a transmitter stores 2 | 4 = 6. The direction
		// is expected to be 0..3.
		world.setData(i, j, k, direction | (isTransmitter(world, i, j, k) ? 4 : 0));		
	}

	public static int getDirection(World world, int i, int j, int k)
	{
		return getDirection(world.getData(i, j, k));
	}

	public static int getDirection(int data)
	{
		return data & 3;
	}
	
	public static boolean isTransmitter(World world, int i, int j, int k)
	{
		return isTransmitter(world.getData(i, j, k));
	}
	
	public static boolean isTransmitter(int data)
	{
		// Data 4..7 are transmitters and 0..3 receivers; 8 and above never count, e.g. 12 & 12 =
		// 12.
		return (data & 12) == 4;
	}
	
	protected TileEntity a_()
	{
		return new TileEntityRedstoneWireless();
	}
	
}
