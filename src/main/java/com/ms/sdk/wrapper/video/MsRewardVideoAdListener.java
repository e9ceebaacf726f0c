package com.ms.sdk.wrapper.video;

public abstract interface MsRewardVideoAdListener
{
  public abstract void onVideoAdClicked();

  public abstract void onVideoAdClosed();

  public abstract void onVideoAdDisplayed();

  public abstract void onVideoAdDontReward(String reason);

  public abstract void onVideoAdReward();
}
