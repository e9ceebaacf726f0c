package com.peldetro.base.analysis.lifecycle.state;

/**
 * Hears when the app can reach its servers again (foreground true), so pending requests restart.
 */
public interface ActivityStateListener {
    /**
     * When called from ListenerRegistry, inputMethodShown is always false.
     */
    void onStateChanged(boolean foreground, boolean inputMethodShown);
}
