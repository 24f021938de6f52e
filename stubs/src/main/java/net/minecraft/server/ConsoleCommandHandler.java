/*
 * Stand-in for the host's ConsoleCommandHandler: the server's own console commands; the stand-in
 * has none, so every line goes to the mods.
 */
package net.minecraft.server;

public class ConsoleCommandHandler
{
}
