/* Stand-in for the meeting SDK's VideoRenderDisplayModeInfo: the display mode of the local or remote video windows. */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.VideoWndDisplayMode;
import com.huawei.hwmsdk.enums.VideoWndType;

public class VideoRenderDisplayModeInfo {
    private VideoWndType renderType;
    private VideoWndDisplayMode displayType;

    public VideoWndType getRenderType() {
        return renderType;
    }

    public void setRenderType(VideoWndType renderType) {
        this.renderType = renderType;
    }

    public void setDisplayType(VideoWndDisplayMode displayType) {
        this.displayType = displayType;
    }
}
