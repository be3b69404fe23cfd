/*
 * Stand-in for the meeting SDK's DataConfManager, the data-conference (sharing) engine. It holds the
 * data conference's ConfInstance, the screen-share token and the whiteboard state, and tells the
 * registered PrivateConfShareNotifyCallbacks when a cast share starts or stops. With no other
 * sharer in the stand-in's meeting, a token request is always granted: the grant arrives, as from
 * the server, on the main thread through CastShareManager.handleCastShareStateChanged(TYPE_START).
 */
package com.huawei.hwmsdk.common;

import android.os.Handler;
import android.os.Looper;

import com.huawei.hwmconf.sdk.CastShareManager;
import com.huawei.hwmconf.sdk.constant.DataConfConstant;
import com.huawei.hwmconf.sdk.model.dataconf.entity.AnnotationToolType;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.PrivateConfShareNotifyCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.ShareType;
import com.huawei.hwmsdk.enums.SharingStopReason;
import com.huawei.media.data.ConfInstance;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DataConfManager {
    private static final String TAG = "DataConfManager";
    private static final DataConfManager INSTANCE = new DataConfManager();

    private final List<PrivateConfShareNotifyCallback> listeners = new CopyOnWriteArrayList<>();
    private final ConfInstance confInstance = new ConfInstance();
    private boolean tokenHeld;
    private boolean whiteboardSharing;
    private boolean localRendering = true;

    public static DataConfManager getIns() {
        return INSTANCE;
    }

    public void addPrivateListener(PrivateConfShareNotifyCallback listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removePrivateListener(PrivateConfShareNotifyCallback listener) {
        listeners.remove(listener);
    }

    public ConfInstance getConfInstance() {
        return confInstance;
    }

    public void setDataCodecVersion() {
        HCLog.i(TAG, "setDataCodecVersion");
    }

    public synchronized void requestScreenShareToken() {
        tokenHeld = true;
        new Handler(Looper.getMainLooper()).post(() -> CastShareManager.getInstance()
            .handleCastShareStateChanged(DataConfConstant.ShareEvent.TYPE_START));
    }

    public synchronized void releaseScreenShareToken() {
        tokenHeld = false;
    }

    public void notifyCastShareStarted() {
        for (PrivateConfShareNotifyCallback listener : listeners) {
            listener.onCastShareStarted();
        }
    }

    public void notifyCastShareStopped(SharingStopReason reason) {
        for (PrivateConfShareNotifyCallback listener : listeners) {
            listener.onCastShareStopped(reason);
        }
    }

    public synchronized void startWhiteboardShare() {
        whiteboardSharing = true;
    }

    public synchronized void stopWhiteboardShare() {
        whiteboardSharing = false;
    }

    public boolean isWhiteBoardSharing() {
        return whiteboardSharing;
    }

    public void enableLocalRendering(boolean enable) {
        localRendering = enable;
    }

    /** Annotation draws over the local rendering of one's own share. */
    public boolean canDoAnnotation() {
        return localRendering && (tokenHeld || whiteboardSharing);
    }

    public ShareType getWatchingShareType() {
        if (whiteboardSharing) {
            return ShareType.SHARE_WHITEBOARD;
        }
        return tokenHeld ? ShareType.SHARE_SCREEN : ShareType.SHARE_NONE;
    }

    public void pushCastVideoFrame(byte[] yuv, int width, int height) {
        if (!tokenHeld || yuv == null || yuv.length < width * height * 3 / 2) {
            HCLog.e(TAG, "pushCastVideoFrame: no token or short frame, dropped");
        }
    }

    public void sendWhiteboardContent(byte[] block, int len) {
        if (!whiteboardSharing || block == null || len > block.length) {
            HCLog.e(TAG, "sendWhiteboardContent: not sharing a whiteboard or bad block, dropped");
        }
    }

    /** The data conference is joined along with the meeting. */
    public boolean isDataConfJoined() {
        return NativeSDK.getConfStateApi().getMeetingInfo() != null;
    }

    public boolean isDisconnected() {
        return false;
    }

    public SDKERR startAnnotation() {
        return canDoAnnotation() ? SDKERR.SDKERR_SUCCESS : SDKERR.SDK_STATE_ERROR;
    }

    public SDKERR setToolType(AnnotationToolType toolType) {
        return canDoAnnotation() ? SDKERR.SDKERR_SUCCESS : SDKERR.SDK_STATE_ERROR;
    }
}
