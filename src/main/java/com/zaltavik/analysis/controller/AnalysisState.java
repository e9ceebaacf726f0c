package com.zaltavik.analysis.controller;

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

}
