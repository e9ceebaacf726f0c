/*
 * Turns an int array into a string: each int is reduced to one byte, and the bytes are decoded
 * with the platform default charset. A null or empty array gives an empty string.
 */
package com.ms.sdk.string;

class StringConvert {

    static String convert(int[] data, int hex) {
        if (data != null && data.length != 0) {
            byte[] result = new byte[data.length];

            for(int i = 0; i < data.length; ++i) {
                // Only the last four decimal digits count: the thousands digit picks the rule and
                // the other three digits are the value. For example, 2130 gives part1 2 and part2
                // 130, so the byte is 130 / 2 = 65; 70 with hex 3 gives 70 - 3 = 67.
                int c = data[i] % 10000;
                int part1 = c / 1000;
                int part2 = c % 1000;
                if (part1 == 0) {
                    result[i] = (byte)(part2 - hex);
                } else {
                    result[i] = (byte)(part2 / part1);
                }
            }

            return new String(result);
        } else {
            return "";
        }
    }
}
