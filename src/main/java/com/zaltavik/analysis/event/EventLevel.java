/*
 * Event priorities from high to low, built with levels 3, 2 and 1.
 */
package com.zaltavik.analysis.event;

public enum EventLevel {
    ALYEventLevel_High_Prority(3),
    ALYEventLevel_Mid_Prority(2),
    ALYEventLevel_Low_Prority(1);

    private int level;

    EventLevel(int i) {
        level = i;
    }
}
