package calnelio;

import java.io.IOException;
import java.io.OutputStream;

/**************************************************************
 *
 *                    public static void LZWCompress()
 *
 * Purpose:   Implements the LZW compression algorithm for GIF encoding.
 *            This function compresses an input stream of values
 *            based on the LZW algorithm.  This version is for codes
 *            which are GIF variants of the basic LZW algorithm.
 *
 **************************************************************/


class LZWCompressor
{
	public static void LZWCompress(OutputStream infile, int code_size, byte[] pixels ) throws IOException
	{
		byte c;
		short code;
		int index;
		int clear_code;
		int EOFCode;
		int out_bits;
		int max_code;
		int code_bits;
		LZWStringTable strings = new LZWStringTable();

		short prefix = -1;

		BitFile output = new BitFile( infile );

		/* Set up the necessary values */
		out_bits = code_size;
		code_bits = out_bits+1;
		max_code = (1<<code_bits)-1;
		clear_code = 1<<(code_bits-1);
		EOFCode = clear_code+1;

		/* Clear the output hash table */
		strings.ClearTable(code_size);

		/* Send a ClearCode to the decompressor */
		output.WriteBits(clear_code,code_bits);

		/* Main loop for compression.  The string table is searched to see
		   if a matching prefix/suffix pair is found.  If so, the prefix is
		   set to the matching prefix code and we start all over again with
		   the next pixel.  If the search fails, the prefix code is written
		   out as a set of bits and a new prefix/suffix pair is added to the
		   string table.  A ClearCode is generated when the codes get too large.
		*/
		for(index = 0;index<pixels.length;index++)
		{
			c = pixels[index];

			if( (code = strings.FindCharString(prefix,c)) != -1 ) // if it is found then next look for the next character.
				prefix = code;
			else { // if it is not found then write out the previous prefix.
				output.WriteBits(prefix,code_bits);

				// if the next code is over the limit then you need more bits.
				if( strings.AddCharString(prefix,c) > max_code ) {

					// if it is over 12 then you need to write out a clear code.
					if( ++code_bits > 12 ) {
						output.WriteBits(clear_code,code_bits-1);
						strings.ClearTable( code_size );
						code_bits = code_size+1;
					}
					max_code = (1<<code_bits)-1;
				}

				//start over with the next code by making the prefix the current char.
				prefix = (short)( (short)c&0xff);
			}
		}

		/* At EOF, write the rest of the buffer */
		if( prefix != -1 )
			output.WriteBits( prefix, code_bits );

		/* Send EOF code and flush the output */
		output.WriteBits(EOFCode,code_bits);
		output.Flush();
	}
}
