/*
 * Stand-in for the host's NetHandler: the side that handles packets; packets here are handed on
 * by the stand-in server.
 */
package net.minecraft.server;

public class NetHandler
{
}
