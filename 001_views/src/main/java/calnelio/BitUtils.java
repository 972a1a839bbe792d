/*
 * Counts bits needed for n values and writes little-endian words and one-byte-per-char strings to
 * streams.
 */
package calnelio;

import java.io.IOException;
import java.io.OutputStream;

class BitUtils {

    /**
     * Returns ceil(log2 n), or 1 for n=1: n=5 becomes 4, then shifts to 2, 1, 0, giving 3.
     */
    public static byte BitsNeeded(int n) {
	    byte p = 0;
	
	    if (n == 0)
		    return 0;
	
	    p = 1;
	    n--;
	    while ((n >>= 1) != 0) 
		    p++;
	
	    return p;
    }

    public static void WriteWord(OutputStream os, short v) throws IOException {
        os.write(v & 0xff);
        os.write(v >> 8 & 0xff);
    }

    static void WriteString(OutputStream os, String string) throws IOException {
            for (int i=0;i<string.length();i++) {
               os.write((byte) string.charAt(i));
            }
    }
}
