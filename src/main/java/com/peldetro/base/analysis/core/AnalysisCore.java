package com.peldetro.base.analysis.core;

import android.content.Context;

import com.zaltavik.analysis.controller.AnalysisController;

/**
 * The base analysis copy's core: the analytics engine's controller, which keeps the config, the
 * context and the user id.
 */
public class AnalysisCore {
    /**
     * This is an eager singleton, and every method delegates to the engine controller's single
     * instance.
     */
    private static final AnalysisCore instance = new AnalysisCore();

    public static AnalysisCore getInstance() {
        return instance;
    }

    /**
     * The config text goes unchanged to the engine, which stores it.
     */
    public void handleConfig(String config) {
        AnalysisController.getInstance().saveConfig(config);
    }

    public Context getContext() {
        return AnalysisController.getInstance().getContext();
    }

    public void setUserId(String userId) {
        AnalysisController.getInstance().setUserId(userId);
    }
}
