/* Stand-in for the meeting SDK's CastShareConfig: what to cast and whether to share audio too. */
package com.huawei.hwmconf.sdk.model.dataconf.entity;

public class CastShareConfig {
    private final CastType castType;
    private final boolean shareAudio;

    public CastShareConfig(CastType castType, boolean shareAudio) {
        this.castType = castType;
        this.shareAudio = shareAudio;
    }

    public CastType getCastType() {
        return castType;
    }

    public boolean isShareAudio() {
        return shareAudio;
    }
}
