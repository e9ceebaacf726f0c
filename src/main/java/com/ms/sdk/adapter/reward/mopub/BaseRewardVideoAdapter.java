package com.ms.sdk.adapter.reward.mopub;

import com.ms.sdk.adapter.BaseAdAdapter;
import com.ms.sdk.adapter.common.MsAdType;

public abstract class BaseRewardVideoAdapter extends BaseAdAdapter {
    /**
     * -1 means no event yet; resetLastEventTime uses -2 so the two states stay distinguishable.
     */
    protected long lastEventTime = -1;
    @Override
    public MsAdType getAdType()
    {
        return MsAdType.REWARDVIDEO;
    }

    /** When the last load started, in ms; 0 before any load. */
    protected long loadStartTime;

    /** Milliseconds since the last load started: its duration, when asked as the load succeeds. */
    public long getLoadDuration() {
        return loadStartTime == 0 ? 0 : System.currentTimeMillis() - loadStartTime;
    }

    public void resetLastEventTime() {
        lastEventTime=-2;
    }

    public long getLastEventTime(){
        return lastEventTime;
    }
}
