/* Stand-in for the meeting SDK's RemoteVideoRenderInfo: the orientation a remote video render is drawn in. */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.VideoWndOrientation;

public class RemoteVideoRenderInfo {
    private int render;
    private VideoWndOrientation orientation;

    public int getRender() {
        return render;
    }

    public void setRender(int render) {
        this.render = render;
    }

    public void setOrientation(VideoWndOrientation orientation) {
        this.orientation = orientation;
    }
}
