package calnelio;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes codes of any width as GIF image data: bits are packed from the least
 * significant end into bytes, and the bytes go out in blocks of at most 255,
 * each led by its length.
 */
class BitFile
{
	private final OutputStream output;
	private final byte[] block = new byte[255];
	private int blockLength = 0;
	private int bitBuffer = 0;
	private int bitCount = 0;

	public BitFile(OutputStream output)
	{
		this.output = output;
	}

	public void WriteBits(int bits, int numbits) throws IOException
	{
		bitBuffer |= (bits & ((1 << numbits) - 1)) << bitCount;
		bitCount += numbits;
		while (bitCount >= 8) {
			writeByte(bitBuffer & 0xff);
			bitBuffer >>>= 8;
			bitCount -= 8;
		}
	}

	/** Writes the last partial byte and the last block. */
	public void Flush() throws IOException
	{
		if (bitCount > 0)
			writeByte(bitBuffer & 0xff);
		bitBuffer = 0;
		bitCount = 0;
		writeBlock();
		output.flush();
	}

	private void writeByte(int b) throws IOException
	{
		block[blockLength++] = (byte) b;
		if (blockLength == block.length)
			writeBlock();
	}

	private void writeBlock() throws IOException
	{
		if (blockLength == 0)
			return;
		output.write(blockLength);
		output.write(block, 0, blockLength);
		blockLength = 0;
	}
}
