/*
 * Stand-in for the meeting SDK's TupConfig: the features the host app enables (screen share on,
 * in-meeting chat and external capture off, phone terminal type) and the optional handles it
 * provides for cast-share capture and the screen-share notification (none by default).
 */
package com.huawei.cloudlink.tup;

import android.content.Context;
import android.content.Intent;
import android.util.Size;

import com.huawei.hwmconf.sdk.model.dataconf.entity.CastType;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.foregroundservice.entity.Message;

public final class TupConfig {
    /** Captures the video and audio of a cast share. */
    public interface CastShareHandle {
        void startVideoCapture(Context context, CastType type, HwmCallback<Void> callback);

        void stopVideoCapture();

        void startAudioCapture(Intent projectionGrant, HwmCallback<Void> callback);

        void stopAudioCapture();

        Size getVideoCaptureSize(Context context, CastType type);
    }

    /** Describes the notification shown while the screen is shared. */
    public interface ScreenShareNotificationHandle {
        Message configNotification();
    }

    private static CastShareHandle castShareHandle;
    private static ScreenShareNotificationHandle screenShareNotificationHandle;

    private TupConfig() {
    }

    public static boolean isNeedConfChat() {
        return false;
    }

    public static boolean isNeedScreenShare() {
        return true;
    }

    public static boolean isIsEnableExternalCapture() {
        return false;
    }

    /** null: not a TV or box build. */
    public static String getTvTerminalType() {
        return null;
    }

    public static CastShareHandle getCastShareHandle() {
        return castShareHandle;
    }

    public static void setCastShareHandle(CastShareHandle handle) {
        castShareHandle = handle;
    }

    public static ScreenShareNotificationHandle getScreenShareNotificationHandle() {
        return screenShareNotificationHandle;
    }

    public static void setScreenShareNotificationHandle(ScreenShareNotificationHandle handle) {
        screenShareNotificationHandle = handle;
    }
}
