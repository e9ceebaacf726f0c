/*
 * Sets the slot held by a RemoveAdViewTask to GONE; it runs as the delayed last step when a banner
 * slot is emptied.
 */
package com.ms.sdk.unity;

import android.view.View;

class HideViewTask implements Runnable{
    final RemoveAdViewTask task;
    
    HideViewTask(final RemoveAdViewTask task){
        this.task = task;
    }

    @Override
    public void run() {
        task.group.setVisibility(View.GONE);
       MsPolyProxy.unityLogi("banner ====>", "removeAdViewFrom did setVisibility(GONE) ");
    }
 }
