/*
 * Callback reporting either a JSON conversion-data string or an error message.
 */
package com.zaltavik.analysis.basicdata.conversion;

public interface AFConversionDataResultListener {
	public void onSuccess(String convertionDataJson);

	public void onFail(String error);
}
