package com.ms.sdk.wrapper.video;

public interface MsRewardVideoAdListener
{
  void onVideoAdClicked();

  void onVideoAdClosed();

  void onVideoAdDisplayed();

  void onVideoAdDontReward(String reason);

  void onVideoAdReward();

  /** The ad could not be shown; nothing opened. Listeners that do not need it may leave it. */
  default void onVideoAdShowFail(String reason)
  {
  }
}
