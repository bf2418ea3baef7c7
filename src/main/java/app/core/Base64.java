package app.core;

/**
 * This class encodes and decodes byte arrays to and from BASE64
 * representation.
 *
 */
public class Base64 {

	/**
     * This array is a lookup table that translates unicode characters
     * drawn from the Base64 alphabet into their 6-bit positive integer
     * equivalents; characters that are not in the Base64 alphabet but
     * fall within the bounds of the array are translated to -1.
     */
    private static byte[] DECODE_TABLE = null;

    /**
     * This array is a lookup table that translates 6-bit positive integer
     * indexes into their Base64 alphabet equivalents.
     */
    private static char[] ENCODE_TABLE = new char[64];

    /**
     * Static initializer block that creates the lookup tables needed for
     * en/decoding.
     */
    static {

        // Create ENCODE_TABLE
        int idx = 0;

        // Order A-Z, a-z, 0-9, '+', '/' maps indexes 0 to 63. idx ends at 64.
        for(int i = 'A'; i <= 'Z'; i++) {
            ENCODE_TABLE[idx++] = (char) i;
        }

        for(int i = 'a'; i <= 'z'; i++) {
            ENCODE_TABLE[idx++] = (char) i;
        }

        for(int i = '0'; i <= '9'; i++) {
            ENCODE_TABLE[idx++] = (char) i;
        }

        ENCODE_TABLE[idx++] = '+';
        ENCODE_TABLE[idx++] = '/';

        // Create DECODE_TABLE
        DECODE_TABLE = new byte[128];

        // Every ASCII code starts as -1, so characters outside the alphabet, '=' included, are
        // rejected during decoding.
        for(int i = 0; i < DECODE_TABLE.length; i++) {
            DECODE_TABLE[i] = -1;
        }

        for(int i = 0; i < ENCODE_TABLE.length; i++) {
            DECODE_TABLE[ENCODE_TABLE[i]] = (byte) i;
        }
    }

    /**
     * Decodes Base64 data given as a String.
     */
	public static byte[] decode(String s) {
		return decode(s.toCharArray());
	}

    /**
     * Decodes Base64 data. No blanks or line breaks are allowed within the
     * encoded input data.
     */
	public static byte[] decode(char[] chars) {
		int size = chars.length;

		// Input must be padded to a multiple of 4. Unpadded input throws even if otherwise valid.
		if (( size%4 ) != 0) {
			throw new IllegalArgumentException ("Length of Base64 encoded input string is not a multiple of 4.");
		}

		while (size > 0 && chars[size-1] == '=') {
			size--;
		}

		// Example: "TWE=" has size 3 after stripping '=', so output is 9/4 = 2 bytes.
		int    output_size = (size * 3) / 4;
		byte[] output      = new byte[output_size];
		int    output_index = 0;


		for (int i=0; i < size;) {

			char ch0;
			char ch1;
			char ch2;
			char ch3;

			ch0 = chars[i++];
			ch1 = chars[i++];

			// Characters missing after padding removal act as 'A' (value 0), so the last group
			// decodes with the same code.
			if (i < size) {
				ch2 = chars[i++];
			} else {
				ch2 = 'A';
			}

			if (i < size) {
				ch3 = chars[i++];
			} else {
				ch3 = 'A';
			}

			// Checked before indexing because the table has only 128 entries.
			if ( (ch0 > 127 ) || (ch1 > 127) || (ch2 > 127) || (ch3 > 127) ) {
				throw new IllegalArgumentException("Illegal character in Base64 encoded data." );
			}


			byte b0 = DECODE_TABLE[ch0];
			byte b1 = DECODE_TABLE[ch1];
			byte b2 = DECODE_TABLE[ch2];
			byte b3 = DECODE_TABLE[ch3];

			if ( (b0 < 0) || (b1 < 0) || (b2 < 0) || (b3 < 0) )  {
				throw new IllegalArgumentException("Illegal character in Base64 encoded data.");
			}


			output[output_index++] = (byte) (( b0 << 2) | (b1 >>> 4));

			// The output_size bound stops bytes that would come from padding.
			if (output_index < output_size) {
				output[output_index++] = (byte) ( ((b1 & 0xf) << 4) | (b2 >>> 2) );
			} else {
				continue;
			}

			if (output_index < output_size) {

				output[output_index++] = (byte) ( ((b2 & 0x3 ) << 6) | b3);
			}
		}

		return output;
	}

    /**
     * Encodes an array of bytes using the BASE64 algorithm and
     * returns the encoded data as an array of characters.
     */
    public static char[] encode(byte[] input) {
        return encode(input, input.length);
    }

    /**
     * Encodes an array of bytes, up to the specified length, using
     * the BASE64 algorithm, but does not add new line characters to the
     * encoded output.
     *
     * @param input - the bytes to encode
     * @param len - the number of bytes to encode, starting from offset 0
     *
     * @return the encoded bytes as an array of characters.
     */
    public static char[] encode(byte[] input, int len) {
        int i = 0;
        // number of significant output characters, the rest is '=' padding
        int num_chars = ((4*len+2)/3);
        char[] output = new char[num_chars + 2 - ((num_chars + 2) % 4)];
        int output_idx = 0;

        while (i < len) {

            // Masking with 0xFF treats bytes as 0..255, so negative bytes do not carry sign bits
            // into the shifts.
            int b0 = input[i++] & 0xFF;
            int b1 = i < len ? input[i++] & 0xFF : 0;
            int b2 = i < len ? input[i++] & 0xFF : 0;

            int ch0 = b0 >>> 2;
            int ch1 = ((b0 & 0x03) << 4) | (b1 >>> 4);
            int ch2 = ((b1 & 0x0F) << 2) | (b2 >>> 6);
            int ch3 = b2 & 0x3F;

            output[output_idx++] = ENCODE_TABLE[ch0];
            output[output_idx++] = ENCODE_TABLE[ch1];
            // Positions at or beyond num_chars get '=' padding instead of a table character.
            output[output_idx] = output_idx < num_chars ? ENCODE_TABLE[ch2] :  '=';
            output_idx++;
            output[output_idx] = output_idx < num_chars ? ENCODE_TABLE[ch3] :  '=';
            output_idx++;
        }

        return output;
    }
}
