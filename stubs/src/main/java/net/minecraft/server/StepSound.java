/*
 * Stand-in for the host's StepSound: the sound a block makes; nothing is played here.
 */
package net.minecraft.server;

public class StepSound
{
}
