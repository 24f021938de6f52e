/*
 * Builds a closable window titled "Ether GUI" whose scrollable content is a RedstoneEtherGuiPanel,
 * which also receives the frame's mouse events.
 */
package net.minecraft.server;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

public class RedstoneEtherGui extends JFrame
{
	private static final long serialVersionUID = 1L;

	public RedstoneEtherGui ()
	{
		this.setTitle ("Ether GUI");
		this.setLocationRelativeTo (null);

		RedstoneEtherGuiPanel panel = new RedstoneEtherGuiPanel (this);

		JScrollPane scrollPane = new JScrollPane (panel);

		this.add (scrollPane);

		this.addMouseListener (panel);

		this.setDefaultCloseOperation (JFrame.DISPOSE_ON_CLOSE);
		this.pack ();
	}
}
