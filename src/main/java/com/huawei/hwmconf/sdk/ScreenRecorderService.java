/*
 * Runs screen sharing as a bound foreground service that mirrors the screen into a VirtualDisplay
 * backed by ImageReaders. It converts each accepted frame into a pixel array for the conference
 * instance and can also capture other apps' playback audio for the native SDK. A client binds
 * through MyBinder and calls startProjection first, which builds the MediaProjection from
 * ScreenShareManager.mScreenInfoData. startCapture needs that projection, since audio setup
 * returns early without it. Frame geometry, sharing and annotating flags, and the image lock all
 * come from the ScreenShareManager singleton, which this code reads and updates.
 */
package com.huawei.hwmconf.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.AudioRecord;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.hwmbiz.eventbus.LanguageChangeEvent;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.foregroundservice.HWNotificationManager;
import com.huawei.hwmfoundation.foregroundservice.entity.Message;
import com.huawei.hwmfoundation.foregroundservice.service.PhoneStatListener;
import com.huawei.hwmfoundation.utils.BitmapUtil;
import com.huawei.hwmfoundation.utils.SystemPermissionCheckUtil;
import com.huawei.hwmfoundation.utils.route.RouterMap;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.common.DataConfManager;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwrouter.audiorouter.HWAudioManager;
import com.huawei.media.data.ConfInstance;

