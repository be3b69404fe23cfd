/*
 * Forwards conference sharing requests to the DataConfManager and CastShareManager singletons. It
 * covers listener registration, starting and stopping cast and whiteboard sharing, pushing frames
 * and whiteboard data, and status queries. The class keeps no state of its own beyond its log tag,
 * so separate instances all act on the same shared managers.
 */
package com.huawei.hwmprivatesdk;

import android.content.Intent;

import com.huawei.hwmconf.sdk.CastShareManager;
import com.huawei.hwmconf.sdk.model.dataconf.entity.CastShareConfig;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.callback.simple.PrivateConfShareNotifyCallback;
import com.huawei.hwmsdk.common.DataConfManager;
import com.huawei.hwmsdk.enums.ShareType;

public class IPrivateConfShare {
    private final static String TAG = IPrivateConfShare.class.getSimpleName();

    public IPrivateConfShare() {
        // The log records this instance's identity, which shows when several instances are
        // created.
        HCLog.i(TAG, " enter IPrivateConfShare " + this);
    }

    public void addPrivateConfShareNotifyCallback(PrivateConfShareNotifyCallback caller) {
        // Listeners are kept by DataConfManager, not here, so they survive this object.
        DataConfManager.getIns().addPrivateListener(caller);
    }

    public void removePrivateConfShareNotifyCallback(PrivateConfShareNotifyCallback caller) {
        DataConfManager.getIns().removePrivateListener(caller);
    }

    public void startCastShare(Intent intent, CastShareConfig castShareConfig) {
        // Only whether an intent is present is logged, never its contents. A null intent makes the
        // call a no-op, and castShareConfig is then ignored.
        HCLog.i(TAG, " enter startCastScreen : " + (intent != null));
        if (intent != null) {
            CastShareManager.getInstance().startCastShare(intent, castShareConfig);
        }
    }

    public void stopCastShare() {
        HCLog.i(TAG, " enter stopCastShare ");
        // Stopping goes straight to the manager with no check that a cast is running.
        CastShareManager.getInstance().stopCastShare();
    }

    public void startWhiteboardShare() {
        HCLog.i(TAG, " startWhiteboardShare ");
        DataConfManager.getIns().startWhiteboardShare();
    }

    public void stopWhiteboardShare() {
        HCLog.i(TAG, " stopWhiteboardShare ");
        DataConfManager.getIns().stopWhiteboardShare();
    }

    public void enableLocalRendering(boolean enable) {
        HCLog.i(TAG, " enableLocalRendering enable: " + enable);
        DataConfManager.getIns().enableLocalRendering(enable);
    }

    public boolean isAnnotationAvailable() {
        return DataConfManager.getIns().canDoAnnotation();
    }

    public ShareType getWatchingShareType() {
        return DataConfManager.getIns().getWatchingShareType();
    }

    /**
     * The YUV buffer and its dimensions are forwarded unchanged, with no size check here.
     */
    public void pushCastVideoFrame(byte[] yuv, int width, int height) {
        DataConfManager.getIns().pushCastVideoFrame(yuv, width, height);
    }

    /**
     * The length travels separately from the array, so it need not match the array size.
     */
    public void sendWhiteboardContent(byte[] sendBlock, int len) {
        DataConfManager.getIns().sendWhiteboardContent(sendBlock, len);
    }

    public boolean isCastSharing() {
        // Cast state comes from CastShareManager, while whiteboard state below comes from
        // DataConfManager.
        return CastShareManager.getInstance().isCastSharing();
    }

    public boolean isWhiteBoardSharing() {
        return DataConfManager.getIns().isWhiteBoardSharing();
    }
}
