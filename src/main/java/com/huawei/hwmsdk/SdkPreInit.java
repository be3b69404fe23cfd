/*
 * Performs the one-time startup of the native meeting SDK inside an Android app. It fills missing
 * paths in the caller's AppInfoParam and installs default logging and thread handlers. It then
 * copies the KMC file, loads the native libraries, sets up the media engine, builds the private
 * init parameters and calls PrivateNativeSDK.initPrivate. After that it wires native JSON
 * callbacks, audio-route changes, network changes and the IM SDK. The singleton keeps the
 * Application and the chosen client type for later getters, and isInit makes repeat calls return
 * early. Step durations go into a seven-slot array that is reported as a user-track event on a
 * background thread.
 */
package com.huawei.hwmsdk;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import com.huawei.cloudlink.tup.SoInitUtils;
import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.cloudlink.tup.callback.TupCallbackManager;
import com.huawei.hwmbiz.dynamicmodel.DynamicModelManager;
import com.huawei.hwmconf.sdk.ConfConfig;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.constant.UTConstants;
import com.huawei.hwmfoundation.utils.AssetsUtil;
import com.huawei.hwmfoundation.utils.DevicePerformanceLevelUtil;
import com.huawei.hwmfoundation.utils.FileUtil;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.PreferenceUtils;
import com.huawei.hwmfoundation.utils.network.NetworkChangeReceiver;
import com.huawei.hwmfoundation.utils.network.NetworkUtils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.applicationdi.DefaultJavaLoggerHandler;
import com.huawei.hwmsdk.applicationdi.DefaultLoggerHandle;
import com.huawei.hwmsdk.applicationdi.DefaultThreadpoolHandle;
import com.huawei.hwmsdk.common.NetworkObserver;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.ClientType;
import com.huawei.hwmsdk.enums.DeviceFoldedStateType;
import com.huawei.hwmsdk.enums.DevicePerformanceLevel;
import com.huawei.hwmsdk.jni.callback.IHwmConfDeviceNotifyCallback;
import com.huawei.hwmsdk.model.param.AppInfoParam;
import com.huawei.hwmsdk.model.param.UtilSpecialParam;
import com.huawei.hwmsdk.model.result.AndroidAppAbilityPrivate;
import com.huawei.hwmsdk.model.result.AndroidAppInfoParamPrivate;
import com.huawei.hwrouter.audiorouter.AudioRouterChangeReceiver;
import com.huawei.hwrouter.audiorouter.HWAudioManager;
import com.huawei.hwrouter.audiorouter.IAudioRouterLogger;
import com.huawei.imsdk.HwMClient;
import com.huawei.media.audio.AudioDeviceAndroid;
import com.huawei.media.data.OnLogPrintUIListener;
import com.huawei.media.data.TupLogUtil;
import com.huawei.media.video.JNIBridge;
import com.huawei.media.video.LogUtils;

import confsdk.TupCallManager;

