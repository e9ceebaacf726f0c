/*
 * Holds named strings in public static fields that are not final, so any code can reassign one at
 * run time and every later reader sees the new value. The fields group into header names and
 * values, response and storage keys, user id messages, and package, class, method and service
 * names.
 */
package com.peldetro.base.analysis.strings;

/**
 * The base analysis copy's strings; the keys and names agree with the analytics engine's
 * (LazyStringCache), whose server and preferences it shares.
 */
public class StringCache {
    /**
     * The content type fields come as a pair, one for GET and one for POST; the POST one is the
     * form-encoded type, and both name UTF-8 as the charset.
     */
    public static String HEADER_CONTENT_TYPE = "Content-Type";
    public static String GET_CONTENT_TYPE = "text/plain; charset=UTF-8";
    public static String POST_CONTENT_TYPE = "application/x-www-form-urlencoded; charset=UTF-8";
    public static String HEADER_ACCEPT = "Accept";
    public static String ACCEPT_VALUE = "application/json";
    public static String HEADER_USER_AGENT = "User-Agent";
    public static String USER_AGENT_VALUE = "ALYAnalysis/4001 (Android)";
    public static String HEADER_EXTRA = "X-Extra";
    public static String KEY_SUCCESS = "success";
    public static String KEY_USER_ID = "uid";
    public static String KEY_CODE = "code";
    public static String ACTION_USER_ID = "com.zaltavik.analysis.USER_ID";
    public static String EXTRA_USER_ID = "user_id";
    public static String KEY_STORAGE = "aly_register_result";
    public static String CATEGORY_USER_ID = "aly_register";
    public static String MSG_USER_ID_OK = "register_ok";
    public static String MSG_USER_ID_FAILED = "register_fail";
    public static String probePackageName = "com.android.vending";
    /**
     * These four fields name a service action, the package that hosts it and the interface
     * descriptor it answers with, plus the message text for when the service cannot be used.
     */
    public static String oaidServiceAction = "com.google.android.gms.ads.identifier.service.START";
    public static String oaidServicePackage = "com.google.android.gms";
    public static String oaidInterfaceDescriptor = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    public static String oaidUnavailableMessage = "advertising id service unavailable";
    public static String storageVolumeClassName = "android.os.storage.StorageVolume";
    public static String volumeListMethodName = "getVolumeList";
    public static String volumePathMethodName = "getPath";
    public static String volumeRemovableMethodName = "isRemovable";
}
