/*
 * Implements standard Base64 with the '+' and '/' alphabet and '=' padding, driven by two lookup
 * tables filled in the static initializer. encode turns each 3-byte group into 4 characters and
 * pads the last partial group. decode first strips whitespace in place and requires a multiple of
 * 4 characters. It then decodes every group except the last strictly and handles padding only in
 * the last. Bad input yields null rather than an exception.
 */
package com.zaltavik.analysis.utils.crypto;

final class Base64Codec {
    /**
     * Used as a mask to test the high (sign) bit of a byte.
     */
    private static final int SIGN = -128;
    private static final char PAD_CHAR = '=';
    /**
     * Indexed by character code; -1 marks characters outside the alphabet, '=' included, so
     * padding fails isValidBase64Char.
     */
    private static final byte[] DECODE_TABLE = new byte[128];
    private static final char[] ENCODE_TABLE = new char[64];

    static {
        int i;
        for (i = 0; i < DECODE_TABLE.length; i++) {
            DECODE_TABLE[i] = (byte) -1;
        }
        for (i = 90; i >= 65; i--) {
            DECODE_TABLE[i] = (byte) (i - 65);
        }
        for (i = 122; i >= 97; i--) {
            DECODE_TABLE[i] = (byte) ((i - 97) + 26);
        }
        for (i = 57; i >= 48; i--) {
            DECODE_TABLE[i] = (byte) ((i - 48) + 52);
        }
        DECODE_TABLE[43] = (byte) 62;
        DECODE_TABLE[47] = (byte) 63;
        for (i = 0; i <= 25; i++) {
            ENCODE_TABLE[i] = (char) (i + 65);
        }
        i = 0;
        for (int j = 26; j <= 51; j++) {
            ENCODE_TABLE[j] = (char) (i + 97);
            i++;
        }
        i = 0;
        for (int k = 52; k <= 61; k++) {
            ENCODE_TABLE[k] = (char) (i + 48);
            i++;
        }
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    private static boolean isValidBase64Char(char c) {
        // Codes of 128 or more are rejected before indexing, so the 128-entry table is never
        // overrun.
        if (c >= 128 || DECODE_TABLE[c] == (byte) -1) {
            return false;
        }
        return true;
    }

    protected static String encode(byte[] raw) {
        if (raw == null) {
            return null;
        }
        // Output length is 4 characters per started 24-bit group, e.g. 4 bytes give 32 bits, one
        // full group plus a remainder of 8, so 8 characters.
        int bitSize = raw.length * 8;
        if (bitSize == 0) {
            return "";
        }
        int r = bitSize % 24;
        int size = bitSize / 24;
        if (r != 0) {
            size++;
        }
        size *= 4;
        char[] base64 = new char[size];
        int i = 0;
        int j = 0;
        for (int k = 0; k < bitSize / 24; k++) {
            byte b1 = raw[j++];
            byte b2 = raw[j++];
            byte b3 = raw[j++];
            // b4 keeps the low 4 bits of the second byte and b5 the low 2 bits of the first, to be
            // joined with the next byte's high bits.
            byte b4 = (byte) (b2 & 15);
            byte b5 = (byte) (b1 & 3);
            // the xor clears the sign bits copied in by the arithmetic shift
            byte c1 = (byte) ((b1 & SIGN) == 0 ? b1 >> 2 : (b1 >> 2) ^ 192);
            // Example: b2 = 0xF0 is -16; -16 >> 4 is -1, and -1 ^ 240 cast to byte is 15, the true
            // high nibble.
            byte c2 = (byte) ((b2 & SIGN) == 0 ? b2 >> 4 : (b2 >> 4) ^ 240);
            byte c3 = (byte) ((b3 & SIGN) == 0 ? b3 >> 6 : (b3 >> 6) ^ 252);
            base64[i++] = ENCODE_TABLE[c1];
            // Sextet two is the first byte's low 2 bits followed by the second byte's high 4 bits.
            base64[i++] = ENCODE_TABLE[c2 | (b5 << 4)];
            base64[i++] = ENCODE_TABLE[(b4 << 2) | c3];
            base64[i++] = ENCODE_TABLE[b3 & 63];
        }
        // A remainder of 8 bits is one leftover byte, giving 2 characters and "=="; 16 bits is two
        // bytes, giving 3 characters and one "=".
        if (r == 8) {
            byte b1 = raw[j];
            byte b5 = (byte) (b1 & 3);
            byte c1 = (byte) ((b1 & SIGN) == 0 ? b1 >> 2 : (b1 >> 2) ^ 192);
            base64[i++] = ENCODE_TABLE[c1];
            base64[i++] = ENCODE_TABLE[b5 << 4];
            base64[i++] = PAD_CHAR;
            base64[i] = PAD_CHAR;
        } else if (r == 16) {
            byte b1 = raw[j];
            byte b2 = raw[j + 1];
            byte b4 = (byte) (b2 & 15);
            byte b5 = (byte) (b1 & 3);
            byte c1 = (byte) ((b1 & SIGN) == 0 ? b1 >> 2 : (b1 >> 2) ^ 192);
            byte c2 = (byte) ((b2 & SIGN) == 0 ? b2 >> 4 : (b2 >> 4) ^ 240);
            base64[i++] = ENCODE_TABLE[c1];
            base64[i++] = ENCODE_TABLE[(b5 << 4) | c2];
            base64[i++] = ENCODE_TABLE[b4 << 2];
            base64[i] = PAD_CHAR;
        }
        return new String(base64);
    }

    /**
     * Returns null for null input, for a whitespace-stripped length not divisible by 4, and for
     * any invalid or misplaced character.
     */
    protected static byte[] decode(String s) {
        if (s == null) {
            return null;
        }
        char[] base64 = s.toCharArray();
        int len = stripWhitespace(base64);
        if (len % 4 != 0) {
            return null;
        }
        int i;
        i = len / 4;
        if (i == 0) {
            return new byte[0];
        }
        // Sized for three bytes per group; a padded ending copies into a shorter array below.
        byte[] r = new byte[(i * 3)];
        int j = 0;
        int k = 0;
        int pos = 0;
        // Every group but the last must be four alphabet characters, so an '=' anywhere before the
        // final group makes the whole input invalid.
        for (; j < i - 1; j++) {
            char c0 = base64[k++];
            if (!isValidBase64Char(c0)) {
                return null;
            }
            char c1 = base64[k++];
            if (!isValidBase64Char(c1)) {
                return null;
            }
            char c2 = base64[k++];
            if (!isValidBase64Char(c2)) {
                return null;
            }
            char c3 = base64[k++];
            if (!isValidBase64Char(c3)) {
                return null;
            }
            byte b0 = DECODE_TABLE[c0];
            byte b1 = DECODE_TABLE[c1];
            byte b2 = DECODE_TABLE[c2];
            byte b3 = DECODE_TABLE[c3];
            // Rebuilds three bytes from four 6-bit values: 6+2 bits, 4+4 bits, then 2+6 bits.
            r[pos++] = (byte) ((b0 << 2) | (b1 >> 4));
            r[pos++] = (byte) (((b1 & 15) << 4) | ((b2 >> 2) & 15));
            r[pos++] = (byte) ((b2 << 6) | b3);
        }
        // the last quantum may carry padding
        char c0 = base64[k++];
        if (isValidBase64Char(c0)) {
            char c1 = base64[k++];
            if (isValidBase64Char(c1)) {
                byte b0 = DECODE_TABLE[c0];
                byte b1 = DECODE_TABLE[c1];
                // k is not advanced for the last two characters because nothing is read after
                // them.
                char c2 = base64[k];
                char c3 = base64[k + 1];
                if (isValidBase64Char(c2) && isValidBase64Char(c3)) {
                    byte b2 = DECODE_TABLE[c2];
                    byte b3 = DECODE_TABLE[c3];
                    r[pos] = (byte) ((b0 << 2) | (b1 >> 4));
                    r[pos + 1] = (byte) (((b1 & 15) << 4) | ((b2 >> 2) & 15));
                    r[pos + 2] = (byte) (b3 | (b2 << 6));
                    return r;
                }
                byte[] decoded;
                if (isPadChar(c2) && isPadChar(c3)) {
                    // For "xx==" the unused low 4 bits of the second sextet must be zero. Example:
                    // "QQ==" has b0 = b1 = 16, 16 & 15 is 0, and the byte is (16 << 2) | (16 >> 4)
                    // = 65.
                    if ((b1 & 15) != 0) {
                        return null;
                    }
                    // After the loop j equals groups minus one, so j * 3 bytes are already written
                    // and pos equals j * 3.
                    decoded = new byte[((j * 3) + 1)];
                    System.arraycopy(r, 0, decoded, 0, j * 3);
                    decoded[pos] = (byte) ((b0 << 2) | (b1 >> 4));
                    return decoded;
                }
                // For "xxx=" two bytes remain, and the third sextet's unused low 2 bits must be
                // zero.
                if (!isPadChar(c2) && isPadChar(c3)) {
                    byte b2 = DECODE_TABLE[c2];
                    if ((b2 & 3) != 0) {
                        return null;
                    }
                    decoded = new byte[((j * 3) + 2)];
                    System.arraycopy(r, 0, decoded, 0, j * 3);
                    decoded[pos] = (byte) ((b0 << 2) | (b1 >> 4));
                    decoded[pos + 1] = (byte) (((b2 >> 2) & 15) | ((b1 & 15) << 4));
                    return decoded;
                }
                // Any other mix of padding in the last group, such as "x=y=", is rejected.
                return null;
            }
        }
        return null;
    }

    /**
     * Compacts the array in place and returns the new logical length; characters past that length
     * are left as stale data.
     */
    private static int stripWhitespace(char[] data) {
        if (data == null) {
            return 0;
        }
        int size = data.length;
        int i = 0;
        int j = 0;
        while (i < size) {
            if (!isWhitespaceChar(data[i])) {
                data[j] = data[i];
                j++;
            }
            i++;
        }
        return j;
    }

    private static boolean isPadChar(char c) {
        return c == PAD_CHAR;
    }

    private static boolean isWhitespaceChar(char c) {
        // Treats space, carriage return, line feed and tab as whitespace.
        return c == ' ' || c == 13 || c == 10 || c == 9;
    }
}
