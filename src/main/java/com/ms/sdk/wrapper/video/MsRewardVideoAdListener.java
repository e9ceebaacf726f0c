package com.ms.sdk.wrapper.video;

public abstract interface MsRewardVideoAdListener
{
  public abstract void onVideoAdClicked();

  public abstract void onVideoAdClosed();

  public abstract void onVideoAdDisplayed();

  public abstract void onVideoAdDontReward(String reason);

  public abstract void onVideoAdReward();

  /** The ad could not be shown; nothing opened. Listeners that do not need it may leave it. */
  public default void onVideoAdShowFail(String reason)
  {
  }
}
