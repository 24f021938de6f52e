/*
 * These tests check the console commands' replies and effects, and check that the ether panel
 * paints a frequency red once it is on.
 */
package net.minecraft.server;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class CommandTest extends ConsoleSession
{
	@Test
	public void commandsSetThenRefuseBadInput () throws Exception
	{
		run ("login b");
		assertEquals ("-> b: pfe 50\nPublic frequency end set to 50\n", run ("pfe 50"));
		// The expected order is jaf first, then one sfr per range, then the stored string with its
		// leading comma.
		assertEquals ("-> b: jaf\n-> b: sfr 5 5 1\n-> b: sfr 10 20 1\nOpen frequencies of b: ,5,10-20\n", run ("openfreq b 5,10-20"));
		assertEquals ("Usage: pfe [end]\n", run ("pfe x"));
		// "1-x" fails while the ranges are parsed, before anything is saved. So ",5,10-20" is
		// still sent at the next login.
		assertEquals ("Usage: openfreq <player> [from-to,...]\n", run ("openfreq b 1-x"));
		assertEquals ("No such player online: c\n", run ("openfreq c 1"));
		resetEther ();
		assertEquals ("-> b: pfe 50\n-> b: jaf\n-> b: sfr 5 5 1\n-> b: sfr 10 20 1\n", run ("login b"));
		assertEquals ("Open frequencies of b: \n", run ("openfreq b"));
		// The tests run without a display, so the window cannot open and the HeadlessException
		// reply is expected.
		assertEquals ("No display for the ether window\n", run ("ethergui"));
		assertEquals ("Unknown console command\n", run ("stop now"));
	}

	@Test
	public void panelShowsFrequencyStateAfterClick () throws Exception
	{
		run ("login a", "hold a 105 1", "place a 0 64 0", "hold a 105 0", "place a 3 64 0");
		RedstoneEtherGuiPanel panel = new RedstoneEtherGuiPanel (null);
		assertFalse (paintedRed (panel));
		run ("power 0 64 -1 on");
		panel.mouseClicked (null);
		assertTrue (paintedRed (panel));
	}

	private static boolean paintedRed (RedstoneEtherGuiPanel panel)
	{
		panel.setSize (panel.getPreferredSize ());
		BufferedImage image = new BufferedImage (panel.getWidth (), panel.getHeight (), BufferedImage.TYPE_INT_RGB);
		panel.paint (image.getGraphics ());
		// The first row has y equal to ROW, which is 20, so its box fills x 10 to 21 and y 8 to
		// 19. The pixel at 15,14 lies inside it.
		return image.getRGB (15, 14) == Color.RED.getRGB ();
	}
}
