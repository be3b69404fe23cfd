/* Stand-in for the media engine's VideoRenderSizeCallback: told when a video renderer's size changes. */
package com.huawei.media.video.render;

import android.view.SurfaceView;

public interface VideoRenderSizeCallback {
    void renderSizeChanged(int width, int height, SurfaceView view);
}
