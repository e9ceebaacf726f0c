package com.zaltavik.analysis.controller;

import com.zaltavik.analysis.analysiscore.BuildConfig;

import java.util.Map;

public class AnalysisState {
  public String userId;
  public String channel;
  public String appKey;
  public String customerId;
  public Map<String, String> extraConfig;

  public Map<String, Object> configMap;

  /** 上次同步时间 */
  public long lastRefreshTime;
  /** 当前版本号 */
  public int packageVersion;

  public boolean privacyDisabled;

  public int sdkVersion = BuildConfig.VERSION_CODE;
  /** Read by the request builders; nothing sets them, so they are sent empty or left out. */
  public int platform;
  public String version;
  public String token;
  public int priority;
  public int type;
  public String promotion;
  public Map<String, String> properties;

}
