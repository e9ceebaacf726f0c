/*
 * Shows, hides and removes banner ads for a Unity game in two floating panel windows, one at the
 * top and one at the bottom of the screen. Each placement id maps to one banner wrapper in
 * wrapperMap, and each slot's FrameLayout stores in its tag the id of the placement that owns it.
 * Banner display and click events come back through innerCallback, which attaches a newly
 * displayed view to its slot and forwards displays and clicks to Unity through polyProxyCallback.
 * The topHidden and bottomHidden flags record what the game last asked for, so late displays and
 * focus changes hide a slot again if the game asked for it hidden. Window layout updates run after
 * a delay and only while the app has focus; pending flags let onApplicationFocus redo them later.
 * Most view work returns early until setGameActivity has supplied a live activity.
 */
package com.ms.sdk.unity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.FrameLayout;

import com.ms.sdk.log.DebugLog;
import com.ms.sdk.log.FeatureFlags;
import com.ms.sdk.string.AdsStrTable;
import com.ms.sdk.wrapper.banner.BannerAd;
import com.ms.sdk.wrapper.banner.MsBannerAdListener;
import com.peldetro.common.adsdk.identity.ThreadUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MsSDKUnityBannerImpl {
	/**
	 * Held weakly, so callers check both the reference and get() before any UI work.
	 */
	private WeakReference<Activity> gameActivityRef;
	private MsPolyProxyCallback polyProxyCallback;
	
	/**
	 * Window root for a slot, created on the UI thread by createBannerLayout. It stays null until
	 * then, and is set back to null if adding the window fails. Its tag holds the placement id
	 * that currently owns the slot.
	 */
	private FrameLayout topBannerLayout;
	private FrameLayout bottomBannerLayout;
	/**
	 * Position codes. showBannerAt compares against the literals 0 and 1, so these values must
	 * stay 0 and 1.
	 */
	protected static final int Banner_Layout_Top = 0;
    protected static final int Banner_Layout_Bottom = 1;
    /**
     * Static and written only by onApplicationFocus. While it is false, the delayed layout
     * runnables skip their work and leave their pending flag set.
     */
    protected static boolean isAppFocus = false;
    
	/**
	 * Records what the game last asked for, separate from the view's real visibility. Hide and
	 * remove set it true, show sets it false, and late displays and focus changes check it.
	 */
	private boolean bottomHidden;
    private boolean topHidden;

	/**
	 * Holds one wrapper per placement id. showBanner adds entries and removeBanner removes them;
	 * both lock the map so each check-then-get or check-then-remove happens as one step.
	 */
	private final Map<String ,UpInnerBannerWrapper> wrapperMap = new ConcurrentHashMap<>(2);// placeId -> wrapper
    /**
     * Counts the bottom-layout retries made while the screen size disagrees with the expected
     * orientation. Retries stop once it passes 30, and it is reset only while the app lacks focus.
     */
    private int updateRetryCount;
    /**
     * The one queued bottom-layout retry from scheduleBottomUpdate. Each new schedule cancels and
     * replaces it, and it is cleared when it runs.
     */
    private Runnable pendingTopUpdate;
	/**
	 * Set when a delayed layout update is requested and cleared only when that update runs with
	 * focus; onApplicationFocus replays the update for any slot still pending.
	 */
	private boolean topLayoutPending;
	private boolean bottomLayoutPending;
    /**
     * Y offset for the top window. updateTopViewLayout sets it to the notch height in portrait and
     * resets it to 0 in landscape.
     */
    private int topPadding;
    
    /**
     * Shared by every wrapper. It turns SDK display and click events into slot view changes and
     * Unity messages.
     */
    private UpInnerBannerWrapper.InnerCallback innerCallback = new UpInnerBannerWrapper.InnerCallback() {
		
		@Override
		public boolean existWrapperByPlaceid(String placeid) {
            // Lets a wrapper drop its display events once removeBanner has taken it out of the
            // map.
            boolean exist = wrapperMap != null && placeid != null && wrapperMap.get(placeid) != null;
            MsPolyProxy.unityLogi("banner ====>","exist cpPlaceId:" + placeid +",exist: "+ exist);
            return exist;
		}
		
		@Override
		public void onBannerDisplayed(UpInnerBannerWrapper wrapper) {
			// onDisplayed sets this flag before calling here. If it is false, showBanner or an
			// earlier call has already used this display.
			if (!wrapper.displayed) {
                return;
            }
            // If the matching slot window does not exist yet, nothing is attached and displayed
            // stays true, so showBanner can attach the view later.
            if (wrapper.bannerPosition == MsSDKUnityBannerImpl.Banner_Layout_Top && MsSDKUnityBannerImpl.this.topBannerLayout != null) {
                // The game asked for this slot to be hidden. A slot that is showing anyway is
                // force-hidden again, and the banner is not attached.
                if (MsSDKUnityBannerImpl.this.topHidden) {
                    if (MsSDKUnityBannerImpl.this.isViewGroupVisible(MsSDKUnityBannerImpl.this.topBannerLayout)) {
                        MsSDKUnityBannerImpl.this.requestHideBanner(MsSDKUnityBannerImpl.Banner_Layout_Top, true);	
                    }
                    MsPolyProxy.unityLogi("banner ====>","top banner is hidden, don't to show it, cpid:" + wrapper.cpPlaceId);
                    return;
                }
                // Only the placement recorded in the slot's tag may put its view there; a display
                // from any other placement is ignored.
                Object objTag = MsSDKUnityBannerImpl.this.topBannerLayout.getTag();
                if (objTag == null || !(objTag instanceof String)) {
                    MsPolyProxy.unityLogi("banner ====>","onBannerDisplayed not exist tag value at cpid:" + wrapper.cpPlaceId);
                    return;
                }
                if (!objTag.equals(wrapper.cpPlaceId)) {
                    MsPolyProxy.unityLogi("banner ====>","onBannerDisplayed don't addAdView tagid" + objTag +" unequals  cpid:" + wrapper.cpPlaceId);
                    return;
                }
                // Clearing displayed marks this display as used, and that is also what lets the
                // DidShow message below go out.
                wrapper.displayed = false;
                MsSDKUnityBannerImpl.this.addAdView(MsSDKUnityBannerImpl.this.topBannerLayout, wrapper.getBannerView(), MsSDKUnityBannerImpl.Banner_Layout_Top, wrapper.cpPlaceId);
                // The window layout update is delayed so the new view has a size before it is
                // positioned.
                MsSDKUnityBannerImpl.this.delayUpdateTopView(MsSDKUnityBannerImpl.this.topBannerLayout, Gravity.CENTER_HORIZONTAL|Gravity.TOP);
            } else if (wrapper.bannerPosition == MsSDKUnityBannerImpl.Banner_Layout_Bottom && MsSDKUnityBannerImpl.this.bottomBannerLayout != null) {
                if (MsSDKUnityBannerImpl.this.bottomHidden) {
                    if (MsSDKUnityBannerImpl.this.isViewGroupVisible(MsSDKUnityBannerImpl.this.bottomBannerLayout)) {
                        MsSDKUnityBannerImpl.this.requestHideBanner(MsSDKUnityBannerImpl.Banner_Layout_Bottom, true);	
                    }
                    MsPolyProxy.unityLogi("banner ====>","bottom banner is hidden, don't to show it, cpid:" + wrapper.cpPlaceId);
                    return;
                }
                Object objTag = MsSDKUnityBannerImpl.this.bottomBannerLayout.getTag();
                if (objTag == null || !(objTag instanceof String)) {
                    MsPolyProxy.unityLogi("banner ====>","onBannerDisplayed not exist tag value at cpid:" + wrapper.cpPlaceId);
                    return;
                }
                if (!objTag.equals(wrapper.cpPlaceId)) {
                    MsPolyProxy.unityLogi("banner ====>","onBannerDisplayed don't addAdView tagid" + objTag +" unequals  cpid:" + wrapper.cpPlaceId);
                    return;
                }
                wrapper.displayed = false;
                MsSDKUnityBannerImpl.this.addAdView(MsSDKUnityBannerImpl.this.bottomBannerLayout, wrapper.getBannerView(), MsSDKUnityBannerImpl.Banner_Layout_Bottom, wrapper.cpPlaceId);
                MsSDKUnityBannerImpl.this.delayUpdateBottomView(MsSDKUnityBannerImpl.this.bottomBannerLayout, Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
            }
			 // True only when a branch above attached the view and cleared displayed. After an
			 // early return, or when no slot matched, displayed stays true and no message is sent.
			 if (MsSDKUnityBannerImpl.this.polyProxyCallback != null && !wrapper.displayed) {
				 MsSDKUnityBannerImpl.this.polyProxyCallback.invokeUnitySendMessage(
						 AdsStrTable.Function_Banner_DidShow, AdsStrTable.UNITY_Banner_SHOW_LOG + wrapper.cpPlaceId , wrapper.cpPlaceId);
	         }
		}
		
		@Override
		public void onBannerClick(UpInnerBannerWrapper wrapper) {
			// Clicks are forwarded to Unity without any slot-owner or hidden check.
			if (MsSDKUnityBannerImpl.this.polyProxyCallback != null) {
				MsSDKUnityBannerImpl.this.polyProxyCallback.invokeUnitySendMessage(
						AdsStrTable.Function_Banner_DidClick,AdsStrTable.UNITY_Banner_CLICK_LOG + wrapper.cpPlaceId,wrapper.cpPlaceId);
	         }
		}
	};





	/**
	 * One banner placement. The BannerAd registers itself as its own listener and adds its slot
	 * position, its placement id, a displayed flag and the shared callback.
	 */
	private static class UpInnerBannerWrapper extends BannerAd implements MsBannerAdListener {
		
		/**
		 * These fields are set by showBanner right after construction. Until then callback is
		 * null, so events are dropped, but a display still sets displayed.
		 */
		int bannerPosition;
        String cpPlaceId;
        /**
         * True from the SDK's display event until the view is attached to a slot; both showBanner
         * and onBannerDisplayed read it and clear it.
         */
        boolean displayed;
        InnerCallback callback;

        public UpInnerBannerWrapper(Activity activity,String cpid) {
            super(activity,cpid);
            // The wrapper listens to its own ad so it can pass itself, with its placement and
            // position, along with each event.
            super.setBannerAdListener(this);
        }

        protected static interface InnerCallback {
            void onBannerDisplayed(UpInnerBannerWrapper wrapper);

            void onBannerClick(UpInnerBannerWrapper wrapper);

            boolean existWrapperByPlaceid(String cpPlaceId);
        }

		@Override
		public void onClicked() {
			if (callback != null) {
				callback.onBannerClick(this);
			}
		}

		@Override
		public void onDisplayed() {
			// Set before the callback so that, if the callback does not attach the view,
			// showBanner can still attach it later.
			displayed = true;
            if (callback != null &&  callback.existWrapperByPlaceid(cpPlaceId)) {
            	callback.onBannerDisplayed(this);
            }
		}
        
	}
	
	  /**
	   * Reuses or creates the placement's wrapper and makes sure the slot window exists. It then
	   * attaches the banner if a display is waiting, and otherwise only shows the slot. The
	   * position is stored only when the wrapper is created, so a later call with another position
	   * still attaches by the first one, while the else branch shows the newly passed slot.
	   */
	  protected void showBanner(String cpPlaceId,int position) {
		  MsPolyProxy.unityLogi("banner ====>", "call showBanner("+position+") ");
		  if (gameActivityRef == null || gameActivityRef.get() == null) {
	           return;
	       }
		  UpInnerBannerWrapper mBannerWrapper = null;
		  Object targetTag = null;
		  // Locks on the same map as removeBanner, so the check and the get see a consistent
		  // entry.
		  synchronized (wrapperMap) {
			  if (wrapperMap.containsKey(cpPlaceId)) {
	           	mBannerWrapper = wrapperMap.get(cpPlaceId);
	           }
		  }       
		  if (mBannerWrapper == null) {
			  mBannerWrapper = new UpInnerBannerWrapper(gameActivityRef.get(), cpPlaceId);
	           mBannerWrapper.cpPlaceId = cpPlaceId;
	           mBannerWrapper.bannerPosition = position;
	           mBannerWrapper.callback = innerCallback;
	           synchronized (wrapperMap) {
	        	   wrapperMap.put(cpPlaceId ,mBannerWrapper);
			} 
	       }
		 // When this runs off the UI thread, window creation is only queued, so on the first call
		 // the layout field can still be null below and targetTag then stays null.
		 createBannerLayout(position,cpPlaceId );
		 if (position == Banner_Layout_Top && topBannerLayout != null) {
            targetTag = topBannerLayout.getTag();
	       } else if (position == Banner_Layout_Bottom && bottomBannerLayout != null) {
	    	   targetTag = bottomBannerLayout.getTag();
	       }
		 // Another placement owns the slot and this one has no display waiting, so the slot is
		 // handed to this placement. If its wrapper already has a view, that view is marked as
		 // displayed so it is attached below. Example: with the slot tagged "a", showBanner("b")
		 // with a loaded view retags the slot as "b" and attaches b's view.
		 if(targetTag instanceof String && !((String) targetTag).equals(cpPlaceId) && !mBannerWrapper.displayed){
			 if (position == Banner_Layout_Top) {
	                topBannerLayout.setTag(cpPlaceId);
	            } else {
	            	bottomBannerLayout.setTag(cpPlaceId);
	            }
			 mBannerWrapper.displayed = mBannerWrapper.getBannerView() != null;
		 }
		 // A waiting display is attached now. The hidden flag is cleared first, so a later
		 // onBannerDisplayed or focus change does not hide the slot again.
		 if (mBannerWrapper.displayed) {
	           mBannerWrapper.displayed = false;
	           if (mBannerWrapper.bannerPosition == Banner_Layout_Top) {
	               topHidden = false;
	               addAdView(topBannerLayout, mBannerWrapper.getBannerView(), Banner_Layout_Top, cpPlaceId);
	               delayUpdateTopView(topBannerLayout, Gravity.CENTER_HORIZONTAL|Gravity.TOP);
	           } else if (mBannerWrapper.bannerPosition == Banner_Layout_Bottom) {
	               bottomHidden = false;
	               addAdView(bottomBannerLayout, mBannerWrapper.getBannerView(), Banner_Layout_Bottom, cpPlaceId);
	               MsSDKUnityBannerImpl.this.delayUpdateBottomView(bottomBannerLayout, Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
	           }
	       }  else{
	    	   // No view is waiting, so the hidden flag is cleared and the existing slot is shown
	    	   // even if it already counts as visible.
	    	   showBannerAt(position, true);
	       }
	}
	  
	  
	  /**
	   * Unhides the wrapper of the placement that owns the slot right away. Then, on the UI
	   * thread, it makes the slot and its first child visible, but only if the slot was INVISIBLE
	   * or GONE.
	   */
	  private void showBannerView(final ViewGroup group) {
		  if (gameActivityRef == null || gameActivityRef.get() == null) {
	            return;
	        }
		  Object objTag = group.getTag();
		  if (objTag instanceof String) {
			  final String placeTag = (String) objTag;
			  UpInnerBannerWrapper bannerWrapper = wrapperMap.get(placeTag);
			  if (bannerWrapper != null) {
				bannerWrapper.setHidden(false);
			}
			
		   }
		  Activity mainActivity = gameActivityRef.get();
		  if (group != null && gameActivityRef != null ) {
			  mainActivity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					if (group.getVisibility() == View.INVISIBLE || group.getVisibility() == View.GONE) {
						group.setVisibility(View.VISIBLE);
						if (group.getChildCount() > 0) {
							View childAt = group.getChildAt(0);
							// hideBannerView sets the first child GONE, so the child has to be
							// made visible together with the slot.
							childAt.setVisibility(View.VISIBLE);
						}
						 MsPolyProxy.unityLogi("banner ====>", "showBannerView is call invisible:"+group.getVisibility());
					}
					
				}
			});
		}
		  
	  }
	  
	  /**
	   * Clears the slot's hidden flag even when the slot window does not exist yet. force skips
	   * the check that returns early when the slot is already visible.
	   */
	  private void showBannerAt(int position, boolean force) {
		  if (position == 0 && topBannerLayout != null) {
			  topHidden = false;
			  boolean isViewShown = topBannerLayout.getVisibility() == View.VISIBLE;
			  MsPolyProxy.unityLogi("banner ====>","show top Banner, view is shown: " + isViewShown + ", force: " + force);
              if (isViewShown && !force) {
                   return;
               }
               showBannerView(topBannerLayout);
		  }else if (position == 1 && bottomBannerLayout != null) {
			  bottomHidden = false;
			  boolean isViewShown = bottomBannerLayout.getVisibility() == View.VISIBLE;
			  MsPolyProxy.unityLogi("banner ====>","show bottom Banner, view is shown: " + isViewShown + ", force: " + force);
              if (isViewShown && !force) {
                   return;
               }
               showBannerView(bottomBannerLayout);
		  }else {
			  // No window yet, so only the flag is recorded; this stops a later onBannerDisplayed
			  // from hiding the slot again.
			  if (position == Banner_Layout_Bottom) {
	                bottomHidden = false;
	            } else if (position == Banner_Layout_Top) {
	                topHidden = false;
	            }
	            MsPolyProxy.unityLogi("banner ====>", "showBanner do nothing, maybe the parent view is null.");
		  }
	  }
	  
	  /**
	   * Returns true if the group or any child, searched through nested groups, is VISIBLE.
	   * Example: a GONE group holding a VISIBLE banner view returns true, and callers then
	   * force-hide it.
	   */
	  private boolean isViewGroupVisible(ViewGroup group) {
		  if (group == null) {
			  return false;
		  }
		  if (group.getVisibility() == View.VISIBLE) {
			  MsPolyProxy.unityLogi("banner ====>", "viewGroup isvisible ");
			  return true;
		  }
		  int childCount = group.getChildCount();
		  MsPolyProxy.unityLogi("banner ====>", "viewGroup child size " + childCount);
		  for (int i = 0; i < childCount; i++) {
			  View childAt = group.getChildAt(i);
			  if (childAt.getVisibility() == View.VISIBLE) {
				  MsPolyProxy.unityLogi("banner ====>", "viewGroup child at " + i + " " + childAt.getClass().getSimpleName() + "] is visible");
				  return true;
			  }
			  if (childAt instanceof ViewGroup) {
				  ViewGroup childGroup = (ViewGroup) childAt;
				  int childGroupCount = childGroup.getChildCount();
				  MsPolyProxy.unityLogi("banner ====>", "viewGroup child2 size " + childGroupCount);
				  // Empty child groups are skipped; the child's own visibility was already checked
				  // above.
				  if (childGroupCount > 0 && isViewGroupVisible(childGroup)) {
					  return true;
				  }
			  }
		  }
		  return false;
	  }
	  
	  /**
	   * Moves the top window below the notch in portrait and limits its width to the real screen
	   * width. The window is updated only when it is wider than the screen or a non-zero padding
	   * applies.
	   */
	  private void updateTopViewLayout(View v) {
		  if(gameActivityRef == null || gameActivityRef.get() == null) {
	            return;
	        }
		  Activity activity = gameActivityRef.get();
		  WindowManager winManager = (WindowManager)activity.getSystemService(Context.WINDOW_SERVICE);
		  Point point = this.getRealScreenSize(activity);
		  boolean bTopPaddingChanged = false;
		  int orientation = activity.getResources().getConfiguration().orientation;
		  if(orientation == Configuration.ORIENTATION_PORTRAIT) {
	          if(!NotchHelper.isNotchChecked()) {
	        	  MsPolyProxy.unityLogi("banner ====>","updateTopViewLayout hasBangsInStatusBar: " + NotchHelper.hasNotch(activity) + ", height: " + NotchHelper.getNotchHeight());
	          }
	          this.topPadding = NotchHelper.getNotchHeight();
	          // Any non-zero notch height counts as a change, so in portrait on a notched screen
	          // the layout is applied again on every call.
	          bTopPaddingChanged = this.topPadding != 0;
	      } else if(this.topPadding != 0) {
	          this.topPadding = 0;
	      }
		  
		  MsPolyProxy.unityLogi("banner ====>","updateTopViewLayout mTopPadding: " + this.topPadding + ", y: " + point.y);
	        if(v.getWidth() > point.x || bTopPaddingChanged) {
	            // New params replace the window's current ones: gravity and flags are rebuilt,
	            // width is fixed to the screen width, and y stays 0 unless padding applies.
	            // Example: a 1080-pixel-wide screen with an 80-pixel notch in portrait gives width
	            // 1080 and y 80.
	            LayoutParams params = this.createLayoutParams(Gravity.CENTER_HORIZONTAL|Gravity.TOP);
	            params.width = point.x;
	            if(bTopPaddingChanged) {
	                params.y = this.topPadding;
	            }

	            try {
	                winManager.updateViewLayout(v, params);
	                MsPolyProxy.unityLogi("banner ====>","updateTopViewLayout ok, topPaddingChanged: " + bTopPaddingChanged);
	            } catch (Throwable e) {
	                e.printStackTrace();
	            }
	        }

	        // Logs the window's position on screen when the feature flag is on; this does not
	        // change the layout.
	        if(FeatureFlags.isFeatureOn()) {
	            Object objTag = v.getTag();
	            String placeid = null;
	            if(objTag instanceof String) {
	                placeid = (String)objTag;
	            }

	            int[] location = new int[2];
	            v.getLocationOnScreen(location);
	            DebugLog.logInfo(placeid, (String) null, "updateTopViewLayout(),left: " + location[0] + ", top: " + location[1]);
	        }
	        MsPolyProxy.unityLogi("banner ====>", "updateTopViewLayout, screen:" + point.x + ", view wd: " + v.getWidth());
	  }
	  
	  /**
	   * Empties the slot on the UI thread through RemoveAdViewTask, which then hides it. The
	   * window stays added to the WindowManager and the field keeps it for reuse.
	   */
	  private void removeAdView(ViewGroup group) {
		  if(group == null || gameActivityRef == null){
			  return;
		  }
		 Activity mainActivity = gameActivityRef.get();
		 if (mainActivity == null) {
			 return;
		 }
		 mainActivity.runOnUiThread(new RemoveAdViewTask(this,group));
	  }
	  /**
	   * Records the hide request first, then hides the slot. If the slot window does not exist,
	   * only the flag is set and Unity gets a will-hide message instead of the hidden message sent
	   * by hideBannerView.
	   */
	  private void requestHideBanner(int position, boolean force) {
		  if (position == Banner_Layout_Top && topBannerLayout != null) {
			  topHidden = true;
			  // When the slot is not visible and force is not set, nothing is done.
			  boolean isVisible = topBannerLayout.getVisibility() == View.VISIBLE;
              if (!isVisible && !force) {
                  return;
              }
              hideBannerView(topBannerLayout, force);
		  }else if (position == Banner_Layout_Bottom && bottomBannerLayout != null) {
			  bottomHidden = true;
			  boolean isVisible = bottomBannerLayout.getVisibility() == View.VISIBLE;
			  if (!isVisible && !force) {
				return;
			}
			  hideBannerView(bottomBannerLayout, force);
		  }else {
			  if (position == Banner_Layout_Bottom) {
	                bottomHidden = true;
	                if (polyProxyCallback != null) {
	                	polyProxyCallback.invokeUnitySendMessage(
	                			AdsStrTable.Function_Banner_BOTTOMVIEW__WILL_HIDE, "BottomBanner will be invisible","");
	                }
	            } else if (position == Banner_Layout_Top) {
	                topHidden = true;
	                if (polyProxyCallback != null) {
	                	polyProxyCallback.invokeUnitySendMessage(
	                			AdsStrTable.Function_Banner_TOPVIEW_WILL_HIDE, "TopBanner will be invisible","");
	                }
	            }
		  }
	  }
	  /**
	   * When focus returns, replays layout updates that were put off while the app was unfocused,
	   * then hides again any slot the game wanted hidden that still shows something. Losing focus
	   * only records the flag.
	   */
	  protected void onApplicationFocus(boolean hasFocus) {
		  isAppFocus = hasFocus;
	        if (isAppFocus) {
	            // Cleared before rescheduling. The delayed task sets it again and clears it only
	            // if it runs with focus.
	            if (bottomLayoutPending) {
	                bottomLayoutPending = false;
	                if (bottomBannerLayout != null && !bottomHidden) {
	                    delayUpdateBottomView(bottomBannerLayout, Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
	                }
	            }
	            if (topLayoutPending) {
	                topLayoutPending = false;
	                if (topBannerLayout != null && !topHidden) {
	                    delayUpdateTopView(topBannerLayout, Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
	                }
	            }
	            MsPolyProxy.unityLogi("banner ====>", "topFrameLayout    is hide:" + topHidden + ", visibility: " + (topBannerLayout == null ? -10000 : topBannerLayout.getVisibility()));
	            MsPolyProxy.unityLogi("banner ====>","bottomFrameLayout is hide:" + bottomHidden + ", visibility: " + (bottomBannerLayout != null ? bottomBannerLayout.getVisibility() : -10000));
	            if (topHidden && topBannerLayout != null) {
	                boolean isVisible = isViewGroupVisible(topBannerLayout);
	                MsPolyProxy.unityLogi("banner ====>","topFrameLayout visible: " + isVisible + ", SDK_INT: " + Build.VERSION.SDK_INT);
	                // From API 26 on, a slot is hidden again only if something in it is visible; a
	                // GONE slot that has children is first made VISIBLE so the hide runs on a
	                // visible group. Below API 26 the hide is forced only when something is
	                // visible; otherwise only the flag is set.
	                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
	                    if (isVisible) {
	                        int count = topBannerLayout.getChildCount();
	                        if (count > 0 && topBannerLayout.getVisibility() != View.VISIBLE) {
	                            topBannerLayout.setVisibility(View.VISIBLE);
	                        }
	                        requestHideBanner(Banner_Layout_Top, true);
	                    }
	                } else {
	                    requestHideBanner(Banner_Layout_Top, isVisible);
	                }
	            }
	            if (bottomHidden && bottomBannerLayout != null) {
	                boolean isVisible = isViewGroupVisible(bottomBannerLayout);
	                MsPolyProxy.unityLogi("banner ====>","bottomFrameLayout visible: " + isVisible + ", SDK_INT: " + Build.VERSION.SDK_INT);
	                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
	                    if (isVisible) {
	                        int count = bottomBannerLayout.getChildCount();
	                        if (count > 0 && bottomBannerLayout.getVisibility() != View.VISIBLE) {
	                            bottomBannerLayout.setVisibility(View.VISIBLE);
	                        }
	                        requestHideBanner(Banner_Layout_Bottom, true);
	                    }
	                } else {
	                    requestHideBanner(Banner_Layout_Bottom, isVisible);
	                }
	            }
	        }
	  }
	  
	  /**
	   * Removes the placement inside the runnable given to ThreadUtils.executeAsync, destroys its
	   * wrapper, and empties the slot if this placement owns it. Unity gets a DidRemove message in
	   * every case, with the success or failure text; an unknown id gives the failure text.
	   */
	  protected void removeBanner(final String placeId) {
		  if (wrapperMap == null) {
			if (polyProxyCallback != null) {
				polyProxyCallback.invokeUnitySendMessage(
						AdsStrTable.Function_Banner_DidRemove, AdsStrTable.UNITY_Banner_REMOVE_FAIL_LOG + placeId, placeId);
	        }
	           return;
		}
		  ThreadUtils.executeAsync(new Runnable() {
			
			@Override
			public void run() {
				UpInnerBannerWrapper wrapper =null;
				 synchronized (wrapperMap) {
					 if (wrapperMap.containsKey(placeId)) {
		                    // Removing the entry before destroy makes existWrapperByPlaceid return
		                    // false, so late display events from this wrapper are ignored.
		                    wrapper = wrapperMap.remove(placeId);
		                    MsPolyProxy.unityLogi("banner ====>","did removeBanner :" + (wrapper != null));
		                }
				}
				if (wrapper != null) {
	                wrapper.destroy();
	                // The slot is cleared only while this placement owns it, not after another
	                // placement has taken it over.
	                if (wrapper.bannerPosition == Banner_Layout_Top) {
	                    if (topBannerLayout != null && placeId.equals(topBannerLayout.getTag())) {
	                        // Marked hidden so a late display from another placement does not show
	                        // the emptied slot again.
	                        topHidden = true;
	                        MsSDKUnityBannerImpl.this.removeAdView(topBannerLayout);
	                    }
	                } else if (wrapper.bannerPosition == Banner_Layout_Bottom && bottomBannerLayout != null
	                        && placeId.equals(bottomBannerLayout.getTag())){
	                    bottomHidden = true;
	                    MsSDKUnityBannerImpl.this.removeAdView(bottomBannerLayout);
	                }
	                
	                if (polyProxyCallback != null) {
	                	polyProxyCallback.invokeUnitySendMessage(
	                			AdsStrTable.Function_Banner_DidRemove,AdsStrTable.UNITY_Banner_REMOVE_SUCCESS_LOG + placeId, placeId);
	                }
	                if (FeatureFlags.isFeatureOn()) {
	                	 DebugLog.logWarning(placeId, null,"removeBanner() success");
	                }

	            } else {
	            	if (polyProxyCallback != null) {
	                    
	            		polyProxyCallback.invokeUnitySendMessage(
	                			AdsStrTable.Function_Banner_DidRemove, AdsStrTable.UNITY_Banner_REMOVE_FAIL_LOG + placeId, placeId);
	                }
	            	if (FeatureFlags.isFeatureOn()) {
	            		 DebugLog.logWarning(placeId, null,"removeBanner() fail, bannerWrapper is null.");
					}
	               
	            }
			}
		});
	  }
	  
	  /**
	   * Replaces the weak reference only. Slot windows created for an earlier activity stay in the
	   * fields and are not recreated.
	   */
	  protected void setGameActivity(Activity activity) {
	        if (gameActivityRef != null) {
	            gameActivityRef.clear();
	        }
	        gameActivityRef = new WeakReference<Activity>(activity);
	    }
	  protected void setPolyProxyCallback(MsPolyProxyCallback polyProxyCallback) {
		  this.polyProxyCallback = polyProxyCallback;
	    }
	  
	  /**
	   * The new padding is stored only on one exact device, brand and model combination. On any
	   * other device the value is ignored, and updateTopViewLayout takes the padding from the
	   * notch in portrait.
	   */
	  protected void setTopBannerTopPadding(int topPadding) {
	        if (this.topPadding != topPadding) {
	            if ((Build.DEVICE.equals("HWEML") && Build.BRAND.equals("HUAWEI")  && Build.MODEL.equals("EML-AL00"))) {
	            	 this.topPadding = topPadding;
				}
	            MsPolyProxy.unityLogi("banner ====>", "mTopPadding:" + this.topPadding);
	        }
	    }
	  /**
	   * Always forces the hide, so when the slot window exists, even a slot that is already GONE
	   * goes through the hide path and sends the hidden message to Unity.
	   */
	  protected void hideBanner(final int position) {
		  MsPolyProxy.unityLogi("banner ====>", "call hideBanner(" + position + ") ");
		  requestHideBanner(position, true);
	  }
	  
	/**
	 * Adds the slot's window once, on the UI thread, starting GONE and tagged with cpPlaceId. If
	 * adding fails, the field is reset to null so a later call tries again.
	 */
	private void createBannerLayout(final int position,final String cpPlaceId){
		if(gameActivityRef == null || gameActivityRef.get() == null) {
            return;
        }
		final Activity activity = gameActivityRef.get();
		 if (position == Banner_Layout_Top) {
			 if (topBannerLayout == null) {
				 activity.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						// A second show before this ran keeps the one window, tagged by the later call.
						if (topBannerLayout != null) {
							topBannerLayout.setTag(cpPlaceId);
							return;
						}
						 topBannerLayout = new FrameLayout(activity);
			                try {
			                    addViewToWindow(topBannerLayout, Gravity.CENTER_HORIZONTAL|Gravity.TOP);
			                    topBannerLayout.setTag(cpPlaceId);
			                } catch (Throwable e) {
			                    try {
			                        topBannerLayout = null;
			                        e.printStackTrace();
			                    }
			                    finally {
			                        if (topBannerLayout != null) {
			                            topBannerLayout.setVisibility(View.GONE);
			                        }
			                    }
			                    return;
			                }
			                if (topBannerLayout == null) {
			                    return;
			                }
			                topBannerLayout.setVisibility(View.GONE);
					}
				});
			}
		 }else if (position == Banner_Layout_Bottom) {
			 if (bottomBannerLayout == null) {
				 activity.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						if (bottomBannerLayout != null) {
							bottomBannerLayout.setTag(cpPlaceId);
							return;
						}
						bottomBannerLayout = new FrameLayout(activity);
		                try {
		                    addViewToWindow(bottomBannerLayout, Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
		                    bottomBannerLayout.setTag(cpPlaceId);
		                } catch (Throwable e) {
		                    try {
		                        MsPolyProxy.unityLogi("banner ====>", "addAdView bottomview Throwable ：" + e);
		                        bottomBannerLayout = null;
		                        e.printStackTrace();
		                    } finally {
		                        if (bottomBannerLayout != null) {
		                            bottomBannerLayout.setVisibility(View.GONE);
		                        }

		                    }

		                    return;
		                }

		                if (bottomBannerLayout == null) {
		                    return;
		                }

		                bottomBannerLayout.setVisibility(View.GONE);
					}
				});
			}
		}
	}
  /**
   * Adds the view as a translucent panel window sized to its content. An exception from addView
   * reaches createBannerLayout, which resets the field.
   */
  private void addViewToWindow(View v, int gravity) {
      if (gameActivityRef == null || gameActivityRef.get() == null) {
          return;
      }

     Activity activity = gameActivityRef.get();
      WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
      wm.addView(v, createLayoutParams(gravity));
  }
  
  
  /**
   * Returns true for the LARGE and XLARGE screen-size classes, which use the landscape navigation
   * bar height resource below.
   */
  private boolean isLargeScreen(Context context) {
	  int screenLayout = context.getResources().getConfiguration().screenLayout;
      return (screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
  }
  
  /**
   * Returns 0 on devices with a hardware menu or back key, treating them as having no on-screen
   * bar. Otherwise it reads the platform dimension for the current orientation, and returns 0 if
   * that resource is missing. On smaller screens in landscape it reads the bar's width.
   */
  private int getNavigationBarHeight(Context context) {
      boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
      boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
      if (hasMenuKey || hasBackKey) {
          return 0;
      }
      Resources resources = context.getResources();
      int orientation = resources.getConfiguration().orientation;
      int resourceId;
      if (isLargeScreen(context)) {
          resourceId = resources.getIdentifier(orientation == Configuration.ORIENTATION_PORTRAIT ? "navigation_bar_height"
                      : "navigation_bar_height_landscape", "dimen", "android");
      } else {
          resourceId = resources.getIdentifier(orientation == Configuration.ORIENTATION_PORTRAIT ? "navigation_bar_height"
                      : "navigation_bar_width", "dimen", "android");
      }
      if (resourceId > 0) {
          return resources.getDimensionPixelSize(resourceId);
      }
      return 0;
  }

  /**
   * Posts the top layout update on the view's own handler 200 ms later. If the app lacks focus
   * then, the update is skipped and topLayoutPending stays true for onApplicationFocus; any
   * exception from the update is swallowed.
   */
  private void delayUpdateTopView(final View v,final int position) {
	  topLayoutPending = true;
      v.postDelayed(new Runnable() {

          @Override
          public void run() {
              try {
                  if (MsSDKUnityBannerImpl.isAppFocus) {
                      MsSDKUnityBannerImpl.this.topLayoutPending = false;
                      updateTopViewLayout(v);
                  }
              } catch (Throwable e) {
              }

          }
      }, 200L);
  }
  
  /**
   * Same as the top case, but posted through ThreadUtils 300 ms later, and it runs the bottom
   * placement.
   */
  private void delayUpdateBottomView(final View v,final int position) {
	  bottomLayoutPending = true;
	  ThreadUtils.postToMainDelayed(new Runnable() {

          @Override
          public void run() {
              try {
                  if (MsSDKUnityBannerImpl.isAppFocus) {
                      MsSDKUnityBannerImpl.this.bottomLayoutPending = false;
                      updateWindowViewToBottom(v);
                  }
              } catch (Throwable e) {
              }

          }
      }, 300);
  }

  /**
   * Places the bottom window with top gravity and y equal to the real screen height minus the view
   * height. It first waits until the screen size matches the activity orientation, and gives up if
   * the view has no height yet.
   */
  private void updateWindowViewToBottom(View v) {
	  if (gameActivityRef == null || gameActivityRef.get() == null) {
          return;
      }
      Activity activity = gameActivityRef.get();
      WindowManager winManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
      Point point = this.getRealScreenSize(activity);
      // When the real size still disagrees with the expected orientation, the update is retried
      // instead of using those numbers. Example: portrait is expected but the size is 2340x1080,
      // so it retries.
      if (MsBaseProxy.sActivityOrentation == Configuration.ORIENTATION_PORTRAIT) {
          if (point.x > point.y) {
              scheduleBottomUpdate(v);
              MsPolyProxy.unityLogi("banner ====>", "updateWindowViewToBottom, Screen is not portrait.");
              return ;
          }
      } else if (MsBaseProxy.sActivityOrentation == Configuration.ORIENTATION_LANDSCAPE) {
          if (point.x < point.y) {
              scheduleBottomUpdate(v);
              MsPolyProxy.unityLogi("banner ====>", "updateWindowViewToBottom, Screen is not landscape.");
              return ;
          }
      }
      // The navigation bar height is only logged; y below is computed from the full real screen
      // height.
      int navHeight = getNavigationBarHeight(activity);
      if (navHeight >= 0) {
          LayoutParams params = createLayoutParams(Gravity.CENTER_HORIZONTAL|Gravity.TOP);
          int viewHeight = v.getHeight();
          // getHeight is 0 before the first layout pass, so the measured height is tried next. If
          // both are 0 the update is abandoned and this method does not schedule it again.
          if (viewHeight == 0) {
        	  viewHeight = v.getMeasuredHeight();
          }
          if (viewHeight == 0) {
        	  MsPolyProxy.unityLogi("banner ====>", "updateWindowViewToBottom, params.y:" + params.y + ", view ht is 0");
              MsPolyProxy.unityLogi("banner ====>", "updateWindowViewToBottom, wd:" + point.x + ",view wd: " + v.getWidth());
              return;
          }
          // Example: a real height of 2340 and a 150-pixel banner give y = 2190.
          params.y = point.y - viewHeight;
          int wd = v.getWidth();
          if (wd > point.x) {
              params.width = point.x;
          }
          int[] location = new int[2];
          v.getLocationOnScreen(location);
          try {
        	  MsPolyProxy.unityLogi("banner ====>", "updateWindowViewToBottom, spositation[0]:" + location[0]+", spositation[1]: " + location[1]);
              boolean update = false;
              if (v.getWidth() > 0 && point.x > v.getWidth()) {
                  // x is set to half the spare width when that differs from the view's current
                  // left edge. Example: a 1080-pixel screen and a 720-pixel view give 180.
                  int left = (point.x - v.getWidth()) >> 1;
                  if (left != location[0]) {
                      location[0] = left;
                      params.x = left;
                      update = true;
                  }

              }

              // The window is updated only when x was changed or y differs from the view's current
              // top, so repeated calls with nothing changed do no relayout.
              if (update || params.y != location[1]) {
                  winManager.updateViewLayout(v, params);
              }
          } catch (Throwable e) {
              e.printStackTrace();
          }
      }
      MsPolyProxy.unityLogi("banner ====>", "updateWindowViewToBottom, screenHt:" + point.y + ", navht: " + navHeight);
      if (FeatureFlags.isFeatureOn()) {
          Object objTag = v.getTag();
          String placeid = null;
          if (objTag instanceof String) {
              placeid = (String) objTag;
          }
          int[] location = new int[2];
          v.getLocationOnScreen(location);
          DebugLog.logInfo(placeid, null, "updateBottomViewLayout()," + "screenHeight: " + point.y + ", top: " + location[1]);
      }
  }
  /**
   * Retries the bottom placement 600 ms later. The counter allows 31 retries (0 through 30) and
   * then stops until focus is lost. Without focus nothing is queued: the pending flag passes the
   * work to onApplicationFocus and the retry count restarts.
   */
  private void scheduleBottomUpdate(final View v) {
      if (!isAppFocus) {
          bottomLayoutPending = true;
          updateRetryCount = 0;
          return ;
      }
      if (updateRetryCount > 30) {
          return ;
      } else {
          updateRetryCount += 1;
      }
      if (pendingTopUpdate != null) {
    	  ThreadUtils.cancelTask(pendingTopUpdate);
          pendingTopUpdate = null;
      }
      pendingTopUpdate = new Runnable() {

          @Override
          public void run() {
              try {
                  pendingTopUpdate = null;
                  updateWindowViewToBottom(v);
              } catch (Throwable e) {
              }

          }
      };
      ThreadUtils.postToMainDelayed(pendingTopUpdate, 600);
  }
  
  
 
  /**
   * The panel never takes focus, lets touches outside it reach the game, is sized to its content,
   * and is laid out in full-screen coordinates.
   */
  private WindowManager.LayoutParams createLayoutParams(int gravity) {
      LayoutParams params = new LayoutParams();
      params.width = WindowManager.LayoutParams.WRAP_CONTENT;
      params.height = WindowManager.LayoutParams.WRAP_CONTENT;
      params.format = PixelFormat.TRANSLUCENT;
      params.type = LayoutParams.TYPE_APPLICATION_PANEL;
      params.flags = LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_NOT_TOUCH_MODAL | LayoutParams.FLAG_LAYOUT_IN_SCREEN;
      params.gravity = gravity;
      return params;
  }

  /**
   * Returns the physical display size including system bars. API 17 and later use getRealSize; API
   * 14 to 16 call the raw size methods by reflection; older versions or a failed lookup leave
   * zeros.
   */
  private Point getRealScreenSize(Context context) {
      WindowManager winMgr = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
      Display display = winMgr.getDefaultDisplay();
      Point point = new Point();
      int version = Build.VERSION.SDK_INT;
      if (version >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
          display.getRealSize(point);
      } else if (version >= 14) {
          try {
              Method method = Display.class.getMethod("getRawWidth");
              point.x = (Integer) method.invoke(display);
              method = Display.class.getMethod("getRawHeight");
              point.y = (Integer) method.invoke(display);
          } catch (Throwable e) {
          }
      }
      return point;
  }
  /**
   * Pauses the tagged placement and calls reload on it, then hides the group on the UI thread.
   * Unity gets a hidden message for the slot.
   */
  private void hideBannerView(final ViewGroup group,final boolean force ){
	  if (gameActivityRef == null || gameActivityRef.get() == null) {
          return;
      }
	  Object objTag = group.getTag();
	  if (objTag instanceof String) {
		  final String placeTag = ((String)objTag);
		  UpInnerBannerWrapper bannerLayout = wrapperMap.get(placeTag);
		  if (bannerLayout != null) {
			  bannerLayout.setHidden(true);
			  bannerLayout.reload();
		  }
	    }
	  final Activity mainActivity = gameActivityRef.get();
	  if (group == null || mainActivity == null ) {
		  return;
	}
        mainActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// force hides even a slot that is already GONE or INVISIBLE, and the hidden
				// message is sent again.
				if (group.getVisibility() == View.VISIBLE || force) {
	                group.clearAnimation();
	                if (group.getChildCount() > 0) {
	                    View childView = group.getChildAt(0);
	                    if (childView.getVisibility() == View.VISIBLE) {
	                        childView.clearAnimation();
	                        childView.setVisibility(View.GONE);
	                    }
	                }
	                group.requestLayout();
	                // The first child is hidden at once; the slot itself is set GONE 50 ms later.
	                ThreadUtils.postToMainDelayed(new Runnable() {
						@Override
						public void run() {
							group.setVisibility(View.GONE);
						}
					}, 50);
	                MsPolyProxy.unityLogi("banner ====>", "hideBannerView() did set view GONE, force: " + force);
	                if (polyProxyCallback != null) {
	                    // The message is chosen by comparing with the top slot by identity; any
	                    // other group is reported as the bottom slot.
	                    if (group == topBannerLayout) {
	                    	polyProxyCallback.invokeUnitySendMessage(
  	                			AdsStrTable.Function_Banner_TOPVIEW_HIDDEN,AdsStrTable.UNITY_Banner_TOPSHOW_LOG,"");
	                    } else{
	                    	polyProxyCallback.invokeUnitySendMessage(
  	                			AdsStrTable.Function_Banner_BOTTOMVIEW_HIDDEN,AdsStrTable.UNITY_Banner_BOTTOMSHOW_LOG,"");
	                    }
	                }
	            }
				
			}
		});
       
  	 }
  
  /**
   * Makes adView the slot's only child, centered horizontally, and retags the slot with placeId.
   * If the view is already a child and placeId is null or matches the tag, the slot is only shown
   * again.
   */
  private void addAdView(final ViewGroup group, final View adView,final  int type,final String  placeId){
	  
	  if (gameActivityRef == null || gameActivityRef.get() == null) {
          return;
      }
	  if (adView == null || group == null) {
          return;
      }
	  Object objTag = group.getTag(); 
	  if (objTag instanceof String) {
		  String tag = (String) objTag;
		  if (placeId == null || tag.equals(placeId)) {
			  for (int i = 0; i < group.getChildCount(); i++) {
				
				View childAt = group.getChildAt(i);
				if (childAt == adView) {
					// Already attached, maybe hidden since: the slot and the view are shown again.
					showBannerView(group);
					return;
					}
			   }
			}
	     }
		 final Activity activity = gameActivityRef.get();
		 final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
		 ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
         layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
         
         if (group == null || adView == null || gameActivityRef == null) {
             return;
         }
         activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				try {
					// The tag and the child are changed together on the UI thread, so the slot
					// owner and its view stay matched.
					group.setTag(placeId);
					// Removing all children first leaves the slot with a single banner.
					group.removeAllViews();
					if (group.getVisibility() == View.INVISIBLE || group.getVisibility() == View.GONE) {
						group.setVisibility(View.VISIBLE);
					}
					group.addView(adView, layoutParams);
					group.requestLayout();
					group.postInvalidate();
					MsPolyProxy.unityLogi("banner ====>", "addAdView into groupView type:" + type);
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		});
         
  }
 }
