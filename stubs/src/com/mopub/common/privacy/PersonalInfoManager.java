/*
 * Stand-in for the MoPub ad network SDK (shut down; in no registry). It fills every request that
 * names an ad unit, shows a plain full-screen ad with an "Ad" text to click and a "Close" button,
 * and reports load, show, click, close and (for a video watched to its end) the reward.
 */
package com.mopub.common.privacy;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The user's consent as MoPub keeps it; GDPR applies to this device. */
public class PersonalInfoManager {
    private ConsentStatus status = ConsentStatus.UNKNOWN;
    private final List<ConsentStatusChangeListener> listeners = new CopyOnWriteArrayList<>();

    public ConsentStatus getPersonalInfoConsentStatus() {
        return status;
    }

    public void grantConsent() {
        change(ConsentStatus.EXPLICIT_YES);
    }

    public void revokeConsent() {
        change(ConsentStatus.EXPLICIT_NO);
    }

    public Boolean gdprApplies() {
        // Always true here; MoPub decides from the user's location and can return null while
        // unknown.
        return Boolean.TRUE;
    }

    public boolean shouldShowConsentDialog() {
        return status == ConsentStatus.UNKNOWN;
    }

    public void loadConsentDialog(final ConsentDialogListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onConsentDialogLoaded);
    }

    /** The user answers the dialog by granting consent. */
    public boolean showConsentDialog() {
        grantConsent();
        return true;
    }

    public void subscribeConsentStatusChangeListener(ConsentStatusChangeListener listener) {
        listeners.add(listener);
    }

    public void unsubscribeConsentStatusChangeListener(ConsentStatusChangeListener listener) {
        listeners.remove(listener);
    }

    private void change(ConsentStatus next) {
        ConsentStatus old = status;
        status = next;
        for (ConsentStatusChangeListener l : listeners) {
            l.onConsentStateChange(old, next, next == ConsentStatus.EXPLICIT_YES);
        }
    }
}
