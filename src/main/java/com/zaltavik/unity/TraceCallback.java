/*
 * Callback contract for passing an event name, data and extra text back.
 */
package com.zaltavik.unity;

/**
 * Unity 的回调接口
 */

public interface TraceCallback {

	public abstract void sendTraceData(String eventName, String data, String extra);

}
