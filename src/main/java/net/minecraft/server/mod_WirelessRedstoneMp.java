/*
 * Sets up the wireless redstone mod on the server. It reads block, item and packet ids from
 * wirelessRedstone.properties, builds the block and items, and adds their recipes. The static
 * initializer runs loadProperties before any item is created, so the ids in the file decide which
 * objects are built. The constructor then registers the block, the tile entity, the item slot and
 * the packet class. At run time it forwards mod packets, logins and commands to their handlers and
 * ticks the RedstoneEther singleton on the first world.
 */
package net.minecraft.server;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class mod_WirelessRedstoneMp extends BaseModMp
{
    public static mod_WirelessRedstoneMp instance;
    
    public mod_WirelessRedstoneMp()
    {
        // Registers this mod for the in-game tick callbacks that reach OnTickInGame.
        ModLoader.SetInGameHook(this, true, true);
        
        ModLoader.RegisterBlock(blockWirelessIdle);
        
        ModLoader.RegisterTileEntity(TileEntityRedstoneWireless.class, "Wireless");

        // Puts the block's item form into Item.byId at the block id, so that id resolves to
        // itemWirelessBlock.
        Item.byId[idleID] = itemWirelessBlock;
        
        // Maps etherPackID to PacketRedstoneEther so incoming packets with that id are built as
        // that class, and HandlePacket routes only those to the handler.
        Packet.a(etherPackID, true, true, PacketRedstoneEther.class);
        
        instance = this;
    }

    @Override
    public String Version()
    {
        return "Beta 1.7.3.4";
    }
 
    @Override
    public void HandlePacket(Packet230ModLoader packet, EntityPlayer player)
    {
    	if (packet instanceof PacketRedstoneEther)
    	{
    		PacketHandlerRedstoneWireless.handlePacket((PacketRedstoneEther)packet, player.world, player);
    	}
    }

    public void HandleLogin(EntityPlayer player)
    {
        RedstoneEther.getInstance().HandleLogin(player);
    }

    @Override
    public boolean HandleCommand(String command, String player, ICommandListener sender, ConsoleCommandHandler handler)
    {
        return RedstoneEtherCommandHandler.handleCommand (command, player, sender, handler);
    }

    public static void AddRecipes()
    {
        // The two variants of the wireless block are told apart by damage values 0 and 1, and both
        // shapes use stone, a redstone torch and redstone.
        ModLoader.AddRecipe(new ItemStack(blockWirelessIdle, 1, 0), new Object[]
        {
            "st ", "ssr", "sss", 's', Block.STONE, 't', Block.REDSTONE_TORCH_ON, 'r', Item.REDSTONE
        });
        ModLoader.AddRecipe(new ItemStack(blockWirelessIdle, 1, 1), new Object[]
        {
            "   ", "trr", "sss", 's', Block.STONE, 't', Block.REDSTONE_TORCH_ON, 'r', Item.REDSTONE
        });

        ModLoader.AddRecipe(new ItemStack(itemTriang, 1), new Object[] { " i ", "iti", " i ", 'i', Item.IRON_INGOT, 't', Block.REDSTONE_TORCH_ON });
        ModLoader.AddRecipe(new ItemStack(itemRemote, 1), new Object[] { "t", "b", 't', Block.REDSTONE_TORCH_ON, 'b', Block.STONE_BUTTON });
        ModLoader.AddRecipe(new ItemStack(itemSniffer, 1), new Object[] { "sts", "bbb", "sss", 's', Block.STONE, 't', Block.REDSTONE_TORCH_ON, 'b', Block.STONE_BUTTON });
    }

    private static void loadProperties (File propFile)
    {
        properties = new Properties ();
        // Only the file name is kept, so the file is read and written in the working directory
        // whatever folder the argument held.
        mod_WirelessRedstoneMp.propfile = new File (propFile.getName ());
        System.out.println ("WirelessRedstone: Loading Properties.");

        try
        {
            if (propfile.canRead ())
            {
                FileInputStream in = new FileInputStream (propfile);
                properties.load (in);
                in.close ();
                // Each key falls back to the field's current value, so missing keys keep their
                // defaults and saveProperties then writes them back.
                idleID = Integer.parseInt (properties.getProperty ("WirelessRedstone.IdleID", Integer.toString(idleID)));
                activeID = Integer.parseInt (properties.getProperty ("WirelessRedstone.ActiveID", Integer.toString(activeID)));
                etherPackID = Integer.parseInt (properties.getProperty ("WirelessRedstone.Packet.Ether", Integer.toString(etherPackID)));
                triangID = Integer.parseInt (properties.getProperty ("WirelessTriangulator.TriangulatorID", Integer.toString(triangID)));
                snifferID = Integer.parseInt (properties.getProperty ("WirelessSniffer.SnifferID", Integer.toString(snifferID)));
                saveProperties ();
                
                System.out.println("WirelessRedstone: IdleID=" + idleID);
                System.out.println("WirelessRedstone: ActiveID=" + activeID);
                System.out.println("WirelessRedstone: Packet.Ether=" + etherPackID);
                System.out.println("WirelessRedstone: TriangulatorID=" + triangID);
            }
            else
            {
                // A file that exists but cannot be read goes to the IOException catch instead of
                // being overwritten.
                if (propfile.exists())
                	throw new IOException("WirelessRedstone: Unable to handle Properties file!");
                
                System.out.println ("WirelessRedstone: Properties file not found, creating.");
                saveProperties();
            }
        }
        catch (FileNotFoundException ex)
        {
            ex.printStackTrace ();
        }
        catch (IOException ex)
        {
            ex.printStackTrace ();
        }
        catch (NumberFormatException ex)
        {
            ex.printStackTrace ();
            saveProperties ();
        }
    }

    private static void saveProperties ()
    {
        try
        {
            // Creating the file before the write check lets a first run produce it, and a file
            // that still cannot be written skips the store.
            if (!propfile.exists())
            	propfile.createNewFile();
            
            if (!propfile.canWrite())
                throw new IOException("WirelessRedstone: Unable to handle Properties file!");

            System.out.println ("WirelessRedstone: Saving Properties.");
            properties.setProperty ("WirelessRedstone.IdleID", idleID + "");
            properties.setProperty ("WirelessRedstone.ActiveID", activeID + "");
            properties.setProperty ("WirelessRedstone.Packet.Ether", etherPackID + "");
            
            properties.setProperty ("WirelessTriangulator.TriangulatorID", triangID + "");
            properties.setProperty ("WirelessSniffer.SnifferID", snifferID + "");
            
            FileOutputStream out = new FileOutputStream (propfile);
            properties.store (out, "WirelessRedstone Properties");
            out.close ();
        }
        catch (FileNotFoundException ex)
        {
            ex.printStackTrace ();
        }
        catch (IOException ex)
        {
            ex.printStackTrace ();
        }
        catch (NumberFormatException ex)
        {
            ex.printStackTrace ();
        }
    }

    @Override
    public void OnTickInGame(MinecraftServer server)
    {
        // Only the first world in the server's list is ticked.
        RedstoneEther.getInstance ().tick ((World) server.worlds.get(0));
    }
 
    /**
     * These field initializers run before the static block because they come first in the class,
     * and moving the block above them would let these defaults overwrite the values loaded from
     * the file.
     */
    public static int etherPackID = 235;
    private static Properties properties = new Properties ();
    private static File propfile;

    public static Block blockWirelessIdle;
    public static Item itemWirelessBlock;

    public static int idleID = 105;
    public static int activeID = 106;
    public static int customrender;
    
    public static Item itemTriang;
    public static int triangID = 6101;
    public static Item itemRemote;
    public static int remoteID = 6102;
    public static Item itemSniffer;
    public static int snifferID = 6103;

    static
    {
        loadProperties (new File ("wirelessRedstone.properties"));
        itemTriang = new Item(triangID).c(1).a("triang");
        itemRemote = new Item(remoteID).c(1).a("remote");
        itemSniffer = new Item(snifferID).c(1).a("sniffer");
        
        blockWirelessIdle = new BlockRedstoneWireless(idleID).c(0.0F).a(Block.e).a("wifi");
        
        // With the default idleID of 105 the argument is -151, and the constructor later stores
        // this item at Item.byId[105].
        itemWirelessBlock = new ItemBlockRedstoneWireless (idleID - 256);
        
        AddRecipes();
    }
}
