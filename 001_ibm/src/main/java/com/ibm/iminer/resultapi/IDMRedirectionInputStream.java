/*
 * Wraps an input stream and copies each byte returned by its read methods to a second output
 * stream, so data is echoed as it is consumed.
 */
package com.ibm.iminer.resultapi;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IDMRedirectionInputStream extends FilterInputStream
{
	protected OutputStream out;
	
	public IDMRedirectionInputStream(InputStream in, OutputStream out)
	{
		super(in);
		this.out = out;
	}
	
	public int read()
	throws IOException
	{
		// End of stream (-1) is returned without writing anything, so only real bytes reach out.
		int input = in.read();
		if (input != -1)
			out.write(input);
		return input;
	}

	public int read(byte[] b)
	throws IOException
	{
		int inputLength = in.read(b);
		// Only a positive count is copied; an end-of-stream -1 or a zero-length read writes
		// nothing.
		if (inputLength > 0)
			out.write(b, 0, inputLength);
		return inputLength;
	}

	public int read(byte[] b, int off, int len)
	throws IOException
	{
		int inputLength = in.read(b, off, len);
		// The copy uses the caller's offset, so exactly the bytes just filled into b are written.
		if (inputLength > 0)
			out.write(b, off, inputLength);
		return inputLength;
	}
	
}