import java.io.IOException;
import java.util.List;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkPreInit {
    /**
     * Preference key read from the "mjet_preferences" store in buildInitParam; when it is absent,
     * the channel partner sent to the native SDK is the empty default.
     */
    public static final String CHANNEL_ID = "CHANNEL_ID";

    private static final String TAG = "SdkPreInit";

    /**
     * Holds the Application passed to sdkPreInit rather than an Activity, so the static singleton
     * keeps an application-scoped context; it stays null until sdkPreInit runs.
     */
    @SuppressLint("StaticFieldLeak")
    private Application mApplication;

    /**
     * Set from the private init parameters just before initPrivate; getClientType() returns null
     * until then.
     */
    private ClientType mClientType;

    /**
     * Flipped to true partway through sdkPreInit, before the copy, load and native init steps run,
     * so a second call returns early even if one of those later steps threw.
     */
    private boolean isInit = false;

    private static final String RTC_LIB_NAME = "libmmr_sdk_platform_cpp.so";

    private SdkPreInit() {
        HCLog.i(TAG, " new SdkPreInit " + this);
    }

    /**
     * Holder-class idiom: INSTANCE is created on first getInstance() call, and the JVM's class
     * initialisation makes that creation happen once across threads.
     */
    private static class SdkPreInitHolder {
        private static final SdkPreInit INSTANCE = new SdkPreInit();
    }

    public static SdkPreInit getInstance() {
        return SdkPreInitHolder.INSTANCE;
    }

    /**
     * Skipped entirely when TupConfig says conf chat is not needed. Otherwise the IM client is
     * initialised with an "ecs.txt" file under the log folder, which sdkPreInit has already
     * defaulted, so the path is never built from a null folder.
     */
    private static void initImSdk(Application application, AppInfoParam initParam) {
        HCLog.i(TAG, " start initImSdk ");
        if (!TupConfig.isNeedConfChat()) {
            HCLog.i(TAG, " no need conf chat ");
            return;
        }
        String ecsPath = initParam.getLogFolderPath() + "/ecs.txt";
        boolean isSuccess = HwMClient.getInstance().hwMInit(application,
            4, ecsPath,
            false, 100);
        HCLog.i(TAG, " end initImSdk isSuccess: " + isSuccess);
    }

    /**
     * Chooses between two native library sets according to SoInitUtils.isUseOldSo. The old set
     * loads three hwm libraries plus TupConf only when screen share is enabled; the new set loads
     * hwm_sdk_ext and mmr_sdk_platform_cpp.
     */
    private void loadSdkLibrary(Application application) {
        HCLog.i(TAG, "start loadSdkLibrary ");
        if (SoInitUtils.isUseOldSo(application)) {
            System.loadLibrary("hwm_utils");
            System.loadLibrary("hwm_login");
            System.loadLibrary("hwm_conf");
            if (TupConfig.isNeedScreenShare()) {
                HCLog.i(TAG, " load TupConf lib start ");
                System.loadLibrary("TupConf");
                HCLog.i(TAG, " load TupConf lib end ");
            }
        } else {
            System.loadLibrary("hwm_sdk_ext");
            System.loadLibrary("mmr_sdk_platform_cpp");
        }
        HCLog.i(TAG, "end loadSdkLibrary ");
    }

    /**
     * Opens the installed APK as a zip and looks for RTC_LIB_NAME under either the armeabi-v7a or
     * arm64-v8a lib folder. An IOException is logged and treated as "not present";
     * try-with-resources closes the zip on every path.
     */
    private boolean hasRtcLib(Application application) {
        String apkFileName = application.getApplicationInfo().sourceDir;
        try (ZipFile zipFile = new ZipFile(apkFileName)) {
            return zipFile.getEntry("lib/armeabi-v7a/" + RTC_LIB_NAME) != null
                || zipFile.getEntry("lib/arm64-v8a/" + RTC_LIB_NAME) != null;
        } catch (IOException exp) {
            HCLog.e(TAG, exp.getMessage());
            return false;
        }
    }

    private void initMediaEngine(Application application) {
        HCLog.i(TAG, "start initMediaEngine ");
        // Routes the media engine's debug, info and error logging into HCLog, keeping the engine's
        // own tags.
        LogUtils.setLogger(new LogUtils.Logger() {
            @Override
            public void d(String str, String str2) {
                HCLog.d(str, str2);
            }

            @Override
            public void i(String str, String str2) {
                HCLog.i(str, str2);
            }

            @Override
            public void e(String str, String str2) {
                HCLog.e(str, str2);
            }
        });
        if (hasRtcLib(application)) {
            JNIBridge.setJniType(0);
            AudioDeviceAndroid.setJniType(0);
        }else{
            HCLog.i(TAG, "no rtc lib, do not init rtc");
        }
        JNIBridge.setJniType(1);
        AudioDeviceAndroid.setJniType(1);
        // The TupCallManager is built after the JNI type calls above. In old-so mode it only loads
        // the TE library before setAndroidObjects hands it the Android objects.
        TupCallManager callManager = new TupCallManager(application);
        if (SoInitUtils.isUseOldSo(application)) {
            callManager.onlyLoadLibForTE();
        }
        callManager.setAndroidObjects();
        AudioDeviceAndroid.SetContext(application);
        HCLog.i(TAG, "end initMediaEngine ");
    }

    /**
     * Reports fold state to the device manager only on Matex devices: large-screen layout means
     * unfolded, otherwise folded. This runs after initPrivate because it calls into the private
     * device manager API.
     */
    private void initPlatformType(Application application) {
        if (LayoutUtil.isMatex()) {
            if (LayoutUtil.isMatexLargeScreen(application)) {
                HCLog.i(TAG, "initConfSdk setDevFoldedState 0");
                PrivateNativeSDK.getPrivateDeviceMgrApi().setDeviceFoldedState(
                    DeviceFoldedStateType.DEVICE_FOLDED_STATE_UNFOLDED);
            } else {
                HCLog.i(TAG, "initConfSdk setDevFoldedState 1");
                PrivateNativeSDK.getPrivateDeviceMgrApi().setDeviceFoldedState(
                    DeviceFoldedStateType.DEVICE_FOLDED_STATE_FOLDED);
            }
        }

        // In PC freeform mode the terminal type is set again here, after the value chosen by
        // getTerminalType was already passed in the init parameters.
        boolean isPcMode = LayoutUtil.isUsePcfreeform(application);
        if (isPcMode) {
            PrivateNativeSDK.getPrivateDeviceMgrApi().setTerminalType("android_pc_freeform");
        }
    }

    public boolean isInit() {
        return isInit;
    }

    /**
     * Idempotent entry point. The isInit check comes before the application null check, so a
     * repeat call with a null application returns quietly instead of throwing. initParam must be
     * non-null, and its null log and user-data folders are replaced in place with the app's file
     * directory, which the caller will see afterwards.
     */
    void sdkPreInit(Application application, AppInfoParam initParam) {
        if (isInit) {
            HCLog.i(TAG, " sdkPreInit already init ");
            return;
        }

        if (application == null) {
            throw new IllegalArgumentException("application is null");
        }

        if (initParam.getLogFolderPath() == null) {
            initParam.setLogFolderPath(FileUtil.getFileDirPath(application));
        }

        if (initParam.getUserDataFolderPath() == null) {
            initParam.setUserDataFolderPath(FileUtil.getFileDirPath(application));
        }

        // Each default handler is installed only when none is set, so handlers the host app
        // registered earlier are kept.
        if (Foundation.getJavaLoggerHandler() == null) {
            Foundation.setJavaLoggerHandler(new DefaultJavaLoggerHandler(initParam.getLogFolderPath()));
        }

        if (Foundation.getThreadHandle() == null) {
            Foundation.setThreadHandle(new DefaultThreadpoolHandle());
        }

        if (Foundation.getLogger() == null) {
            Foundation.setLogger(new DefaultLoggerHandle(initParam.getLogFolderPath()));
        }

        HCLog.i(TAG, " start sdkPreInit ");
        Utils.init(application);
        ConfMsgHandler.getInstance().initUiRes();
        mApplication = application;
        isInit = true;
        // Slots 0 to 6 hold, in order, the durations of copyKmc, loadLib, initEngine,
        // sdkInitPrivate, switchAudioAutoRouter, initImSdk and initDynamicModel; addInitUt reads
        // them by the same indices.
        long[] initTimes = new long[7];
        long start = System.currentTimeMillis();
        copyKmcFile(application);
        initTimes[0] = System.currentTimeMillis() - start;

        start = System.currentTimeMillis();
        loadSdkLibrary(application);
        initTimes[1] = System.currentTimeMillis() - start;

        start = System.currentTimeMillis();
        initMediaEngine(application);
        initTimes[2] = System.currentTimeMillis() - start;

        ConfConfig.setDataConfLogPath(initParam.getLogFolderPath() + "/dataconf");
        HCLog.i(TAG, "start sdk init ");
        AndroidAppInfoParamPrivate initParmaPrivate = buildInitParam(application, initParam);
        // The client type is cached before initPrivate so getClientType() reflects the value sent
        // to the native SDK.
        setClientType(initParmaPrivate.getClientType());

        start = System.currentTimeMillis();
        PrivateNativeSDK.initPrivate(initParmaPrivate);
        initTimes[3] = System.currentTimeMillis() - start;

        // Forwards every native private JSON message by id to TupCallbackManager, which dispatches
        // it to the Java-side listeners.
        PrivateNativeSDK.addPrivateJsonCallback(
            (msgId, msg) -> TupCallbackManager.getInstance().trigeCallback(msgId, msg));
        HCLog.i(TAG, "end sdk init ");
        initPlatformType(application);

        start = System.currentTimeMillis();
        // Native automatic audio routing is switched off here, and HWAudioManager, set up next,
        // reports route changes instead.
        PrivateNativeSDK.getPrivateDeviceMgrApi().switchAudioAutoRouter(false);
        initTimes[4] = System.currentTimeMillis() - start;
        initAudioManager(application);
        injectDataConfLog();
        // The current local IP is pushed once at startup; the network receiver registered next
        // carries later changes through NetworkObserver.
        PrivateNativeSDK.getPrivateNetworkApi().setLocalIp(NetworkUtils.getIpAddress(application));
        registerNetworkChangeReceiver(application);
        start = System.currentTimeMillis();
        initImSdk(application, initParam);
        initTimes[5] = System.currentTimeMillis() - start;
        start = System.currentTimeMillis();
        DynamicModelManager.getInstance().init();

        initTimes[6] = System.currentTimeMillis() - start;
        HCLog.i(TAG, " end sdkPreInit ");
        addInitUt(initTimes);
    }

    /**
     * Runs on the thread handle that sdkPreInit guaranteed is non-null. If a JSONException occurs,
     * the keys added so far are still sent, because setArgs uses whatever the object holds.
     */
    private void addInitUt(long[] initTimes) {
        Foundation.getThreadHandle().start(() -> {
            UtilSpecialParam utilSpecialParam = new UtilSpecialParam();
            utilSpecialParam.setEventId(UTConstants.EventIdEnum.BIZ_API.getEventId());
            utilSpecialParam.setArg1("ut_event_biz_api");
            utilSpecialParam.setArg2("ut_event_common_android_native_sdk_init");
            JSONObject params = new JSONObject();
            try {
                params.put("copyKmc", initTimes[0]);
                params.put("loadLib", initTimes[1]);
                params.put("initEngine", initTimes[2]);
                params.put("sdkInitPrivate", initTimes[3]);
                params.put("switchAudioAutoRouter", initTimes[4]);
                params.put("initImSdk", initTimes[5]);
                params.put("initDynamicModel", initTimes[6]);
            } catch (JSONException e) {
                HCLog.e(TAG, "[addInitUt] json exception");
            }
            utilSpecialParam.setArgs(params.toString());
            PrivateNativeSDK.getPrivateUtilsApi().addUserTrack(utilSpecialParam);
        });
    }

    private void injectDataConfLog() {
        // Forwards data-conference logs at info, warning and error level under this class's TAG
        // with the source tag in the text; debug messages are dropped.
        TupLogUtil.getInstance().setLogPrintListener(new OnLogPrintUIListener() {
            @Override
            public void d(String tag, String content) {
            }

            @Override
            public void i(String tag, String content) {
                HCLog.i(TAG, "callback log " + tag + " : " + content);
            }

            @Override
            public void e(String tag, String content) {
                HCLog.e(TAG, "callback log " + tag + " : " + content);
            }

            @Override
            public void w(String tag, String content) {
                HCLog.w(TAG, "callback log " + tag + " : " + content);
            }
        });
    }

    /**
     * Matches the app id exactly against two known names. Any other id, including null, falls
     * through to the tablet check and yields CLIENT_ANDROID_PAD or CLIENT_ANDROID.
     */
    private ClientType getClientType(Application application, String appId) {
        if ("Huawei Meeting TV".equals(appId)) {
            return ClientType.CLIENT_TV;
        }
        if ("HUAWEI CLOUD Meeting SmartRooms".equals(appId)) {
            return ClientType.CLIENT_SAMRTROOMS;
        }
        return LayoutUtil.isTablet(application) ? ClientType.CLIENT_ANDROID_PAD : ClientType.CLIENT_ANDROID;
    }

    /**
     * When the caller gives no app id, the id sent falls back to Foundation.getAppid(), but client
     * type and the WeLink flag still use the caller's raw value. For example, a null app id on a
     * phone sends Foundation's id with CLIENT_ANDROID and isWelink false.
     */
    private AndroidAppInfoParamPrivate buildInitParam(Application application, AppInfoParam initParm) {
        AndroidAppInfoParamPrivate initParmaPrivate = new AndroidAppInfoParamPrivate();
        if (initParm.getAppId() == null) {
            initParmaPrivate.setAppId(Foundation.getAppid());
        } else {
            initParmaPrivate.setAppId(initParm.getAppId());
        }
        // An empty or null Foundation version is replaced with "99.99.99", so the native side
        // always receives a version string.
        initParmaPrivate.setAppVersion(TextUtils.isEmpty(Foundation.getVersion()) ? "99.99.99"
            : Foundation.getVersion());
        initParmaPrivate.setDeviceModel(Build.MODEL);
        initParmaPrivate.setOsName("android");
        initParmaPrivate.setClientType(getClientType(application, initParm.getAppId()));
        initParmaPrivate.setIsWelink("WeLink Meeting".equals(initParm.getAppId()));
        initParmaPrivate.setTerminalType(getTerminalType(application));
        initParmaPrivate.setDeviceLevel(DevicePerformanceLevel.enumOf(
            DevicePerformanceLevelUtil.judgeDevicePerformanceLevel(application)));
        AndroidAppAbilityPrivate abilityPrivate = new AndroidAppAbilityPrivate();
        // Pair-server and HD SVC abilities are both enabled only for the SmartRooms client type.
        abilityPrivate.setSupportPairServer(initParmaPrivate.getClientType() == ClientType.CLIENT_SAMRTROOMS);
        abilityPrivate.setSupportHdSvc(initParmaPrivate.getClientType() == ClientType.CLIENT_SAMRTROOMS);
        initParmaPrivate.setAndroidAbility(abilityPrivate);
        HCLog.i(TAG, " buildInitParam isSupportPairServer: " + abilityPrivate.getSupportPairServer());
        initParmaPrivate.setEnableExternalCapture(TupConfig.isIsEnableExternalCapture());
        initParmaPrivate.setBsmoudlePath(DynamicModelManager.getVirtualBackgroundModelPath());
        initParmaPrivate.setUserDataFolderPath(initParm.getUserDataFolderPath());
        initParmaPrivate.setLogFolderPath(initParm.getLogFolderPath());
        initParmaPrivate.setRingFolderPath(initParm.getRingFolderPath());
        initParmaPrivate.setDefaultAvatarFilePath(initParm.getDefaultAvatarFilePath());
        initParmaPrivate.setChannelPartner(PreferenceUtils.read(
            "mjet_preferences", CHANNEL_ID, "", Utils.getApp()));
        initParmaPrivate.setLogKeepDays(Foundation.getLogKeepDays());
        return initParmaPrivate;
    }

    /**
     * Installs an HCLog-backed logger first so that messages from init are captured. The
     * route-change listener is added only if init succeeds, because both calls share one try. A
     * RuntimeException is logged and startup carries on without route notifications.
     */
    private void initAudioManager(Application application) {
        HCLog.i(TAG, "start hwAudioManager");
        HWAudioManager.getInstance().setLogger(new IAudioRouterLogger() {
            @Override
            public void d(String tag, String msg) {
                HCLog.d(tag, msg);
            }

            @Override
            public void e(String tag, String msg) {
                HCLog.e(tag, msg);
            }

            @Override
            public void i(String tag, String msg) {
                HCLog.i(tag, msg);
            }

            @Override
            public void v(String tag, String msg) {
                HCLog.v(tag, msg);
            }

            @Override
            public void w(String tag, String msg) {
                HCLog.w(tag, msg);
            }
        });
        try {
            HWAudioManager.getInstance().init(application, -1);
            HWAudioManager.getInstance().addRouterChangeListener(new AudioRouterChangeReceiver() {
                @Override
                public void onAudioRouterChanged(int curRoute) {
                    notifyAudioRouterChanged(curRoute);
                }
            });
        } catch (RuntimeException e) {
            HCLog.e(TAG, "initAudioManager : " + e.toString());
        }

        HCLog.i(TAG, "end hwAudioManager");
    }

    /**
     * Converts the raw route int with AudioRouteType.enumOf and passes it to each registered
     * device callback. It does nothing when the list is null or empty.
     */
    private void notifyAudioRouterChanged(int curRoute) {
        List<IHwmConfDeviceNotifyCallback> callbacks = NativeSDK.getDeviceMgrApi().mConfDeviceNotifyCallbacks;
        if (callbacks != null && !callbacks.isEmpty()) {
            HCLog.i(TAG, " onAudioRouterChanged curRoute: " + curRoute);
            for (IHwmConfDeviceNotifyCallback hwmConfDeviceNotifyCallback : callbacks) {
                hwmConfDeviceNotifyCallback.onAudioRouteChanged(AudioRouteType.enumOf(curRoute));
            }
        }
    }

    private void registerNetworkChangeReceiver(Application application) {
        HCLog.i(TAG, "start registerNetworkChangeReceiver");
        // The shared NetworkObserver is registered with NetworkChangeReceiver before the receiver
        // itself is registered with the application.
        NetworkChangeReceiver.registerObserver(NetworkObserver.getInstance(application));
        NetworkChangeReceiver.registerReceiver(application);
        HCLog.i(TAG, "end registerNetworkChangeReceiver");
    }

    /**
     * Copies the KMC asset into the app's file directory, the same directory used as the default
     * log and user-data folder.
     */
    private void copyKmcFile(Application application) {
        AssetsUtil.copyKmcFile(application, FileUtil.getFileDirPath(application));
    }

    /**
     * Checks run in priority order: the TupConfig "android_smart" setting, then Matex, then a TV
     * screen or the "android_box" setting, otherwise plain "android". For example, a Matex device
     * configured as "android_box" still gets "android_matex" because the Matex check comes first.
     */
    private String getTerminalType(Application application) {
        String type;
        if ("android_smart".equals(TupConfig.getTvTerminalType())) {
            type = "android_smart";
        } else if (LayoutUtil.isMatex()) {
            type = "android_matex";
        } else if (LayoutUtil.isTVScreen(application)
            || "android_box".equals(TupConfig.getTvTerminalType())) {
            type = "android_box";
        } else {
            type = "android";
        }
        HCLog.i(TAG, " getTerminalType type: " + type);
        return type;
    }

    public Application getApplication() {
        return mApplication;
    }

    public ClientType getClientType() {
        return mClientType;
    }

    private void setClientType(ClientType clientType) {
        mClientType = clientType;
    }
}
