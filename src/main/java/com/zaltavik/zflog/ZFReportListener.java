package com.zaltavik.zflog;

/**
 * Hears each step of a log report (its params, waiting, giving up, the result) as a label and text.
 */
public interface ZFReportListener {
    void onReport(String key, String content);
}
