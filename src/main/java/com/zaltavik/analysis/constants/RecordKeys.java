package com.zaltavik.analysis.constants;

import com.zaltavik.analysis.strings.LazyStringCache;

/**
 * Keys of a queued row's map, as the event queue fills it from the ID and value columns.
 */
public class RecordKeys {
    /**
     * Copied from LazyStringCache once, when this class is initialised. Later changes to those
     * fields do not reach these keys.
     */
    public static final String KEY_ID = LazyStringCache.cachedString149;
    public static final String KEY_DATA = LazyStringCache.cachedString151;
}
