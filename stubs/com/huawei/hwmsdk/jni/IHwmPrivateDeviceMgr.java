/*
 * Stand-in for the meeting SDK's native device manager. It keeps each setting it is given, the
 * video windows by render index and the video-control state by module, answers its getters from
 * them, and runs the share-audio mix: startAudioMix is answered with the mix's sample rate, and mix
 * data is taken only while the mix runs. Missing or malformed input is refused with
 * SDK_INVALID_PARAM, a call out of order with SDK_STATE_ERROR.
 */
package com.huawei.hwmsdk.jni;

import com.huawei.hwmsdk.enums.DeviceFoldedStateType;
import com.huawei.hwmsdk.enums.VideoResolutionMode;
import com.huawei.hwmsdk.model.param.AiModelParam;
import com.huawei.hwmsdk.model.param.VideoControlParam;
import com.huawei.hwmsdk.model.param.VideoFrameParam;
import com.huawei.hwmsdk.model.result.RemoteVideoRenderInfo;
import com.huawei.hwmsdk.model.result.VideoRenderDisplayModeInfo;
import com.huawei.hwmsdk.model.result.VideoWndBasicInfo;
import com.huawei.hwmsdk.model.result.VirtualBackgroundInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Records settings, video windows and video-control state in maps and checks input, but captures,
 * renders and mixes nothing. Audio and video data passed in are checked for length and then
 * dropped. This differs from the SDK's native device manager, which hands such data to its media
 * engine.
 */
public final class IHwmPrivateDeviceMgr {
    /** Sample rate of the engine's share-audio mix. */
    private static final int MIX_SAMPLE_RATE = 48000;
    private static final int VIDEO_START = 4;
    private static final int VIDEO_STOP = 8;

    private static final IHwmPrivateDeviceMgr INSTANCE = new IHwmPrivateDeviceMgr();

    private final Map<String, Object> settings = new HashMap<>();
    private final Map<Integer, Object> windows = new HashMap<>();
    private final Map<Integer, Integer> videoModules = new HashMap<>();
    private long resultCallback;
    private long notifyCallback;
    private boolean audioMixing;

    public static IHwmPrivateDeviceMgr getInstance() {
        return INSTANCE;
    }

    public synchronized void setPrivateConfDeviceResultCallback(long cPointer) {
        resultCallback = cPointer;
    }

    public synchronized void setPrivateConfDeviceNotifyCallback(long cPointer) {
        notifyCallback = cPointer;
    }

    private synchronized int set(String key, Object value) {
        if (value == null) {
            return NativeEngine.INVALID_PARAM;
        }
        settings.put(key, value);
        return NativeEngine.OK;
    }

    private static boolean badData(byte[] data, int size) {
        return data == null || size <= 0 || size > data.length;
    }

    public synchronized int videoControl(VideoControlParam param) {
        if (param == null || (param.getOperation() != VIDEO_START && param.getOperation() != VIDEO_STOP)) {
            return NativeEngine.INVALID_PARAM;
        }
        videoModules.put(param.getModule(), param.getOperation());
        return NativeEngine.OK;
    }

    public int setAudioCaptureInput(byte[] data, int size) {
        return badData(data, size) ? NativeEngine.INVALID_PARAM : NativeEngine.OK;
    }

    public int switchAudioAutoRouter(boolean enabled) {
        return set("audioAutoRouter", enabled);
    }

    public int setVideoCaptureInput(VideoFrameParam param, byte[] data, int size) {
        return param == null || badData(data, size) ? NativeEngine.INVALID_PARAM : NativeEngine.OK;
    }

    public int setDeviceFoldedState(DeviceFoldedStateType state) {
        return set("foldedState", state);
    }

    public int enableVirtualCamera(boolean enable) {
        return set("virtualCamera", enable);
    }

    public int setVideoResolutionMode(VideoResolutionMode mode) {
        return set("resolutionMode", mode);
    }

    public int setAiModelParam(AiModelParam param) {
        return set("aiModel", param);
    }

    public int switchAudioChipEncrypt(boolean open) {
        return set("audioChipEncrypt", open);
    }

    public int setVirtualBackground(VirtualBackgroundInfo info) {
        return set("virtualBackground", info);
    }

    /** AI detection is available once an AI model has been given. */
    public synchronized String getAICapability() {
        return settings.containsKey("aiModel") ? "{\"aICapability\":{}}" : "{}";
    }

    /** The engine runs in Java here, with no hardware acceleration to report. */
    public String getHardwareAccelerateCapInfo() {
        return "{}";
    }

    public synchronized boolean getIsEnableSuperResolution() {
        Object path = settings.get("superResolutionModelPath");
        return path != null && !path.toString().isEmpty();
    }

    public synchronized int setVideoWindow(int count, VideoWndBasicInfo info) {
        if (count <= 0 || info == null || info.getRender() <= 0) {
            return NativeEngine.INVALID_PARAM;
        }
        windows.put(info.getRender(), info);
        return NativeEngine.OK;
    }

    public synchronized int setRemoteVideoRender(RemoteVideoRenderInfo info) {
        if (info == null || info.getRender() <= 0) {
            return NativeEngine.INVALID_PARAM;
        }
        return set("remoteRender." + info.getRender(), info);
    }

    public int setVideoDisplayMode(VideoRenderDisplayModeInfo info) {
        if (info == null || info.getRenderType() == null) {
            return NativeEngine.INVALID_PARAM;
        }
        return set("displayMode." + info.getRenderType(), info);
    }

    public int setTerminalType(String type) {
        return set("terminalType", type);
    }

    public int setActiveOriginSound(boolean active) {
        return set("originSound", active);
    }

    public synchronized int startAudioMix() {
        if (audioMixing) {
            return NativeEngine.WRONG_STATE;
        }
        audioMixing = true;
        return NativeEngine.answer("startAudioMix", MIX_SAMPLE_RATE);
    }

    public synchronized int stopAudioMix() {
        if (!audioMixing) {
            return NativeEngine.WRONG_STATE;
        }
        audioMixing = false;
        return NativeEngine.OK;
    }

    public synchronized int sendShareAudioMixData(byte[] data, int len) {
        if (!audioMixing) {
            return NativeEngine.WRONG_STATE;
        }
        return badData(data, len) ? NativeEngine.INVALID_PARAM : NativeEngine.OK;
    }

    public int setSuperResolutionModelPath(String modelPath) {
        return set("superResolutionModelPath", modelPath);
    }
}
