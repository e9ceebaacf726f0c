/*
 * Stand-in for Google Play billing (not on this host): one purchase, read from the purchase JSON
 * that the store signed.
 */
package com.android.trivialdrivesample.util;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    final String mSku;
    final String mDeveloperPayload;
    final String mToken;
    String mOriginalJson;
    String mSignature;

    /**
     * This stub reads only productId, developerPayload and purchaseToken from the JSON, unlike the
     * sample's Purchase, which also parses order, time and state.
     */
    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        JSONObject o = new JSONObject(jsonPurchaseInfo);
        mOriginalJson = jsonPurchaseInfo;
        mSignature = signature;
        mSku = o.optString("productId");
        mDeveloperPayload = o.optString("developerPayload");
        mToken = o.optString("purchaseToken");
    }

    public String getSku() {
        return mSku;
    }

    public String getDeveloperPayload() {
        return mDeveloperPayload;
    }

    public String getOriginalJson() {
        return mOriginalJson;
    }

    public String getSignature() {
        return mSignature;
    }

    @Override
    public String toString() {
        return "PurchaseInfo:" + mOriginalJson;
    }
}
