/*
 * Describes one ad placement: its ad unit key and name, config JSON, latest impression JSON and ad
 * type. Its identity comes from a unique key that depends on the type.
 */
package com.ms.sdk.adapter.common;

public class AffInfo {
    public String affKey;
    public String affName;
    public String affJson;
    public String saffInfo;
    public String cpApId;
    public MsAdType adType;

    public AffInfo(MsAdType adType) {
        this.adType = adType;
    }

    public String getUniqueKey() {
        // Banners are keyed by affName alone, other types by name and key. For example, affName
        // "video" with affKey "abc" gives "video_abc", and a null name there still gives
        // "null_abc".
        if (adType == MsAdType.BANNER) {
            return affName;
        }
        return affName + "_" + affKey;
    }

    /**
     * 根据aff的unique key判断相等
     * */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof AffInfo) {
            AffInfo aff = (AffInfo)obj;
            String key1 = getUniqueKey();
            String key2 = aff.getUniqueKey();
            // If either key is null, the comparison falls back to identity, matching the fallback
            // in hashCode.
            if (key1 == null || key2 == null) {
                return super.equals(obj);
            }
            return key1.equals(key2);
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Equal placements hash alike; only a banner without an affName uses the identity hash.
        String key = getUniqueKey();
        if (key == null) {
            return super.hashCode();
        }
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "MsAffInfo{" +
                "mMsAdType=" + adType +
                ", mAffName='" + affName + '\'' +
                ", mAffKey='" + affKey + '\'' +
                ", mAffJson='" + affJson + '\'' +
                ", mSaffInfo='" + saffInfo + '\'' +
                ", mCpApId='" + cpApId + '\'' +
                '}';
    }

    public void setSaffInfo(String info) {
        this.saffInfo = info;
    }
}
