/*
 * Stand-in for the host's ICommandListener: who typed a command, and takes its replies.
 */
package net.minecraft.server;

public interface ICommandListener
{
	void sendMessage (String s);
}
