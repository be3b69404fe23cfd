/*
 * Stand-in for the meeting SDK's ScreenShareManager, reduced to the state ScreenRecorderService
 * reads: the screen-capture grant, the sharing and annotating flags, the display metrics and the
 * size of the frame buffer being sent, guarded by the image lock.
 */
package com.huawei.hwmconf.sdk;

import android.content.Intent;
import android.util.DisplayMetrics;

import com.huawei.hwmconf.sdk.util.Utils;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ScreenShareManager {
    private static final ScreenShareManager INSTANCE = new ScreenShareManager();

    private final ReadWriteLock imageLock = new ReentrantReadWriteLock();

    /** The Intent returned with the user's screen-capture grant. */
    Intent mScreenInfoData;
    boolean mIsScreenSharing;
    boolean mIsScreenAnnotating;
    boolean mIsAudioSharing;
    int mWidthPixels;
    int mHeightPixels;
    int mScreenDensity;
    int mCurrentBufferWidth;
    int mCurrentBufferHeight;
    int mCurrentBufferBytesPixel;

    public static ScreenShareManager getInstance() {
        return INSTANCE;
    }

    public ReadWriteLock getImageLock() {
        return imageLock;
    }

    /** Reads the current display size and density. */
    public void adjustDisplayMetrics() {
        DisplayMetrics metrics = Utils.getApp().getResources().getDisplayMetrics();
        mWidthPixels = metrics.widthPixels;
        mHeightPixels = metrics.heightPixels;
        mScreenDensity = metrics.densityDpi;
    }

    /** Whether a frame of this size has the other orientation than the display now has. */
    public boolean screenRotated(int width, int height) {
        adjustDisplayMetrics();
        return (width > height) != (mWidthPixels > mHeightPixels);
    }

    public boolean isScreenAnnotating() {
        return mIsScreenAnnotating;
    }

    /** Stops capturing the playback audio shared with the screen. */
    public void stopCapture() {
        mIsAudioSharing = false;
    }

    /** Starts capturing the playback audio to share with the screen. */
    public void startAudioShare() {
        mIsAudioSharing = true;
    }
}
