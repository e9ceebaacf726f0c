package com.ms.sdk.listener;

/**
 * Hears how the consent dialog went: shown or not, or why it failed.
 */
public interface MssdkConsentDialogListener {
    /**
     * shown is false when consent succeeded without showing the dialog.
     */
    void consentSuccess(boolean shown);

    void consentFail(String message);
}