import java.nio.ByteBuffer;
import java.util.Calendar;
import java.util.concurrent.locks.ReadWriteLock;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScreenRecorderService extends Service {

    private static final String TAG = ScreenRecorderService.class.getSimpleName();

    /**
     * Both startForeground calls use this id, so a later notification replaces the earlier one
     * instead of adding a second.
     */
    public static final int NOTIFICATION_ID = 120;

    /**
     * Created in startProjectionLocked and stopped in releaseProjectionLocked; the audio playback
     * capture configuration is also built from it.
     */
    private MediaProjection mMediaProjection;

    private MediaProjectionManager mProjectionManager;

    private VirtualDisplay mVirtualDisplay;

    // 是否需要重建VirtualDisplay(响应横竖屏切换)
    private boolean mReloadingVirtualDisplay = false;

    private BroadcastReceiver mScreenBroadcastReceiver;

    public static final String BROADCAST_LONGPRESS_BACK_KEY = "android.intent.action.LONGPRESS_BACK_KEY";

    private static final String BROADCAST_PERMISSION_DISC = "com.huawei.permission.BACK_TO_WELINK";

    /**
     * Bound to the ScreenShareThread looper; ImageReader and VirtualDisplay callbacks are
     * delivered on it, and quitting its looper ends that thread.
     */
    private Handler mHandler;

    /**
     * Sized mWidthPixels x mHeightPixels when created, while mImageReaderRotated has the swapped
     * size, so either orientation finds a matching surface.
     */
    private ImageReader mImageReader;

    private ImageReader mImageReaderRotated;

    private VirtualDisplayCallback mVirtualDisplayCallback;

    private ImageAvailableListener mImageAvailableListener;

    /**
     * Time of the last frame accepted by isNeedControlFrameRate; 0 means no frame has been
     * accepted since the last release.
     */
    private long mLastTimeInMilis = 0;

    private ScreenShareManager screenShareManager;

    /**
     * Shared with ScreenShareManager; frame handling holds its read lock, so any holder of the
     * write lock excludes frame processing.
     */
    private ReadWriteLock mImageLock;

    // for audioMix share
    private static final int RECORDER_AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT;
    private static final int RECORDER_CHANNELS = AudioFormat.CHANNEL_IN_MONO;

    private final static int MESSAGE_AUDIO_CAPTURE = 1;

    /**
     * Held while audioRecord is built, started, stopped and released.
     */
    private final Object mRecordingStateLock = new Object();

    private AudioRecord audioRecord;

    /**
     * Bytes per read, set to 10 ms of 16-bit mono audio in initAudioCaptureData.
     */
    private int bufferSize = 0;

    /**
     * Set before the asynchronous audio mix start so repeated startCapture calls return early;
     * cleared on failure and in stopCapture.
     */
    private boolean isAudioRecording = false;

    private CaptureHandler captureHandler;

    private HandlerThread handlerThread;

    private PhoneStatListener mPhoneStatReceiver;

    /**
     * True between startProjection and stopProjection; the language handler only rebuilds the
     * notification while it is set.
     */
    private boolean isInShare;

    @Override
    public void onCreate() {
        super.onCreate();
        HCLog.i(TAG, "onCreate");
        // On O and later the service is put into the foreground as soon as it is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotification();
        }
        screenShareManager = ScreenShareManager.getInstance();
        mImageLock = screenShareManager.getImageLock();
        // The same condition guards unregister in onDestroy, so registration and unregistration
        // stay paired.
        if (TupConfig.getScreenShareNotificationHandle() != null) {
            EventBus.getDefault().register(this);
        }

        registerPhoneStatListener(getApplicationContext());
    }

    @Override
    public void onDestroy() {
        // Audio capture is torn down before the projection it was built from is stopped, and the
        // foreground notification is removed in between.
        stopCapture();
        stopForeground(true);
        releaseProjectionLocked();
        unregisterPhoneStatListener();
        super.onDestroy();
        if (TupConfig.getScreenShareNotificationHandle() != null) {
            EventBus.getDefault().unregister(this);
        }
        HCLog.i(TAG, "onDestroy");
    }

    private void registerPhoneStatListener(Context context) {
        HCLog.i(TAG, "registerPhoneStatListener");

        // Below M only the manifest entry is checked, because permissions are granted at install
        // time there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                && !SystemPermissionCheckUtil.hasPermissionInManifest(context, android.Manifest.permission.READ_PHONE_STATE)) {
            HCLog.e(TAG, "registerPhoneStatListener failed, do not have phone permission in manifest");
            return;
        }

        // From S on, the runtime grant is checked before listening to call state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && context.checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            HCLog.e(TAG, "registerPhoneStatListener failed, phone permission not granted");
            return;
        }

        // An existing listener is reused, so a second call does not create another listener
        // object.
        if (mPhoneStatReceiver == null) {
            mPhoneStatReceiver = new PhoneStatListener();
        }
        final TelephonyManager telManager = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
        if (telManager != null) {
            telManager.listen(mPhoneStatReceiver, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    private void unregisterPhoneStatListener() {
        HCLog.i(TAG, "unregisterPhoneStatListener");

        // Mirrors the manifest check in registerPhoneStatListener, so nothing is unregistered when
        // nothing could have been registered.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                && !SystemPermissionCheckUtil.hasPermissionInManifest(this.getApplicationContext(), android.Manifest.permission.READ_PHONE_STATE)) {
            HCLog.e(TAG, "unregisterPhoneStatListener failed, do not have phone permission in manifest");
            return;
        }

        if (mPhoneStatReceiver != null) {
            final TelephonyManager telManager = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
            if (telManager != null) {
                telManager.listen(mPhoneStatReceiver, PhoneStateListener.LISTEN_NONE);
            }
            // Cleared so a later registerPhoneStatListener creates a fresh listener.
            mPhoneStatReceiver = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system will not restart the service after killing it; work only starts through the
        // binder.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        HCLog.i(TAG, " start onBind ");
        // Each bind returns a new binder, but every one hands back this same service instance.
        return new MyBinder();
    }

    public void startProjection () {
        // The foreground notification is posted before the projection is obtained, so the service
        // is already in the foreground when the projection token is used.
        createNotification();
        isInShare = true;
        startProjectionLocked();
    }

    public void stopProjection() {
        // Audio capture is stopped before the projection is released, and isInShare is cleared
        // last.
        stopCapture();
        releaseProjectionLocked();
        isInShare = false;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberLanguageChangeEvent(LanguageChangeEvent event) {
        if (TupConfig.getScreenShareNotificationHandle() == null) {
            return;
        }
        if (!isInShare) {
            return;
        }

        // The rebuild is delayed 500 ms and isInShare is checked again inside, so a share that
        // ends during the delay gets no new notification.
        HwmContext.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // 500ms后判断是否还在共享，如果还在，则重建通知，否则不重建通知
                if(isInShare){
                    createNotification();
                }else {
                    HCLog.i(TAG, "no need to rebuild share notification since share end after delay");
                }
            }
        }, 500 );
    }

    /**
     * 开始产生双流
     * */
    private void startProjectionLocked() {
        HCLog.i(TAG, " enter startProjectionLocked");
        mImageAvailableListener = new ImageAvailableListener();
        mVirtualDisplayCallback = new VirtualDisplayCallback();
        mProjectionManager = (MediaProjectionManager) Utils.getApp().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        if (mProjectionManager != null) {
            // The result code -1 equals Activity.RESULT_OK, and the consent intent data is the one
            // stored in ScreenShareManager.
            mMediaProjection = mProjectionManager.getMediaProjection(-1, screenShareManager.mScreenInfoData);
            // Apps targeting Android 14 must register a callback before createVirtualDisplay.
            if (mMediaProjection != null) {
                mMediaProjection.registerCallback(new MediaProjection.Callback() { }, new Handler(Looper.getMainLooper()));
            }
            // The display is created on a new looper thread rather than the caller's thread; if
            // the projection manager is null, no thread is started.
            ScreenShareThread screenShareThread = new ScreenShareThread();
            screenShareThread.setName("screenshare");
            screenShareThread.start();
        }
    }

    // for audioMix
    public void startCapture() {
        if (isAudioRecording) {
            HCLog.i(TAG, "isAudioRecording true");
            return;
        }
        HCLog.i(TAG, "start capture audio");
        isAudioRecording = true;
        // The native SDK replies with the sample rate to capture at, and the AudioRecord is only
        // set up in that success callback.
        PrivateNativeSDK.getPrivateDeviceMgrApi().startAudioMix(new SdkCallback<Integer>() {
            @Override
            public void onFailed(SDKERR sdkerr) {
                HCLog.e(TAG,"startAudioMix onFailed" + (sdkerr != null ? sdkerr.getValue() + sdkerr.getDescription() : ""));
                // Reset so a later startCapture can try again.
                isAudioRecording = false;
            }

            @Override
            public void onSuccess(Integer audioSampleRate) {
                HCLog.i(TAG,"startAudioMix onSuccess " + audioSampleRate);
                initAudioCaptureData(audioSampleRate);
            }
        });
    }

    private boolean isSupportAudioCaptureApi() {
        // Playback capture through AudioPlaybackCaptureConfiguration exists only from Android 10
        // (Q).
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    // 初始化AudioRecord
    private void initAudioCaptureData(int audioSampleRate) {
        if (!isSupportAudioCaptureApi()) {
            return;
        }
        if (audioSampleRate == 0) {
            HCLog.w(TAG, "audioSampleRate is 0");
            return;
        }
        if (mMediaProjection == null) {
            HCLog.w(TAG, "mMediaProjection is null");
            return;
        }
        clearCaptureData();  // 清除之前capture的数据
        // Example: 48000 Hz gives 480 samples per 10 ms, and at 2 bytes per 16-bit mono sample
        // bufferSize becomes 960 bytes.
        final int bufferSample = audioSampleRate / 100;
        bufferSize = bufferSample * 2;

        // Only other apps' playback tagged as media, unknown or game usage is captured.
        AudioPlaybackCaptureConfiguration configuration = new AudioPlaybackCaptureConfiguration.Builder(mMediaProjection)
                .addMatchingUsage(AudioAttributes.USAGE_MEDIA)
                .addMatchingUsage(AudioAttributes.USAGE_UNKNOWN)
                .addMatchingUsage(AudioAttributes.USAGE_GAME)
                .build();

        AudioFormat audioFormat = new AudioFormat.Builder()
                .setEncoding(RECORDER_AUDIO_ENCODING)
                .setSampleRate(audioSampleRate)
                .setChannelMask(RECORDER_CHANNELS)
                .build();

        // The recorder is given twice the platform minimum buffer size, which gives more headroom
        // between blocking reads.
        final int minBufferSize = AudioRecord.getMinBufferSize(audioSampleRate, RECORDER_CHANNELS, RECORDER_AUDIO_ENCODING);

        try {
            synchronized (mRecordingStateLock) {
                audioRecord = new AudioRecord.Builder()
                        .setAudioFormat(audioFormat)
                        .setBufferSizeInBytes(minBufferSize * 2)
                        .setAudioPlaybackCaptureConfig(configuration)
                        .build();
                HWAudioManager.getInstance().prepareCaptureAudio(true); // startRecording之前调用
                audioRecord.startRecording();
                HWAudioManager.getInstance().prepareCaptureAudio(false); // init结束后恢复为false
                HCLog.i(TAG, "init audioRecord ok");
            }
        } catch (UnsupportedOperationException | IllegalStateException e) {
            HCLog.e(TAG, "initAudioCaptureData error : " + e.toString());
            return;
        }
        // Reads block, so they run on a dedicated thread instead of the main or projection thread.
        handlerThread = new HandlerThread("AudioCaptureManager");
        handlerThread.start();
        captureHandler = new CaptureHandler(handlerThread.getLooper());
        // The first message starts the read loop in CaptureHandler, which keeps reposting itself.
        captureHandler.sendEmptyMessage(MESSAGE_AUDIO_CAPTURE);
        HCLog.i(TAG, "initAudioCaptureData ok");
    }


    public void stopCapture() {
        // Below Q no AudioRecord was ever created, so only the flag and the native mix are
        // stopped.
        if (!isSupportAudioCaptureApi()) {
            HCLog.i(TAG, "isSupportAudioCaptureApi false");
            isAudioRecording = false;
            PrivateNativeSDK.getPrivateDeviceMgrApi().stopAudioMix();
            return;
        }
        HCLog.i(TAG, "stop capture audio");
        isAudioRecording = false;
        PrivateNativeSDK.getPrivateDeviceMgrApi().stopAudioMix();
        clearCaptureData();
    }

    private void clearCaptureData() {
        // If stop throws IllegalStateException, the error is logged and the reference is still
        // dropped.
        if (audioRecord != null) {
            synchronized (mRecordingStateLock) {
                try {
                    audioRecord.stop();
                    audioRecord.release();
                } catch (IllegalStateException e) {
                    HCLog.e(TAG, "stop audioRecord error:" + e.toString());
                }
                audioRecord = null;
            }
        }
        // Pending reads are removed and the looper is quit, which ends the self-reposting loop in
        // CaptureHandler.
        if (captureHandler != null) {
            captureHandler.removeMessages(MESSAGE_AUDIO_CAPTURE);
            captureHandler = null;
        }
        if (handlerThread != null) {
            handlerThread.quit();
            handlerThread = null;
        }
    }

    /**
     * Each message does one blocking read of bufferSize bytes and forwards what was read to the
     * native SDK.
     */
    private class CaptureHandler extends Handler {

        private int errorTimes;

        public CaptureHandler(Looper looper) {
            super(looper);
            errorTimes = 0;
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            // The size is read once per message, so a bufferSize change takes effect on the next
            // read.
            int size = bufferSize;
            byte[] audioData = new byte[size];
            if (audioRecord != null) {
                int result = audioRecord.read(audioData, 0, size);
                if (result > 0) {  //正常读取
                    PrivateNativeSDK.getPrivateDeviceMgrApi().sendShareAudioMixData(audioData, result);
                } else {  // error
                    // Failures are logged on the 1st, 51st, 101st one and so on: the counter is
                    // logged and reset to 0 when it is a multiple of 50, then incremented.
                    if (errorTimes % 50 == 0) {
                        HCLog.e(TAG, "read error result: " + result);
                        errorTimes = 0;
                    }
                    errorTimes++;
                }
            }
            // The next read is always queued, even after an error or when no recorder exists; the
            // loop only stops when clearCaptureData removes messages and quits the thread.
            sendEmptyMessage(MESSAGE_AUDIO_CAPTURE);
        }
    }

    /**
     * 释放projection相关数据
     * */
    private void releaseProjectionLocked() {
        HCLog.i(TAG, " enter releaseProjectionLocked ");
        // The display is released before its projection is stopped, and both before the looper
        // that delivers their callbacks is quit.
        if (mVirtualDisplay != null) {
            mVirtualDisplay.release();
            mVirtualDisplay = null;
        }

        if (mMediaProjection != null) {
            mMediaProjection.stop();
            mMediaProjection = null;
        }

        if (mHandler != null) {
            // quitSafely lets already queued callbacks run, then ends Looper.loop in
            // ScreenShareThread so that thread can finish.
            mHandler.getLooper().quitSafely();
            mHandler = null;
        }

        if (mScreenBroadcastReceiver != null) {
            Utils.getApp().unregisterReceiver(mScreenBroadcastReceiver);
            mScreenBroadcastReceiver = null;
        }

        if (mImageReader != null) {
            mImageReader.close();
            mImageReader = null;
        }

        if (mImageReaderRotated != null) {
            mImageReaderRotated.close();
            mImageReaderRotated = null;
        }
        mProjectionManager = null;
        // Reset so the first frame of the next share is not throttled against the old timestamp.
        mLastTimeInMilis = 0;
        screenShareManager.mIsScreenAnnotating = false;
    }

    /**
     * 内部类：子线程方式，mediaprojection创建virtualDisplay
     * */
    class ScreenShareThread extends Thread {

        ScreenShareThread() {
            HCLog.i(TAG, "screen share thread init");
        }

        @Override
        public void run() {
            // Looper.prepare must come before new Handler(), which binds to the current thread's
            // looper; createVirtualDisplay then runs with mHandler already set.
            Looper.prepare();
            mHandler = new Handler();
            createVirtualDisplay();
            // Blocks here until releaseProjectionLocked quits the looper.
            Looper.loop();
        }
    }

    private class VirtualDisplayCallback extends VirtualDisplay.Callback {

        private VirtualDisplayCallback() {
            HCLog.i(TAG, "virtualDisplay init");
        }

        @Override
        public void onPaused() {}

        @Override
        public void onResumed() {}

        @Override
        public void onStopped() {
            HCLog.i(TAG, " onStopped: " + mReloadingVirtualDisplay);
            // Only a stop that follows reCreateVirtualDisplay rebuilds the display; the flag is
            // cleared first so the rebuild happens once.
            if (mReloadingVirtualDisplay) {
                mReloadingVirtualDisplay = false;
                createVirtualDisplay();
            }
        }
    }

    public class MyBinder extends Binder {
        /**
         * Gives bound clients a direct reference to call startProjection, startCapture and their
         * stop methods.
         */
        public ScreenRecorderService getService() {
            return ScreenRecorderService.this;
        }
    }

    private class ImageAvailableListener implements ImageReader.OnImageAvailableListener {

        private ImageAvailableListener() {
            HCLog.i(TAG, "image availablelister init");
        }

        @Override
        public void onImageAvailable(ImageReader imageReader) {
            if (mImageLock == null) {
                HCLog.e(TAG, "mImageLock is null");
                return;
            }
            mImageLock.readLock().lock();
            try {
                // Frames that arrive while ScreenShareManager says sharing is off are dropped.
                if (imageReader == null || (!screenShareManager.mIsScreenSharing)) {
                    HCLog.e(TAG, "onImageAvailable: imageReader is null or mIsScreenSharing is false ");
                    return;
                }
                // Older pending frames are discarded; each reader holds at most one image, so the
                // image must be closed before another can be delivered.
                Image image = imageReader.acquireLatestImage();
                if (image == null) {
                    return;
                }

                // When the reader size no longer matches the screen orientation, the display is
                // torn down for a rebuild and this frame is discarded.
                if (screenShareManager.screenRotated(imageReader.getWidth(), imageReader.getHeight())) {
                    reCreateVirtualDisplay();
                    image.close();
                    return;
                }
                // processImage is responsible for closing the image on every path it takes.
                processImage(image);
            } catch (RuntimeException e) {
                HCLog.e(TAG, " onImageAvailable error " + e.toString());
            } finally {
                mImageLock.readLock().unlock();
            }
        }
    }

    private void createVirtualDisplay() {
        if (mMediaProjection == null) {
            HCLog.e(TAG, " mMediaProjection is null ");
            return;
        }

        // Readers are rebuilt or reused against refreshed metrics before the display is attached
        // to one of them.
        createImageReader();

        try {
            // Example: a 1080x2340 reader pair kept after rotating to 2340x1080 matches through
            // the rotated reader, and since mImageReader is 1080 wide, the rotated surface is
            // chosen.
            if (mImageReader.getWidth() == screenShareManager.mWidthPixels) {
                mVirtualDisplay = mMediaProjection.createVirtualDisplay("ScreenSharing",
                        screenShareManager.mWidthPixels, screenShareManager.mHeightPixels,
                        screenShareManager.mScreenDensity, DisplayManager.VIRTUAL_DISPLAY_FLAG_OWN_CONTENT_ONLY,
                        mImageReader.getSurface(), mVirtualDisplayCallback, mHandler);
            } else {
                mVirtualDisplay = mMediaProjection.createVirtualDisplay("ScreenSharing",
                        screenShareManager.mWidthPixels, screenShareManager.mHeightPixels,
                        screenShareManager.mScreenDensity, DisplayManager.VIRTUAL_DISPLAY_FLAG_OWN_CONTENT_ONLY,
                        mImageReaderRotated.getSurface(), mVirtualDisplayCallback, mHandler);
            }

        } catch (RuntimeException e) {
            HCLog.e(TAG, " createVirtualDisplay error. " + e.toString());
        }
    }

    private void createImageReader() {
        // Refreshes mWidthPixels and mHeightPixels before they are compared with the reader sizes.
        screenShareManager.adjustDisplayMetrics();

        // The pair is kept when either reader already matches the new size, so a rotation back and
        // forth reuses it.
        if (mImageReader != null && mImageReaderRotated != null) {
            if ((screenShareManager.mWidthPixels == mImageReader.getWidth() && screenShareManager.mHeightPixels == mImageReader.getHeight())
                    || (screenShareManager.mWidthPixels == mImageReaderRotated.getWidth() && screenShareManager.mHeightPixels == mImageReaderRotated.getHeight())) {
                return;
            } else {
                mImageReader.close();
                mImageReaderRotated.close();
                mImageReader = null;
                mImageReaderRotated = null;
            }
        }

        if (mImageReader == null) {
            // RGBA_8888 with one buffer, which processImage reads as 4-byte pixels.
            mImageReader = ImageReader.newInstance(screenShareManager.mWidthPixels, screenShareManager.mHeightPixels,
                    PixelFormat.RGBA_8888, 1);
            // Listener callbacks go to the projection thread's handler.
            mImageReader.setOnImageAvailableListener(mImageAvailableListener, mHandler);
        }

        if (mImageReaderRotated == null) {
            mImageReaderRotated = ImageReader.newInstance(screenShareManager.mHeightPixels,
                    screenShareManager.mWidthPixels, PixelFormat.RGBA_8888, 1);
            mImageReaderRotated.setOnImageAvailableListener(mImageAvailableListener, mHandler);
        }
    }

    private boolean isNeedControlFrameRate() {
        // A frame is rejected when it comes less than one frame interval after the last accepted
        // frame.
        long timeInMilis = Calendar.getInstance().getTimeInMillis();
        // 1000 / mScreenShareFrameRate, 用来获取帧间隔
        if (timeInMilis - mLastTimeInMilis > 0 && timeInMilis - mLastTimeInMilis < 1000 / ConfConfig.getScreenShareFrameRate()) {
            return true;
        } else {
            mLastTimeInMilis = timeInMilis;
            return false;
        }
    }

    private void processImage(Image image) {
        if (image == null) {
            HCLog.e(TAG, " processImage image is null");
            return;
        }

        if (isNeedControlFrameRate()) {
            image.close();
            return;
        }

        // The image is still closed so the reader can deliver the next frame.
        if (ScreenShareManager.getInstance().isScreenAnnotating()) { // 标注时关闭屏幕共享
            image.close();
            return;
        }

        final Image.Plane[] planes = image.getPlanes();
        final ByteBuffer buffer = planes[0].getBuffer();
        final int pixelStride = planes[0].getPixelStride();
        final int rowStride = planes[0].getRowStride();
        // Example: width 1080, pixelStride 4 and rowStride 4352 give 4352 - 4320 = 32 padding
        // bytes, or 8 extra pixels per row.
        final int rowPadding = rowStride - pixelStride * screenShareManager.mWidthPixels;


        //创建bitmap
        Bitmap bitmap = Bitmap.createBitmap(screenShareManager.mWidthPixels + rowPadding / pixelStride, screenShareManager.mHeightPixels, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(buffer);
        // Cropping back to the real width removes the padding columns.
        Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, 0, 0, screenShareManager.mWidthPixels, screenShareManager.mHeightPixels);

        int width = croppedBitmap.getWidth();
        int height = croppedBitmap.getHeight();
        int[] pixels = BitmapUtil.getPixelsBytes(croppedBitmap);
        ConfInstance confInstance = DataConfManager.getIns().getConfInstance();

        if (height * width == 0) {
            HCLog.e(TAG, "[processImage] bitmap width: " + width + " height: " + height);
        }

        // The conference is told about a new resolution only when the non-zero frame size changes;
        // pixelStride << 3 turns bytes per pixel into bits, so 4 becomes 32.
        if (((screenShareManager.mCurrentBufferWidth != width) || (screenShareManager.mCurrentBufferHeight != height)) && (height * width != 0)) {
            screenShareManager.mCurrentBufferWidth = width;
            screenShareManager.mCurrentBufferHeight = height;
            screenShareManager.mCurrentBufferBytesPixel = pixelStride;
            if (confInstance != null) {
                confInstance.asResolutionChanged(screenShareManager.mCurrentBufferWidth, screenShareManager.mCurrentBufferHeight, screenShareManager.mCurrentBufferBytesPixel << 3, 1);
            }
        }
        // Every accepted frame is sent using the stored buffer dimensions.
        if (confInstance != null) {
            confInstance.asViewUpdateData(pixels, screenShareManager.mCurrentBufferWidth, screenShareManager.mCurrentBufferHeight,
                    screenShareManager.mCurrentBufferBytesPixel << 3, 0, 0);
        }
        if (croppedBitmap != null) {
            croppedBitmap.recycle();
        }
        // Closing frees the reader's single buffer for the next frame.
        image.close();
    }


    // 重建VirtualDisplay实例(当横竖屏切换时)
    private void reCreateVirtualDisplay() {
        // The flag is set before release so VirtualDisplayCallback.onStopped rebuilds the display;
        // with no display present, nothing happens.
        if (mVirtualDisplay != null) {
            mReloadingVirtualDisplay = true;
            mVirtualDisplay.release();
            mVirtualDisplay = null;
        }
    }

    public void createNotification() {
        HCLog.i(TAG, "Screen Record createNotification start " + System.currentTimeMillis());
        // Without a configured handle, a generic notification built here is used instead.
        if (TupConfig.getScreenShareNotificationHandle() == null) {
            HCLog.i(TAG, " createNotification getScreenShareNotificationHandle is null ");
            startForeground(NOTIFICATION_ID, createDefaultNotification());
            return;
        }

        // If the in-meeting route has no activity, the method returns without calling
        // startForeground.
        String activityName = RouterMap.getInstance().getActivityPackageName("cloudlink://hwmeeting/conf?action=inmeeting");
        HCLog.i(TAG, "activity Name : " + activityName);
        if (TextUtils.isEmpty(activityName)) {
            return;
        }

        try {
            Message message = TupConfig.getScreenShareNotificationHandle().configNotification();
            // The tap opens the resolved activity; if that class cannot be loaded, the error is
            // logged and no notification is posted.
            Intent intent = new Intent(this, Class.forName(activityName));
            Notification.Builder builder = new Notification.Builder(getApplicationContext());
            builder.setContentTitle(message.getContentTitle());
            builder.setContentText(message.getContentText());
            // FLAG_IMMUTABLE is added from M on, and Android 12 and later require the mutability
            // flag on PendingIntents.
            builder.setContentIntent(PendingIntent.getActivity(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT
                    | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0)));
            builder.setWhen(System.currentTimeMillis());
            builder.setSmallIcon(message.getSmallIcon());
            builder.setPriority(Notification.PRIORITY_HIGH);
            builder.setCategory(Notification.CATEGORY_CALL);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On O and later the notification uses the meeting channel that
                // HWNotificationManager names.
                builder.setChannelId(HWNotificationManager.notificationChannelMeeting);
            }
            final Notification notify = builder.build();
            notify.defaults = Notification.DEFAULT_SOUND;
            startForeground(NOTIFICATION_ID, notify);
        } catch (ClassNotFoundException e) {
            HCLog.e(TAG, " create notification error " + e.toString());
        }
    }

    private Notification createDefaultNotification() {
        final NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        final Notification.Builder builder = new Notification.Builder(getApplicationContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created on every call; creating a channel that already exists does
            // not add a second one.
            NotificationChannel notificationChannel = new NotificationChannel("ScreenCapture", "Foreground Service Notification",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("Channel description");
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
            builder.setChannelId(notificationChannel.getId());
        }
        builder.setWhen(System.currentTimeMillis());
        builder.setPriority(Notification.PRIORITY_HIGH);
        // Rebuilding this notification does not sound or alert again.
        builder.setOnlyAlertOnce(true);

        return builder.build();
    }

}
