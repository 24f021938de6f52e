/*
 * Routes incoming packets by their short command string and builds outgoing ones. handlePacket
 * sends each known command to the ether singleton, to the held remote item or to changeFreq. A
 * command that matches no branch is ignored. Each send helper sizes the packet's buffer to exactly
 * the bytes it writes: 4 per int, 8 per double and 1 per flag. It then passes the packet to
 * ModLoaderMp for one player, or for all players where the helper allows a null player. Ints are
 * read in the same order the sender wrote them.
 */
package net.minecraft.server;

public abstract class PacketHandlerRedstoneWireless
{
	public static void handlePacket(PacketRedstoneEther packet, World world, EntityPlayer player)
	{
		if (packet.command.equals("cf"))
		{
			changeFreq(world, player, packet);
		}
		else if (packet.command.equals("tfc"))
		{
			RedstoneEther.getInstance().setTriangFreq(player, packet.data.getInt());
		}
		else if (packet.command.equals("os"))
		{
			RedstoneEther.getInstance().addSniffer(player);
		}
		else if (packet.command.equals("cs"))
		{
			RedstoneEther.getInstance().remSniffer(player);
		}

		else if (packet.command.equals("rfc"))
		{
			ItemStack itemstack = player.inventory.getItemInHand();
			// Only a held remote takes the new value; an empty hand or any other item leaves it
			// unused.
			if (itemstack != null && itemstack.id == mod_WirelessRedstoneMp.itemRemote.id)
			{
				itemstack.b(packet.data.getInt());
			}
		}
		else if (packet.command.equals("ar"))
		{
			RedstoneEther.getInstance().addRemote(world, player, packet.data.getInt());
		}
		else if (packet.command.equals("rr"))
		{
			RedstoneEther.getInstance().remRemote(world, player, packet.data.getInt());
		}
		
	}

	/**
	 * Frequency for tile entity at specific coordinates has changed.
	 * Just received command from client; the player must be within 8 blocks of it.
	 */
	private static void changeFreq(World world, EntityPlayer player, PacketRedstoneEther packet)
	{
		// Reads x, y, z and freq in that order; a payload shorter than 16 bytes makes ByteBuffer
		// throw BufferUnderflowException.
		int x = packet.data.getInt();
		int y = packet.data.getInt();
		int z = packet.data.getInt();
		int freq = packet.data.getInt();

		TileEntity tileentity = world.getTileEntity(x, y, z);
		// Squared distance from the block centre, compared with 8 squared: a player 8 blocks off
		// on one axis gives 64 and is accepted, while 8.1 gives 65.61 and is rejected.
		double distance = Math.pow (x + 0.5D - player.locX, 2) + Math.pow (y + 0.5D - player.locY, 2) + Math.pow (z + 0.5D - player.locZ, 2);
		if (tileentity instanceof TileEntityRedstoneWireless && distance <= 64D)
		{
			((TileEntityRedstoneWireless)tileentity).setFreq(freq);
		}
	}

	
	
	/**
	 * Frequency for tile entity at specific coordinates has changed.
	 * Sends command to all players.
	 */
	public static void sendChangeFreqToAll(int x, int y, int z, int freq)
	{
		PacketRedstoneEther packet = new PacketRedstoneEther();
		packet.k = true;
		packet.command = "cf";
		// 16 bytes hold the four ints written below.
		packet.setDataSize(16);
		packet.data.putInt(x);
		packet.data.putInt(y);
		packet.data.putInt(z);
		packet.data.putInt(freq);

		ModLoaderMp.SendPacketToAll(mod_WirelessRedstoneMp.instance, packet);
	}	
	
	public static void sendOpenGuiTo(int x, int y, int z, EntityHuman entityhuman)
	{
		PacketRedstoneEther packet = new PacketRedstoneEther();
		packet.command = "og";
		// 12 bytes hold three ints.
		packet.setDataSize(12);
		packet.data.putInt(x);
		packet.data.putInt(y);
		packet.data.putInt(z);
		// The player must be an EntityPlayer at runtime, or the cast throws ClassCastException.
		ModLoaderMp.SendPacketTo(mod_WirelessRedstoneMp.instance, (EntityPlayer)entityhuman, packet);
	}

	public static void sendSetFrequencyRangeTo(EntityPlayer entityplayer, int start, int end, boolean flag)
	{
		PacketRedstoneEther packet = new PacketRedstoneEther();
		packet.command = "sfr";
		// 9 bytes hold two ints and one flag byte.
		packet.setDataSize(9);
        packet.data.putInt(start);
        packet.data.putInt(end);
		packet.data.put((byte)(flag ? 1 : 0));		
		ModLoaderMp.SendPacketTo(mod_WirelessRedstoneMp.instance, entityplayer, packet);
	}	
	
	public static void sendPublicFrequencyTo(EntityPlayer entityplayer, int freq)
	{
		PacketRedstoneEther packet = new PacketRedstoneEther();
		packet.command = "pfe";
		packet.setDataSize(4);
        packet.data.putInt(freq);
        
        // A null player sends the packet to everyone.
        if (entityplayer == null)
    		ModLoaderMp.SendPacketToAll(mod_WirelessRedstoneMp.instance, packet);
        else
    		ModLoaderMp.SendPacketTo(mod_WirelessRedstoneMp.instance, entityplayer, packet);
	}

	public static void sendJamAllFrequenciesTo(EntityPlayer entityplayer)
	{
		PacketRedstoneEther packet = new PacketRedstoneEther();
		// No payload is written, so the constructor's zero-length buffer is sent.
		packet.command = "jaf";

        if (entityplayer == null)
    		ModLoaderMp.SendPacketToAll(mod_WirelessRedstoneMp.instance, packet);
        else
    		ModLoaderMp.SendPacketTo(mod_WirelessRedstoneMp.instance, entityplayer, packet);
	}
	
	// one triangulator
	public static void sendTriangStateTo(EntityPlayer entityplayer, double x, double z, int freq, boolean isActive)
	{
		PacketRedstoneEther packet = new PacketRedstoneEther();
		packet.command = "ts";
		// 21 bytes are two doubles (16), one int (4) and one flag byte.
		packet.setDataSize(21);
        packet.data.putDouble(x);
        packet.data.putDouble(z);
        packet.data.putInt(freq);
		packet.data.put((byte)(isActive ? 1 : 0));
		ModLoaderMp.SendPacketTo(mod_WirelessRedstoneMp.instance, entityplayer, packet);
	}	

	// one frequency
	public static void sendUpdateSnifferTo(EntityPlayer entityplayer, int freq, boolean isActive)
	{
		PacketRedstoneEther packet = new PacketRedstoneEther();
		packet.command = "s";
		// 5 bytes hold one int and one flag byte.
		packet.setDataSize(5);
		packet.data.putInt(freq);
		packet.data.put((byte)(isActive ? 1 : 0));
		ModLoaderMp.SendPacketTo(mod_WirelessRedstoneMp.instance, entityplayer, packet);
	}	
	

	
	// ether as byte array
	public static void sendEtherCopyTo(EntityPlayer entityplayer, byte ether[])
	{
		PacketRedstoneEther packet = new PacketRedstoneEther();
		packet.command = "ec";
		// The buffer is sized to the array, so put fills it exactly.
		packet.setDataSize(ether.length);
		packet.data.put(ether);
		ModLoaderMp.SendPacketTo(mod_WirelessRedstoneMp.instance, entityplayer, packet);
	}
	
}
