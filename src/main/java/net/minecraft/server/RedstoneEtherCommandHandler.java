/*
 * The ether's console commands:
 *   pfe                     shows the public frequency end
 *   pfe END                 sets it, saves it and sends it to every player
 *   openfreq PLAYER RANGES  sets an online player's open frequencies, such as 5,10-20, and
 *                           sends that player's jams again
 *   openfreq PLAYER         clears them
 *   ethergui                opens the ether window
 * Any other line is not handled here. Bad input gets a reply and changes nothing.
 */
package net.minecraft.server;

import java.awt.HeadlessException;
import java.util.ArrayList;
import java.util.List;

public class RedstoneEtherCommandHandler
{
	private static final String PFE_USAGE = "Usage: pfe [end]";
	private static final String OPENFREQ_USAGE = "Usage: openfreq <player> [from-to,...]";

	public static boolean handleCommand (String command, String player, ICommandListener sender, ConsoleCommandHandler handler)
	{
		String[] args = command.trim ().split ("\\s+");
		RedstoneEtherProperties properties = RedstoneEther.getInstance ().getProperties ();

		try
		{
			if (args[0].equals ("pfe") && args.length == 1)
			{
				sender.sendMessage ("Public frequency end: " + properties.getPublicFrequencyEnd ());
			}
			else if (args[0].equals ("pfe"))
			{
				int end = Integer.parseInt (args[1]);
				properties.setPublicFrequencyEnd (end);
				PacketHandlerRedstoneWireless.sendPublicFrequencyTo (null, end);
				sender.sendMessage ("Public frequency end set to " + end);
			}
			else if (args[0].equals ("openfreq"))
			{
				openFrequencies (args, properties, sender);
			}
			else if (args[0].equals ("ethergui"))
			{
				new RedstoneEtherGui ().setVisible (true);
			}
			else
			{
				return false;
			}
		}
		catch (NumberFormatException e)
		{
			sender.sendMessage (args[0].equals ("pfe") ? PFE_USAGE : OPENFREQ_USAGE);
		}
		catch (HeadlessException e)
		{
			sender.sendMessage ("No display for the ether window");
		}

		return true;
	}

	private static void openFrequencies (String[] args, RedstoneEtherProperties properties, ICommandListener sender)
	{
		if (args.length < 2)
		{
			sender.sendMessage (OPENFREQ_USAGE);
			return;
		}

		EntityPlayer player = null;

		for (Object o : ((World) ModLoader.getMinecraftServerInstance ().worlds.get (0)).players)
			if (((EntityPlayer) o).name.equals (args[1]))
				player = (EntityPlayer) o;

		if (player == null)
		{
			sender.sendMessage ("No such player online: " + args[1]);
			return;
		}

		// All ranges are read before anything is saved.
		List<int[]> ranges = new ArrayList<int[]> ();

		for (int n = 2; n < args.length; n++)
		{
			for (String range : args[n].split (","))
			{
				String[] ends = range.split ("-");
				ranges.add (new int[] { Integer.parseInt (ends[0]), Integer.parseInt (ends[ends.length - 1]) });
			}
		}

		properties.setPlayer (player);

		for (int[] range : ranges)
			properties.addOpenFrequency (range[0], range[1], player);

		properties.savePlayer ();
		RedstoneEther.getInstance ().sendJamsTo (player);
		sender.sendMessage ("Open frequencies of " + player.name + ": " + properties.getOpenFrequencies (player));
	}
}
