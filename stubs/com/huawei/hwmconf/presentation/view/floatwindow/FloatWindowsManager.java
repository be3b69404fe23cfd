/*
 * Stand-in for the meeting SDK's FloatWindowsManager: owns the screen-share toolbar floating over
 * other apps (a WindowManager overlay docked at the start edge) and the audio-share switch. The
 * annotation toolbar is not part of the stand-in; its two calls only log.
 */
package com.huawei.hwmconf.presentation.view.floatwindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;

import com.huawei.hwmlogger.HCLog;

public final class FloatWindowsManager {
    private static final String TAG = "FloatWindowsManager";
    private static final FloatWindowsManager INSTANCE = new FloatWindowsManager();

    private ScreenShareFloatWindowView screenShareWindow;
    private boolean enableAudioShare;

    public static FloatWindowsManager getInstance() {
        return INSTANCE;
    }

    /** Shows the screen-share toolbar (once) and returns it. */
    public synchronized ScreenShareFloatWindowView showScreenShareFloatWindow(Context context) {
        if (screenShareWindow == null) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            screenShareWindow = new ScreenShareFloatWindowView(context);
            screenShareWindow.setParams(params);
            windowManager(context).addView(screenShareWindow, params);
        }
        return screenShareWindow;
    }

    public synchronized void removeScreenShareFloatWindow(Context context) {
        if (screenShareWindow != null) {
            screenShareWindow.onRelease();
            windowManager(context).removeView(screenShareWindow);
            screenShareWindow = null;
        }
    }

    public boolean isEnableAudioShare() {
        return enableAudioShare;
    }

    public void setEnableAudioShare(boolean enable) {
        enableAudioShare = enable;
    }

    public void createAnnotToolbarManager() {
        HCLog.i(TAG, "createAnnotToolbarManager");
    }

    public void showAnnotationToolbar() {
        HCLog.i(TAG, "showAnnotationToolbar");
    }

    private static WindowManager windowManager(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }
}
