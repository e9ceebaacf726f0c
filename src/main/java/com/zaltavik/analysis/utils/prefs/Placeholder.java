package com.zaltavik.analysis.utils.prefs;

/**
 * Empty class with no members; nothing refers to it.
 */
public class Placeholder {
}
