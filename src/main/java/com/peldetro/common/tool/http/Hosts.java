/*
 * Host names for the SDK's HTTP calls, plus a base URL chosen by a test-host switch.
 */
package com.peldetro.common.tool.http;

public class Hosts {
    public static boolean useTestHost = true;

    public static String reportAdsSdkHost = "report-ads-sdk.adsvc.example";

    public static String iaaConfHost = "iaa-conf.adsvc.example";
    public static String iaaConfCnHost = "iaa-conf-cn.adsvc.example";

    public static String reportAdsdkHost = "report-adsdk.adsvc.example";
    public static String cStaCnHost = "c-sta-cn.adsvc.example";

    /**
     * Computed once at class initialization; reassigning useTestHost afterwards leaves baseUrl
     * unchanged.
     */
    public static String baseUrl = useTestHost ? "https://" + reportAdsSdkHost + "/" : "https://" + reportAdsdkHost + "/";
}
