/*
 * Stand-in for the media engine's data-conference ConfInstance, reduced to screen sharing ("as"):
 * the share view's size and pixel depth, whether the share runs, and the frames handed to it
 * while it runs.
 */
package com.huawei.media.data;

public class ConfInstance {
    private int width;
    private int height;
    private int bitsPerPixel;
    private boolean started;
    private long frames;

    public synchronized void asViewCreate(int viewWidth, int viewHeight, int viewBitsPerPixel) {
        width = viewWidth;
        height = viewHeight;
        bitsPerPixel = viewBitsPerPixel;
    }

    public synchronized void asStart() {
        started = true;
    }

    public synchronized void asStop() {
        started = false;
    }

    public synchronized void asViewDestroy() {
        width = 0;
        height = 0;
    }

    public synchronized void asResolutionChanged(int viewWidth, int viewHeight, int viewBitsPerPixel, int reason) {
        asViewCreate(viewWidth, viewHeight, viewBitsPerPixel);
    }

    /** A frame counts when the share runs and the buffer holds width x height pixels. */
    public synchronized void asViewUpdateData(int[] pixels, int frameWidth, int frameHeight, int frameBits, int x,
        int y) {
        if (started && pixels != null && pixels.length >= frameWidth * frameHeight) {
            frames++;
        }
    }
}
