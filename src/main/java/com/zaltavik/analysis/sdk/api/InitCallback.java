/*
 * Callback handed to AnalysisApi.start and passed on to the controller.
 */
package com.zaltavik.analysis.sdk.api;

public interface InitCallback {
    void doSomethingAfterInit();

    void doBackgroundOnInting(String did, String openId);

    boolean isApkPromotion();
}
