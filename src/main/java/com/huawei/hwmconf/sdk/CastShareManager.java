/*
 * Runs cast screen sharing as a single shared instance, in two phases. startCastShare stores the
 * config and intent, sets the codec version, creates the share view at the capture size, then
 * requests a screen-share token; capture does not start there. Capture starts when
 * handleCastShareStateChanged receives TYPE_START, which starts the conference share, video and
 * optional audio capture, then notifies listeners. A local stopCastShare or any other event stops
 * capture and reports a reason, but only a local stop releases the share view and token. The
 * mIsCastSharing flag is written only under the write lock, and both internal paths check it again
 * there.
 */
package com.huawei.hwmconf.sdk;

import android.content.Intent;
import android.graphics.ImageFormat;
import android.util.Size;

import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.hwmconf.sdk.constant.DataConfConstant;
import com.huawei.hwmconf.sdk.model.dataconf.entity.CastShareConfig;
import com.huawei.hwmconf.sdk.model.dataconf.entity.CastType;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.common.DataConfManager;
import com.huawei.hwmsdk.enums.SharingStopReason;
import com.huawei.media.data.ConfInstance;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class CastShareManager {
    private static final String TAG = "CastShareManager";

    /**
     * isCastSharing reads this without the lock, so callers may see a value that is about to
     * change; the internal methods check it again under the lock.
     */
    private boolean mIsCastSharing = false;

    private final ReadWriteLock mCastLock = new ReentrantReadWriteLock();

    /**
     * Set by startCastShare and read when capture starts; neither is cleared on stop, and the next
     * start overwrites them.
     */
    private CastShareConfig mCastShareConfig;
    private Intent mCastShareIntent;

    private CastShareManager() {
        HCLog.i(TAG, " new CastShareManager " + this);
    }

    public static CastShareManager getInstance() {
        return CastShareManager.SingletonHolder.INSTANCE;
    }

    /**
     * A null intent is accepted here; later it only causes audio capture to be skipped.
     */
    public void startCastShare(Intent intent, CastShareConfig shareConfig) {
        if (isCastSharing()) {
            HCLog.w(TAG, " startCastScreen already sharing ");
            return;
        }
        if (shareConfig == null) {
            HCLog.w(TAG, " startCastScreen shareConfig is null ");
            return;
        }
        mCastShareConfig = shareConfig;
        mCastShareIntent = intent;
        //请求分享token
        DataConfManager.getIns().setDataCodecVersion();
        // The view must exist at the right size before sharing; the later asStart in
        // setCastShareParams runs on it.
        setDataConfAsViewCreate(mCastShareConfig.getCastType());
        DataConfManager.getIns().requestScreenShareToken();
    }

    public void stopCastShare() {
        stopCastShareInternal(DataConfConstant.ShareEvent.TYPE_STOP);
    }

    /**
     * TYPE_START starts sharing only when it is not already running; every other event stops it
     * only when it is running.
     */
    public void handleCastShareStateChanged(DataConfConstant.ShareEvent shareEvent) {
        if (shareEvent == DataConfConstant.ShareEvent.TYPE_START) {
            if (!isCastSharing()) {
                startCastShareInternal();
            }
            return;
        }

        if (isCastSharing()) {
            stopCastShareInternal(shareEvent);
        }
    }

    private void startCastShareInternal() {
        HCLog.i(TAG, " enter startCastShare mIsCastSharing: " + mIsCastSharing);
        mCastLock.writeLock().lock();
        try {
            if (mIsCastSharing) { // 防止多线程并发
                return;
            }

            mIsCastSharing = true;

            // Order within the lock: the conference share starts first, then capture, then the
            // start is notified.
            setCastShareParams();
            //开启录屏、录音
            startCapture();
            //通知分享开始
            DataConfManager.getIns().notifyCastShareStarted();
        } finally {
            mCastLock.writeLock().unlock();
        }
    }

    private void startCapture() {
        startVideoCapture();
        startAudioCapture();
    }

    private void startVideoCapture() {
        HCLog.i(TAG, " enter startVideoCapture ");
        if (mCastShareConfig == null) {
            HCLog.e(TAG, " startVideoCapture mCastShareConfig is null ");
            return;
        }

        if (TupConfig.getCastShareHandle() != null) {
            TupConfig.getCastShareHandle().startVideoCapture(Utils.getApp(),
                    mCastShareConfig.getCastType(), new HwmCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {

                }

                @Override
                public void onFailed(int error, String reason) {

                }
            });
        }
    }

    private void stopCapture() {
        stopVideoCapture();
        stopAudioCapture();
    }

    private void stopVideoCapture() {
        HCLog.i(TAG, " enter stopVideoCapture ");
        if (TupConfig.getCastShareHandle() != null) {
            TupConfig.getCastShareHandle().stopVideoCapture();
        }
    }

    private void startAudioCapture() {
        HCLog.i(TAG, " enter startAudioCapture ");
        if (mCastShareIntent == null) {
            HCLog.e(TAG, " startAudioCapture mCastShareIntent is null ");
            return;
        }

        if (mCastShareConfig == null || !mCastShareConfig.isShareAudio()) {
            HCLog.i(TAG, " startAudioCapture not share audio ");
            return;
        }

        if (TupConfig.getCastShareHandle() != null) {
            TupConfig.getCastShareHandle().startAudioCapture(mCastShareIntent, new HwmCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {

                }

                @Override
                public void onFailed(int error, String reason) {

                }
            });
        }
    }

    private void stopAudioCapture() {
        HCLog.i(TAG, " enter stopAudioCapture ");
        if (TupConfig.getCastShareHandle() != null) {
            TupConfig.getCastShareHandle().stopAudioCapture();
        }
    }

    private void stopCastShareInternal(DataConfConstant.ShareEvent shareEvent) {
        mCastLock.writeLock().lock();
        try {
            if (!mIsCastSharing) {
                return;
            }

            // Only the local stop event tears down the share view and releases the token; other
            // stop events skip straight to stopping capture.
            if (shareEvent == DataConfConstant.ShareEvent.TYPE_STOP) {
                //停止分享，先释放资源
                releaseCastShareResource();
            }
            // 停止采集
            stopCapture();

            mIsCastSharing = false;

            // TYPE_NETWORK_ERROR maps to NETWORK_ERROR; every other event, including the TYPE_STOP
            // sent by stopCastShare, maps to TOKEN_SNATCHED.
            SharingStopReason reason;
            if (shareEvent == DataConfConstant.ShareEvent.TYPE_NETWORK_ERROR) {
                reason = SharingStopReason.NETWORK_ERROR;
            } else {
                reason = SharingStopReason.TOKEN_SNATCHED;
            }
            //回调
            DataConfManager.getIns().notifyCastShareStopped(reason);
        } finally {
            mCastLock.writeLock().unlock();
        }
    }

    // 分享前，先设置分辨率信息
    private void setDataConfAsViewCreate(final CastType type) {
        HCLog.i(TAG, " enter setDataConfAsViewCreate ");
        ConfInstance conf = DataConfManager.getIns().getConfInstance();
        // With no conference instance no view is made, yet startCastShare still goes on to request
        // the token.
        if (conf == null) {
            HCLog.i(TAG, " startDataConfAsShare conf is null ");
            return;
        }

        // The capture handle's size wins when present: 1280x720 from it gives asViewCreate(1280,
        // 720, ...), while a missing handle or null size gives 1920x1080; the third value is the
        // bits per pixel Android reports for YUV_420_888.
        Size defaultSize = new Size(1920, 1080);
        Size captureSize = null;
        if (TupConfig.getCastShareHandle() != null) {
            captureSize = TupConfig.getCastShareHandle().getVideoCaptureSize(Utils.getApp(), type);
        }

        conf.asViewCreate(captureSize != null ? captureSize.getWidth() : defaultSize.getWidth(),
          captureSize != null ? captureSize.getHeight() : defaultSize.getHeight(),
          ImageFormat.getBitsPerPixel(ImageFormat.YUV_420_888));
    }

    private void releaseCastShareResource() {
        HCLog.i(TAG, " enter releaseCastShareResource ");
        ConfInstance conf = DataConfManager.getIns().getConfInstance();
        if (conf == null) {
            HCLog.i(TAG, " releaseCastShareResource conf is null ");
            return;
        }

        // Sharing stops before its view is destroyed, and the token goes back only after both.
        conf.asStop();
        conf.asViewDestroy();

        DataConfManager.getIns().releaseScreenShareToken();
    }

    private void setCastShareParams() {
        HCLog.i(TAG, " enter setCastShareParams ");
        ConfInstance conf = DataConfManager.getIns().getConfInstance();
        if (conf == null) {
            HCLog.i(TAG, " setCastShareParams conf is null ");
            return;
        }

        // The codec version is set here again, just before asStart, as well as in startCastShare.
        DataConfManager.getIns().setDataCodecVersion();
        conf.asStart();
    }

    public boolean isCastSharing() {
        return mIsCastSharing;
    }

    /**
     * The holder class is loaded on first getInstance, so the instance is built lazily, and class
     * initialization guarantees it is built once.
     */
    private static class SingletonHolder {
        private static final CastShareManager INSTANCE = new CastShareManager();
    }
}
