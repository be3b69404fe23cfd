/* Stand-in for the meeting SDK's ConfUIConfig: clearing the meeting UI's resources releases its video views. */
package com.huawei.hwmconf.presentation;

import com.huawei.hwmconf.sdk.model.device.RenderManager;

public final class ConfUIConfig {
    private static final ConfUIConfig INSTANCE = new ConfUIConfig();

    private boolean firstAudioShare = true;

    public static ConfUIConfig getInstance() {
        return INSTANCE;
    }

    public void clearConfUIResource() {
        if (RenderManager.getIns().isVideoInit()) {
            RenderManager.getIns().clearCallVideo();
        }
    }

    /** True until the first audio share has shown its tip. */
    public boolean isFirstAudioShare() {
        return firstAudioShare;
    }

    public void setFirstAudioShare(boolean first) {
        firstAudioShare = first;
    }
}
