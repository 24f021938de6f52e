/*
 * Stand-in for the host's Material: only the constants that blocks are built with.
 */
package net.minecraft.server;

public class Material
{
	public static final Material STONE = new Material ();
	public static final Material ORIENTABLE = new Material ();
}
