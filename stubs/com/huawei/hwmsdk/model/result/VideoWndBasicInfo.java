/* Stand-in for the meeting SDK's VideoWndBasicInfo: one video window (render index, size type, display mode). */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.VideoWndDisplayMode;

public class VideoWndBasicInfo {
    private VideoWndDisplayMode displayType;
    private int render;
    private int wndSizeType;

    public void setDisplayType(VideoWndDisplayMode displayType) {
        this.displayType = displayType;
    }

    public int getRender() {
        return render;
    }

    public void setRender(int render) {
        this.render = render;
    }

    public void setWndSizeType(int wndSizeType) {
        this.wndSizeType = wndSizeType;
    }
}
