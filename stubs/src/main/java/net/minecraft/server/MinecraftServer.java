/*
 * Stand-in for the host's MinecraftServer: one flat world, the mods named on the command line
 * loaded as ModLoader would, and a console that reads one action a line from standard input
 * (see the README). Every packet sent to a player is written to bytes, read back as the client
 * would, and printed.
 */
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MinecraftServer implements ICommandListener
{
	// how the client reads the data of each command: i int, d double, b byte; ints by default
	private static final Map<String, String> FORMATS = Map.of ("c", "iiiib", "s", "ib", "sfr", "iib", "ts", "ddib");

	public List worlds = new ArrayList ();
	public PropertyManager propertyManager = new PropertyManager (new File ("server.properties"));
	public PrintStream out;
	public List<BaseMod> mods = new ArrayList<BaseMod> ();
	public List<BaseMod> hooked = new ArrayList<BaseMod> ();
	private ConsoleCommandHandler handler = new ConsoleCommandHandler ();

	public MinecraftServer (PrintStream out, String... modNames) throws Exception
	{
		this.out = out;
		ModLoader.server = this;
		// the world's folder, where mods keep their per-world files
		new File (propertyManager.getString ("level-name", "world")).mkdirs ();
		worlds.add (new World ());
		for (String name : modNames)
		{
			BaseMod mod = (BaseMod) Class.forName ("net.minecraft.server." + name).getDeclaredConstructor ().newInstance ();
			mods.add (mod);
			out.println ("ModLoader: loaded " + name + " " + mod.Version ());
		}
	}

	public static void main (String[] args) throws Exception
	{
		MinecraftServer server = new MinecraftServer (System.out, args);
		BufferedReader in = new BufferedReader (new InputStreamReader (System.in));
		for (String line; (line = in.readLine ()) != null;)
		{
			try
			{
				server.handle (line);
			}
			catch (Exception e)
			{
				System.out.println ("error: " + e);
			}
		}
	}

	public void sendMessage (String s)
	{
		out.println (s);
	}

	public World world ()
	{
		return (World) worlds.get (0);
	}

	public EntityPlayer player (String name)
	{
		for (Object player : world ().players)
			if (((EntityPlayer) player).name.equals (name))
				return (EntityPlayer) player;
		throw new IllegalArgumentException ("no player " + name);
	}

	public void handle (String line) throws Exception
	{
		String[] a = line.trim ().split ("\\s+");
		World world = world ();
		int[] n = new int[a.length];
		for (int i = 1; i < a.length; i++)
			n[i] = a[i].matches ("-?\\d+") ? Integer.parseInt (a[i]) : 0;

		if (a[0].equals ("login"))
		{
			EntityPlayer player = new EntityPlayer (a[1]);
			player.world = world;
			player.locY = 64;
			player.yaw = a.length > 2 ? Float.parseFloat (a[2]) : 0;
			world.players.add (player);
			for (BaseMod mod : mods)
				if (mod instanceof BaseModMp)
					((BaseModMp) mod).HandleLogin (player);
		}
		else if (a[0].equals ("hold"))
			player (a[1]).inventory.itemInHand = new ItemStack (n[2], 1, a.length > 3 ? n[3] : 0);
		else if (a[0].equals ("place"))
		{
			ItemStack itemstack = player (a[1]).inventory.getItemInHand ();
			Item item = itemstack == null ? null : Item.byId[itemstack.id];
			boolean placed = item instanceof ItemBlock && ((ItemBlock) item).place (itemstack, player (a[1]), world, n[2], n[3], n[4]);
			out.println (placed ? "placed " + itemstack.id + " data " + world.getData (n[2], n[3], n[4]) : "cannot place");
		}
		else if (a[0].equals ("use"))
		{
			Block block = Block.byId[world.getTypeId (n[2], n[3], n[4])];
			if (block == null || !block.interact (world, n[2], n[3], n[4], player (a[1])))
				out.println ("nothing happens");
		}
		else if (a[0].equals ("break"))
			world.setTypeId (n[1], n[2], n[3], 0);
		else if (a[0].equals ("power"))
			world.setLever (n[1], n[2], n[3], a[4].equals ("on"));
		else if (a[0].equals ("packet"))
		{
			Packet230ModLoader packet = (Packet230ModLoader) Class.forName ("net.minecraft.server.PacketRedstoneEther").getDeclaredConstructor ().newInstance ();
			packet.getClass ().getField ("command").set (packet, a[2]);
			packet.getClass ().getMethod ("setDataSize", int.class).invoke (packet, 4 * (a.length - 3));
			for (int i = 3; i < a.length; i++)
				((ByteBuffer) packet.getClass ().getField ("data").get (packet)).putInt (n[i]);
			Packet230ModLoader copy = (Packet230ModLoader) readBack (packet);
			for (BaseMod mod : mods)
				if (mod instanceof BaseModMp)
					((BaseModMp) mod).HandlePacket (copy, player (a[1]));
		}
		else if (a[0].equals ("reload"))
		{
			for (TileEntity t : new ArrayList<TileEntity> (world.tileEntities.values ()))
			{
				NBTTagCompound nbttagcompound = new NBTTagCompound ();
				t.b (nbttagcompound);
				TileEntity loaded = TileEntity.c (nbttagcompound);
				world.setTileEntity (loaded.x, loaded.y, loaded.z, loaded);
			}
		}
		else if (a[0].equals ("tick"))
		{
			// A tick here only calls OnTickInGame on the mods in hooked. Unlike the real server,
			// no world, entity or block update runs.
			for (int i = 0; i < (a.length > 1 ? Integer.parseInt (a[1]) : 1); i++)
				for (BaseMod mod : hooked)
					mod.OnTickInGame (this);
		}
		else
		{
			boolean handled = false;
			for (BaseMod mod : mods)
				handled |= mod instanceof BaseModMp && ((BaseModMp) mod).HandleCommand (line, "CONSOLE", this, handler);
			if (!handled)
				out.println ("Unknown console command");
		}
		world.sendMarked ();
	}

	// the packet written to bytes and read back into a new instance of the class registered for its id
	private Packet readBack (Packet packet) throws Exception
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream ();
		packet.a (new DataOutputStream (bytes));
		Packet copy = (Packet) Packet.classes.get (packet.b ()).getDeclaredConstructor ().newInstance ();
		copy.a (new DataInputStream (new ByteArrayInputStream (bytes.toByteArray ())));
		return copy;
	}

	// the client's side: prints the packet as read back
	public void send (EntityPlayer player, Packet packet)
	{
		try
		{
			Packet copy = readBack (packet);
			String command = (String) copy.getClass ().getField ("command").get (copy);
			byte[] data = (byte[]) copy.getClass ().getField ("dataarray").get (copy);
			StringBuilder s = new StringBuilder ("-> " + player.name + ": " + command);
			ByteBuffer buffer = ByteBuffer.wrap (data);
			String format = command.equals ("ec") ? "" : FORMATS.getOrDefault (command, "i".repeat (data.length / 4));
			for (char c : format.toCharArray ())
				s.append (' ').append (c == 'd' ? (Object) buffer.getDouble () : c == 'b' ? (Object) buffer.get () : (Object) buffer.getInt ());
			// the ether copy, one byte a frequency, is printed as the frequencies that are on
			for (int f = 0; command.equals ("ec") && f < data.length; f++)
				if (data[f] != 0)
					s.append (' ').append (f);
			out.println (s);
		}
		catch (Exception e)
		{
			throw new RuntimeException (e);
		}
	}
}
