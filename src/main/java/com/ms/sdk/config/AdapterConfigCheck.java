/*
 * Reports whether MoPub is bundled by checking that one of its classes is available.
 */
package com.ms.sdk.config;

import com.peldetro.common.adsdk.identity.ThreadUtils;

public class AdapterConfigCheck {
    public static boolean isMopubConfigured() {
        return ThreadUtils.isClassAvailable("com.mopub.common.AdapterConfigurationManager");
    }
}
