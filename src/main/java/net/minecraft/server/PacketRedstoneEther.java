/*
 * Adds a command string and a raw byte payload, reachable through a ByteBuffer, to the ModLoader
 * packet. Reading takes the parent's fields, a one-byte string length, the string, a two-byte
 * payload length and then the payload. Writing first recomputes both lengths from the current
 * command and array, then follows the same order.
 */
package net.minecraft.server;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class PacketRedstoneEther extends Packet230ModLoader
{
    public PacketRedstoneEther()
    {
    	// empty redstone ether packet
		setDataSize(0);		
    }
	
    @Override
    public void a(DataInputStream datainputstream) throws IOException
    {
		super.a(datainputstream);
		stringlen = datainputstream.readByte();
		command = a(datainputstream, stringlen);
		datasize = datainputstream.readShort();
		// The buffer is replaced, so its position starts at 0 for later reads.
		setDataSize(datasize);
		datainputstream.readFully(dataarray, 0, datasize);
    }

    @Override
    public void a(DataOutputStream dataoutputstream) throws IOException
    {
		// Lengths are narrowed by casts, so a command over 127 chars or a payload over 32767 bytes
		// will not fit these fields.
		stringlen = (byte) command.length();
		datasize = (short) dataarray.length;
		super.a(dataoutputstream);
		dataoutputstream.writeByte(stringlen);
		a(command, dataoutputstream);
		dataoutputstream.writeShort(datasize);
		dataoutputstream.write(dataarray, 0, datasize);
    }

	public void setDataSize(int size)
	{
		// data wraps dataarray, so writes through data land directly in the bytes that get sent.
		dataarray = new byte[size];
		data = ByteBuffer.wrap(dataarray);
	}

    
    // fields
    public byte stringlen = 0;
    public String command = "";
    public short datasize = 0;
    public ByteBuffer data;
    public byte dataarray[];



	@Override
	public void a(NetHandler nethandler)
	{
		super.a(nethandler);
	}

	@Override
	public int a()
	{
		// For command "cf" with a 16-byte payload this adds 1 + 2 + 1 + 2 + 2 + 16 = 24.
		return super.a() + 1 + 2 + 1 + stringlen + 2 + datasize;
	}
    
}
