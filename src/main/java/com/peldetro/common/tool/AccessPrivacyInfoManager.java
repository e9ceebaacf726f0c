/*
 * Answers consent questions from two values in SharedPrefs. One is a status int compared with
 * UPAccessPrivacyInfoStatusEnum ordinals (0 unknown, 1 accepted, 2 denied). The other is a boolean
 * under privacyEnabledKey, read with default false, which decides how an unknown status counts.
 * init sets up device info, OpenTextHandle and identifiers without the rest of BaseSdk.initSdk.
 */
package com.peldetro.common.tool;

import android.content.Context;

import com.peldetro.common.adsdk.identity.DeviceInfo;
import com.peldetro.common.adsdk.identity.SharedPrefs;
import com.peldetro.common.adsdk.identity.TrackingParams;
import com.peldetro.common.adsdk.strings.IdentityCache;
import com.peldetro.sdk.utils.OpenTextHandle;

/**
 * 用户隐私信息管理工具
 */
public class AccessPrivacyInfoManager {

    /**
     * 用户授权状态
     */
    public enum UPAccessPrivacyInfoStatusEnum {
        /**
         * 用户未做选择
         * UPAccessPrivacyInfoStatusUnkown,
         * 用户授权同意使用个人信息
         * UPAccessPrivacyInfoStatusAccepted,
         * 用户授权不同意使用个人信息
         * UPAccessPrivacyInfoStatusDefined,
         */
        UPAccessPrivacyInfoStatusUnkown, UPAccessPrivacyInfoStatusAccepted, UPAccessPrivacyInfoStatusDefined;

        /**
         * Maps an ordinal back to a constant; an index out of range, such as -1 or 3, throws
         * inside values()[value] and is caught, giving UPAccessPrivacyInfoStatusUnkown.
         */
        public static UPAccessPrivacyInfoStatusEnum valueOf(int value) {
            try {
                return values()[value];
            } catch (Throwable e) {
                return UPAccessPrivacyInfoStatusUnkown;
            }
        }
    }

    public static void init(Context context) {
        DeviceInfo.init(context.getApplicationContext());
        OpenTextHandle.init(context.getApplicationContext());
        TrackingParams.putIdentifiers();
    }

    /**
     * Reading the advertising ID is allowed until the stored consent says it was denied.
     */
    public static boolean isGetGaidAllowed(Context context) {
        // With a null context isPrivacyInfoDefined is false, so this returns true.
        return !isPrivacyInfoDefined(context);
    }

    /**
     * 隐私信息是否授权
     *
     * @return 是否已经授权
     */
    public static boolean isPrivacyInfoAccepted(Context context) {
        if (context != null) {
            int status =
                SharedPrefs.getInt(context, IdentityCache.part05);
            if (status == UPAccessPrivacyInfoStatusEnum.UPAccessPrivacyInfoStatusDefined.ordinal()) {
                return false;

            } else if (status
                == UPAccessPrivacyInfoStatusEnum.UPAccessPrivacyInfoStatusAccepted.ordinal()) {
                return true;

            } else if (status
                == UPAccessPrivacyInfoStatusEnum.UPAccessPrivacyInfoStatusUnkown.ordinal()) {
                // An unknown status counts as accepted only while privacyEnabledKey is false or
                // absent: status 0 with false gives true, and status 0 with true gives false.
                return !SharedPrefs.getBooleanOrDefault(context, IdentityCache.privacyEnabledKey, false);

            } else {
                // Any other stored value, such as 3, counts as not accepted.
                return false;
            }
        }
        // A null context also counts as not accepted.
        return false;
    }

    /**
     * 用户是否拒绝使用隐私信息
     *
     * @return 是否拒绝使用隐私信息
     */
    public static boolean isPrivacyInfoDefined(Context context) {
        // Reads definedStatusKey, not the part05 key the other checks use, and matches only
        // ordinal 2.
        return context != null && (SharedPrefs.getInt(context,
            IdentityCache.definedStatusKey) == UPAccessPrivacyInfoStatusEnum.UPAccessPrivacyInfoStatusDefined.ordinal());
    }

    /**
     * 是否需要征求用户隐私授权
     *
     * @param context 上下文
     * @return 是否需要授权
     */
    public static boolean isPrivacyInfoNeedAsk(Context context) {
        if (context != null) {
            boolean isPrivacyEnabled =
                SharedPrefs.getBooleanOrDefault(context, IdentityCache.privacyEnabledKey, false);
            int status = SharedPrefs.getInt(context, IdentityCache.part05);
            // True only for status 0 with privacyEnabledKey true, the same case in which
            // isPrivacyInfoAccepted returns false for an unknown status.
            return isPrivacyEnabled
                && status == UPAccessPrivacyInfoStatusEnum.UPAccessPrivacyInfoStatusUnkown.ordinal();
        }
        return false;
    }
}
