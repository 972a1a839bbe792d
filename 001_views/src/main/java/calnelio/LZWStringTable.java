package calnelio;

import java.util.HashMap;

/**
 * The string table of the GIF variant of LZW: each code stands for a prefix
 * code followed by one byte. The single bytes are the first codes, then come
 * the clear and end codes, then the strings added while compressing.
 */
class LZWStringTable
{
	private final HashMap strings = new HashMap();
	private int nextCode;

	/** Empties the table; codes below 2^codeSize stand for single bytes. */
	public void ClearTable(int codeSize)
	{
		strings.clear();
		nextCode = (1 << codeSize) + 2;
	}

	/** The code of the prefix followed by c, or -1 when there is none. */
	public short FindCharString(short prefix, byte c)
	{
		if (prefix == -1)
			return (short) (c & 0xff);
		Integer code = (Integer) strings.get(Integer.valueOf((prefix << 8) | (c & 0xff)));
		return code == null ? -1 : code.shortValue();
	}

	/** Adds the prefix followed by c and returns its code. */
	public int AddCharString(short prefix, byte c)
	{
		int code = nextCode++;
		if (code < 4096)
			strings.put(Integer.valueOf((prefix << 8) | (c & 0xff)), Integer.valueOf(code));
		return code;
	}
}
