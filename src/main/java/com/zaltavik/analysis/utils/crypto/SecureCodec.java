/*
 * Encrypts a string for transport. encodeWithKey Base64-encodes the UTF-8 value, then
 * cryptWithMode derives keys from MD5 digests of the given key, runs an RC4-style stream cipher
 * over a checksummed plaintext, and Base64-encodes the result with Base64Codec. A 4-character salt
 * taken from the current time is prepended, so the same input encrypts differently from call to
 * call. The DECODE branch reads that salt back and accepts the text only if the zero header and
 * checksum match; the public entry returns null on failure.
 */
package com.zaltavik.analysis.utils.crypto;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SecureCodec {

    /**
     * Returns 32 lowercase hex characters of the MD5 of the platform-default-charset bytes, or
     * null if MD5 is unavailable.
     */
    private static String digestHex(String message) {
        MessageDigest alg;
        try {
            alg = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
            return null;
        }
        alg.update(message.getBytes());
        byte[] digesta = alg.digest();
        return toHexString(digesta);
    }

    private static String digestLong(long val) {
        String content = String.valueOf(val);
        return digestHex(content);
    }

    private static String base64DecodeToString(String msg) {
        try {
            return new String(Base64Codec.decode(msg));
        } catch (Exception el) {
            return el.getMessage();
        }
    }

    private static String base64EncodeToString(String key) {
        try {
            return new String(Base64Codec.encode(key.getBytes()));
        } catch (OutOfMemoryError e) {
            return null;
        } catch (Throwable t) {
            return null;
        }
    }

    private static String toHexString(byte b[]) {
        StringBuffer hexString = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            // Masking with 255 keeps negative bytes positive, and single digits get a leading
            // zero, e.g. 0x0A becomes "0a".
            String plainText = Integer.toHexString(b[i] & 255);
            if (plainText.length() == 1) {
                hexString.append("0");
                hexString.append(plainText);
            } else {
                hexString.append(plainText);
            }
        }
        return hexString.toString();
    }

    private static String substringAt(String content, int b, int length) {
        return content.substring(b, b + length);
    }

    /**
     * A positive b drops that many leading characters, and a negative b keeps that many trailing
     * ones: lastChars("abcdef", -4) is "cdef".
     */
    private static String lastChars(String content, int b) {
        if (b > 0) {
            return content.substring(b);
        }
        return content.substring(content.length() + b);
    }

    private static long currentTime() {
        return System.currentTimeMillis();
    }

    private static String lastTenDigits(String content, long microsec) {
        // The content argument is overwritten and not used; the number is zero-padded to 10
        // digits, so 0 becomes "0000000000".
        content = String.format("%010d", microsec);
        return content.substring(content.length() - 10);
    }

    private static String rc4Crypt(String content, String op, String key) {
        return cryptWithMode(content, op, key, 0);
    }

    private static String cryptWithMode(String content, String op, String key, int expiry) {
        int i;
        // The key's MD5 is split into two 16-character halves, each hashed again: keya feeds the
        // cipher key and keyb the checksum.
        String ckey = digestHex(key);
        String keya = digestHex(ckey.substring(0, 16));
        String keyb = digestHex(ckey.substring(16, 32));
        String keyc = substringAt(content, 0, 4);
        // When encoding, the salt is the last 4 hex characters of the MD5 of the current
        // millisecond time; when decoding, it is the first 4 characters of the input.
        String timeKey = lastChars(digestLong(currentTime()), -4);
        if (!op.equals("DECODE")) {
            keyc = timeKey;
        }
        // Always 64 hex characters: keya plus the MD5 of keya joined with the salt.
        String cryptkey = keya + digestHex(keya + keyc);
        int key_length = cryptkey.length();
        // Encoding builds ten zeros, then 16 hex characters of MD5(content + keyb), then the
        // content; decoding Base64-decodes everything after the 4-character salt.
        content = op.equals("DECODE") ? base64DecodeToString(lastChars(content, 4)) : lastTenDigits("", 0) + substringAt(digestHex(content + keyb), 0, 16) + content;
        int string_length = content.length();
        StringBuffer result = new StringBuffer();
        int[] box = new int[256];
        for (i = 0; i < 256; i++) {
            box[i] = i;
        }
        int[] rndkey = new int[256];
        // Repeats the 64-character key cyclically to fill 256 slots before the permutation is
        // shuffled.
        for (i = 0; i <= 255; i++) {
            rndkey[i] = cryptkey.charAt(i % key_length);
        }
        int j = 0;
        for (i = 0; i < 256; i++) {
            j = ((j + box[i]) + rndkey[i]) % 256;
            int tmp = box[i];
            box[i] = box[j];
            box[j] = tmp;
        }
        j = 0;
        int a = 0;
        // Each step advances the state and XORs one character with the next keystream value, so
        // the same routine both encrypts and decrypts.
        for (i = 0; i < string_length; i++) {
            a = (a + 1) % 256;
            j = (box[a] + j) % 256;
            int tmp = box[a];
            box[a] = box[j];
            box[j] = tmp;
            result.append((char) (content.charAt(i) ^ box[(box[a] + box[j]) % 256]));
        }
        if (op.equals("DECODE")) {
            String retStr = result.substring(0, result.length());
            // Accepts only when the first 10 characters parse to 0 and the next 16 match the
            // checksum recomputed over the text after position 26.
            if (Integer.parseInt(substringAt(retStr, 0, 10)) == 0 && substringAt(retStr, 10, 16).equals(substringAt(digestHex(lastChars(retStr, 26) + keyb), 0, 16))) {
                return lastChars(retStr, 26);
            }
            return "";
        }
        // The salt travels in clear in front so the DECODE branch can rebuild the same cipher key.
        return keyc + base64EncodeToString(result.toString());
    }

    public static String encodeDefault(String value) {
        return encodeWithKey(value, "");
    }

    public static String encodeWithKey(String value, String key) {
        String rcStr = null;
        try {
            // Base64.DEFAULT inserts line breaks and a trailing newline, and these are encrypted
            // along with the value.
            rcStr = Base64.encodeToString(value.getBytes("utf-8"), Base64.DEFAULT);
            rcStr = rc4Crypt(rcStr, "ENCODE", key + "");
        } catch (Throwable e) {
            e.printStackTrace();
            rcStr = null;
        }
        return rcStr;
    }

}
