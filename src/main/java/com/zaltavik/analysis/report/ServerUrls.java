/*
 * Holds the fixed server endpoints used by the analytics code and picks between hosts at run time.
 * The log and register getters each return one of two hosts depending on the ALYSDKConstant flag.
 * The feature and config getters always return a single address, and the config getter returns the
 * backup config address rather than CONFIG_URL.
 */
package com.zaltavik.analysis.report;

import com.zaltavik.analysis.sdk.api.ALYSDKConstant;

/**
 * 服务器地址
 */
public class ServerUrls {

    /**
     * 日志正式地址
     */
    public static final String LOG_URL = "https://c-sta.tracker.example/log";

    /**
     * 日志测试地址
     */
    public static final String TEST_LOG_URL = "https://sta-test.tracker.example/log";

    /**
     * 版本配置文件的地址。
     */
    public static final String CONFIG_URL = "http://ecs-hk-01.tracker.example:99/tracking_sdk_conf.lua";
    
    /**
     * Install url
     */
    public static final String INSTALL_REPORT_KEY ="SHARE_HANCE_KEY_INSTALL_REPORT";
	/**
	 * The key declared just above is a plain name string, not an address; this constant is the
	 * install endpoint.
	 */
	public static final String INSTALL_URL = "https://stat.tracker.example/install";
    
    /**
     * google 外链上报
     */
    public static final String GOOGLE_DIRECT_URL = "https://ssl08.tracker.example/p/ggdirect";
    
    /**
     * 备份的配置文件地址。
     */
    public static final String CONFIG_URL_BACKUP = "https://i.tracker.example/tracking_sdk_conf.lua";

    /**
     * 获取账户信息的地址。
     */
    public static final String ACCOUNT_TRACE_URL = "https://accountkit.tracker.example/v1.0/account/trace";
    
    /**
     * 日志上报地址
     */
    public static String getLogUrl(){
    	// ReportSender appends its query string to this value with ?, since neither choice already
    	// contains one.
    	return (ALYSDKConstant.ENABLED ? LOG_URL:"https://c-sta-cn.tracker-cn.example/log");
    }
    
    /**
     * 账号注册地址
     */
    public static String getRegisterUrl(){
    	return (ALYSDKConstant.ENABLED ? "https://a-sta.tracker.example/userRegister":"https://a-sta-cn.tracker-cn.example/userRegister");
    }
    
    /**
     * 获取新功能开关状态
     */
    public static String getFeatureUrl(){
    	return "https://feature-data.tracker.example/pub/fetchUbtFeatures";
    }
    
    /**
     * 获取配置urls
     */
    public static String getConfigUrl(){
    	// CONFIG_URL is not returned here; only the backup address is handed out.
    	return CONFIG_URL_BACKUP;
    }
}
