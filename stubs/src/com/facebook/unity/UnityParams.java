/*
 * Stand-in for the Facebook Unity wrapper's UnityParams (outside code): message parameters that
 * go to Unity as one JSON object.
 */
package com.facebook.unity;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.Map;

public class UnityParams {
    private final JSONObject json;

    public UnityParams(Map<String, Serializable> map) {
        json = new JSONObject(map);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
