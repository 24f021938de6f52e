/*
 * Draws the ether: a row for each frequency in use, with a box for its state (red when on), its
 * transmitters (T, with their own state) and its receivers (R). A click repaints it with the
 * ether as it is then.
 */
package net.minecraft.server;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Map;
import javax.swing.JPanel;

public class RedstoneEtherGuiPanel extends JPanel implements MouseListener
{
	private static final long serialVersionUID = 1L;
	private static final int ROW = 20;

	public RedstoneEtherGuiPanel (RedstoneEtherGui gui)
	{
		setBackground (Color.WHITE);
		addMouseListener (this);
		refresh ();
	}

	private void refresh ()
	{
		setPreferredSize (new Dimension (640, Math.max (200, (RedstoneEther.getInstance ().getFrequencies ().size () + 1) * ROW)));
		revalidate ();
		repaint ();
	}

	@Override
	protected void paintComponent (Graphics g)
	{
		super.paintComponent (g);
		RedstoneEther ether = RedstoneEther.getInstance ();
		int y = 0;

		for (int freq : ether.getFrequencies ())
		{
			y += ROW;
			g.setColor (ether.isOn (freq) ? Color.RED : Color.DARK_GRAY);
			g.fillRect (10, y - 12, 12, 12);

			StringBuilder s = new StringBuilder ("Freq " + freq + (ether.isOn (freq) ? " on " : " off"));

			for (Map.Entry<RedstoneEtherNode, Boolean> t : ether.getTransmitters (freq).entrySet ())
				s.append ("   T (" + t.getKey ().x + "," + t.getKey ().y + "," + t.getKey ().z + ")" + (t.getValue () ? " on" : " off"));

			for (RedstoneEtherNode r : ether.getReceivers (freq))
				s.append ("   R (" + r.x + "," + r.y + "," + r.z + ")");

			g.setColor (Color.BLACK);
			g.drawString (s.toString (), 30, y);
		}
	}

	public void mouseClicked (MouseEvent e)
	{
		refresh ();
	}

	public void mousePressed (MouseEvent e)
	{
	}

	public void mouseReleased (MouseEvent e)
	{
	}

	public void mouseEntered (MouseEvent e)
	{
	}

	public void mouseExited (MouseEvent e)
	{
	}
}
