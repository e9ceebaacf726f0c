package com.zaltavik.analysis.strings;

/**
 * The decoder behind StringTable. Its strings are not decoded in this build: LazyStringCache holds
 * the SDK's strings, and nothing calls StringTable.
 */
class StringDecoder {
    static String decode(int[] table, int key) {
        // Every call fails at once. The arguments are never read.
        throw new UnsupportedOperationException("StringTable is not decoded in this build; use LazyStringCache");
    }
}
