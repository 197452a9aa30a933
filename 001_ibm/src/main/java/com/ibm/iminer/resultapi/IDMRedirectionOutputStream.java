/*
 * Tees output: each write goes to the wrapped stream first, then to the second stream passed in,
 * so a failure on the first skips the second.
 */
package com.ibm.iminer.resultapi;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class IDMRedirectionOutputStream extends FilterOutputStream
{
	protected OutputStream out2;
	
	public IDMRedirectionOutputStream(OutputStream out1, OutputStream out2)
	{
		super(out1);
		this.out2 = out2;
	}
	
	public void write(int b)
	throws IOException
	{
		out.write(b);
		out2.write(b);
	}

	/**
	 * Forwards the whole array in one call to each stream instead of the inherited per-byte path.
	 */
	public void write(byte[] b)
	throws IOException
	{
		out.write(b);
		out2.write(b);
	}

	public void write(byte[] b, int off, int len)
	throws IOException
	{
		out.write(b, off, len);
		out2.write(b, off, len);
	}
	
}
