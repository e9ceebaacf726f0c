/*
 * Runs on the UI thread to empty a banner slot. It clears the slot's animation, background and
 * children and requests a layout, then after 50 ms passes itself to HideViewTask, which sets the
 * slot GONE. Any exception is printed and swallowed.
 */
package com.ms.sdk.unity;

import android.os.Build;
import android.view.ViewGroup;

import com.peldetro.common.adsdk.identity.ThreadUtils;

class RemoveAdViewTask implements Runnable{
    final ViewGroup group;
    RemoveAdViewTask(MsSDKUnityBannerImpl unityBannerImpl,final ViewGroup group){
        this.group = group;
    }
    @Override
    public void run() {
         try {
             MsPolyProxy.unityLogi("banner ====>","removeAdViewFrom getChildCount:" + group.getChildCount());
             group.clearAnimation();
             // setBackground exists only from API 16, so older devices keep their background.
             if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                 group.setBackground(null);
             }
             group.removeAllViews();
             group.requestLayout();
             ThreadUtils.postToMainDelayed(new HideViewTask(this), 50);
         } catch (Throwable e) {
             e.printStackTrace();
         }
    }
 }
