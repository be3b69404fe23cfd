/*
 * Wraps the native private device manager for Java callers. Most device, audio, video and AI calls
 * go to the IHwmPrivateDeviceMgr JNI singleton, and its integer result is mapped to an SDKERR. The
 * two capability getters instead unpack a JSON string into a model object, and
 * getIsEnableSuperResolution returns the native boolean as is. Construction creates two listener
 * lists and passes callback wrappers built with them to that singleton, so every new instance
 * registers both callbacks again. Notify listeners are then managed through the synchronized
 * add/remove pair, and startAudioMix alone reports through an SdkCallback parked in
 * CallbackManager.
 */
package com.huawei.hwmprivatesdk;

import com.huawei.hwmfoundation.utils.GsonUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.callback.IPrivateConfDeviceNotifyCallback;
import com.huawei.hwmsdk.callback.IPrivateConfDeviceResultCallback;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.common.SdkApi;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.DeviceFoldedStateType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.VideoResolutionMode;
import com.huawei.hwmsdk.jni.IHwmPrivateDeviceMgr;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfDeviceNotifyCallback;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfDeviceResultCallback;
import com.huawei.hwmsdk.model.param.AiModelParam;
import com.huawei.hwmsdk.model.param.VideoControlParam;
import com.huawei.hwmsdk.model.param.VideoFrameParam;
import com.huawei.hwmsdk.model.result.AICapability;
import com.huawei.hwmsdk.model.result.HardwareAccelerateCap;
import com.huawei.hwmsdk.model.result.RemoteVideoRenderInfo;
import com.huawei.hwmsdk.model.result.VideoRenderDisplayModeInfo;
import com.huawei.hwmsdk.model.result.VideoWndBasicInfo;
import com.huawei.hwmsdk.model.result.VirtualBackgroundInfo;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class IPrivateDeviceMgr extends SdkApi {

    /**
     * The cPointer is handed only to SdkApi; no method in this class reads it, and all native
     * access goes through IHwmPrivateDeviceMgr.getInstance(). Each construction makes fresh, empty
     * listener lists and gives the native singleton new wrapper pointers, so listeners added to an
     * earlier instance stay in that instance's lists.
     */
    public IPrivateDeviceMgr(long cPointer) {
        super(cPointer);
        mPrivateConfDeviceResultCallbacks = new CopyOnWriteArrayList<>();
        // Each list must exist before its wrapper is built, since the wrapper is constructed with
        // that list.
        IPrivateConfDeviceResultCallback ipPrivateConfDeviceResultCallback =
                new IPrivateConfDeviceResultCallback(mPrivateConfDeviceResultCallbacks);
        IHwmPrivateDeviceMgr.getInstance().setPrivateConfDeviceResultCallback(
                ipPrivateConfDeviceResultCallback.getcPointer());
        mPrivateConfDeviceNotifyCallbacks = new CopyOnWriteArrayList<>();
        IPrivateConfDeviceNotifyCallback ipPrivateConfDeviceNotifyCallback =
                new IPrivateConfDeviceNotifyCallback(mPrivateConfDeviceNotifyCallbacks);
        IHwmPrivateDeviceMgr.getInstance().setPrivateConfDeviceNotifyCallback(
                ipPrivateConfDeviceNotifyCallback.getcPointer());
    }

    /**
     * Listeners for device request results; this class has no public add/remove for them, and the
     * field is package-private.
     */
    CopyOnWriteArrayList<IHwmPrivateConfDeviceResultCallback> mPrivateConfDeviceResultCallbacks;

    /**
     * Listeners for device notifications; changed only by the add/remove methods below, which lock
     * on this instance, while the copy-on-write list allows iteration without that lock.
     */
    CopyOnWriteArrayList<IHwmPrivateConfDeviceNotifyCallback> mPrivateConfDeviceNotifyCallbacks;

    /**
     * 音视频注册设备主动推送回调注册接口
     *
     * @param ipPrivateConfDeviceNotifyCallback 音视频注册设备主动推送回调注册监听器
     */
    public synchronized void addPrivateConfDeviceNotifyCallback(IHwmPrivateConfDeviceNotifyCallback ipPrivateConfDeviceNotifyCallback) {
        // A null listener is ignored, and one already present by equals is not added again, so a
        // listener registered twice is held once; contains and add run under the same lock, so two
        // threads cannot both pass the check.
        if (null != ipPrivateConfDeviceNotifyCallback &&
                !mPrivateConfDeviceNotifyCallbacks.contains(ipPrivateConfDeviceNotifyCallback)) {
            mPrivateConfDeviceNotifyCallbacks.add(ipPrivateConfDeviceNotifyCallback);
        }
    }

    /**
     * 音视频注册设备主动推送回调注册解注册接口
     *
     * @param ipPrivateConfDeviceNotifyCallback 音视频注册设备主动推送回调解注册监听器
     */
    public synchronized void removePrivateConfDeviceNotifyCallback(IHwmPrivateConfDeviceNotifyCallback ipPrivateConfDeviceNotifyCallback) {
        // Removes the first equal entry; an absent or null listener leaves the list unchanged and
        // raises no error.
        mPrivateConfDeviceNotifyCallbacks.remove(ipPrivateConfDeviceNotifyCallback);
    }

    /**
     * 视频控制接口
     *
     * @param param 视频控制参数 @see VideoControlParam
     * @return 错误码 @see SDKERR
     */
    public SDKERR videoControl(VideoControlParam param) {
        // SDKERR.enumOf maps the native integer code onto the enum; every SDKERR-returning method
        // here uses the same conversion.
        return SDKERR.enumOf(IHwmPrivateDeviceMgr.getInstance().videoControl(param));
    }

    /**
     * 输入音视频编解码插件接口
     *
     * @param data 音频数据
     * @param size 音频数据长度
     * @return 错误码 @see SDKERR
     */
    public SDKERR setAudioCaptureInput(byte[] data, int size) {
        // data and size are passed on unchanged; this method does not check size against
        // data.length.
        return SDKERR.enumOf(IHwmPrivateDeviceMgr.getInstance().setAudioCaptureInput(data, size));
    }

    /**
     * 切换智能音频设备路由接口
     *
     * @param bEnabled 是否启用智能音频设备路由
     * @return 错误码 @see SDKERR
     */
    public SDKERR switchAudioAutoRouter(boolean bEnabled) {
        return SDKERR.enumOf(IHwmPrivateDeviceMgr.getInstance().switchAudioAutoRouter(bEnabled));
    }

    /**
     * 输入视频编解码插件接口
     *
     * @param videoFrameParam 视频帧参数 @see VideoFrameParam
     * @param data        视频数据
     * @param size        视频数据长度
     * @return 错误码 @see SDKERR
     */
    public SDKERR setVideoCaptureInput(VideoFrameParam videoFrameParam, byte[] data, int size) {
        return SDKERR.enumOf(IHwmPrivateDeviceMgr.getInstance().setVideoCaptureInput(videoFrameParam, data, size));
    }

    /**
     * 数据线摄像头折叠状态改变接口
     *
     * @param eState 设备的折叠状态 @see DeviceFoldedStateType
     * @return 错误码 @see SDKERR
     */
    public SDKERR setDeviceFoldedState(DeviceFoldedStateType eState) {
        return SDKERR.enumOf(IHwmPrivateDeviceMgr.getInstance().setDeviceFoldedState(eState));
    }

    /**
     * 切换虚拟摄像头接口
     *
     * @param enable 是否启用虚拟摄像头
     * @return 错误码 @see SDKERR
     */
    public SDKERR enableVirtualCamera(boolean enable) {
        return SDKERR.enumOf(IHwmPrivateDeviceMgr.getInstance().enableVirtualCamera(enable));
    }

    /**
     * 设置视频分辨率类型接口
     *
     * @param eType 分辨率类型 @see VideoResolutionMode
     * @return 错误码 @see SDKERR
     */
    public SDKERR setVideoResolutionMode(VideoResolutionMode eType) {
        return SDKERR.enumOf(IHwmPrivateDeviceMgr.getInstance().setVideoResolutionMode(eType));
    }

    /**
     * 设置AI模型配置接口
     *
     * @param aiModelParam AI模型配置 @see AiModelParam
     * @return 错误码 @see SDKERR
     */
    public SDKERR setAiModelParam(AiModelParam aiModelParam) {
        return SDKERR.enumOf(IHwmPrivateDeviceMgr.getInstance().setAiModelParam(aiModelParam));
    }

    /**
     * 开关声卡加密功能接口
     *
     * @param bOpen 是否开启声卡加密功能
     * @return 错误码 @see SDKERR
     */
    public SDKERR switchAudioChipEncrypt(boolean bOpen) {
        return SDKERR.enumOf(IHwmPrivateDeviceMgr.getInstance().switchAudioChipEncrypt(bOpen));
    }

    /**
     * 设置虚拟背景接口
     *
     * @param virtualBackgroundInfo 虚拟背景配置 @see VirtualBackgroundInfo
     * @return 错误码 @see SDKERR
     */
    public SDKERR setVirtualBackground(VirtualBackgroundInfo virtualBackgroundInfo) {
        return SDKERR.enumOf(IHwmPrivateDeviceMgr.getInstance().setVirtualBackground(virtualBackgroundInfo));
    }

    /**
     * AI检测能力上报接口
     *
     * @return AI检测能力值 @see AICapability
     */
    public AICapability getAICapability() {
        // aiCapability stays null unless the JSON holds an object under the key aICapability. For
        // example, an object under that key is converted by Gson into AICapability, while an empty
        // JSON object returns null without logging.
        AICapability aiCapability = null;
        String aiCapabilityStr = IHwmPrivateDeviceMgr.getInstance().getAICapability();
        try {
            JSONObject retJson = new JSONObject(aiCapabilityStr);
            if (retJson.optJSONObject("aICapability") != null) {
                aiCapability = GsonUtil.fromJson(
                        retJson.optJSONObject("aICapability").toString(),
                        AICapability.class);
            }
            return aiCapability;
        } catch (JSONException e) {
            // Malformed JSON is logged under the SDK tag and reported as null, the same result as
            // a missing key, so callers cannot tell the two apart.
            HCLog.e("SDK", " error: " + e.toString());
            return null;
        }
    }

    /**
     * 获取硬件加速能力接口
     *
     * @return 硬件加速能力值 @see HardwareAccelerateCap
     */
    public HardwareAccelerateCap getHardwareAccelerateCapInfo() {
        // Same unpacking as getAICapability with the key hardwareAccelerateCap: only a JSON object
        // under that key is converted, and any other value or malformed text gives null.
        HardwareAccelerateCap hardwareAccelerateCap = null;
        String hardwareAccelerateCapInfoStr = IHwmPrivateDeviceMgr.getInstance().getHardwareAccelerateCapInfo();
        try {
            JSONObject retJson = new JSONObject(hardwareAccelerateCapInfoStr);
            if (retJson.optJSONObject("hardwareAccelerateCap") != null) {
                hardwareAccelerateCap = GsonUtil.fromJson(
                        retJson.optJSONObject("hardwareAccelerateCap").toString(),
                        HardwareAccelerateCap.class);
            }
            return hardwareAccelerateCap;
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            return null;
        }
    }

    /**
     * 超分插件是否处于启用状态
     *
     * @return 超分插件是否处于启用状态
     */
    public boolean getIsEnableSuperResolution() {
        // The native boolean is returned directly, with no SDKERR mapping.
        return IHwmPrivateDeviceMgr.getInstance().getIsEnableSuperResolution();
    }

    /**
     * 分发多路远端视频并渲染接口
     *
     * @param iIndex 窗口序号
     * @param stBasicPara 视频渲染接口
     * @return SDKERR
     */
    public SDKERR setVideoWindow(int iIndex, VideoWndBasicInfo stBasicPara){
        // iIndex is passed to the native call without any range check here.
        return SDKERR.enumOf(IHwmPrivateDeviceMgr.getInstance().setVideoWindow(iIndex, stBasicPara));
    }

    /**
     * 视频渲染接口
     *
     * @param videoRenderInfo 视频渲染参数 @see RemoteVideoRenderInfo
     * @return 错误码 @see SDKERR
     */
    public SDKERR setRemoteVideoRender(RemoteVideoRenderInfo videoRenderInfo){
        return SDKERR.enumOf(IHwmPrivateDeviceMgr.getInstance().setRemoteVideoRender(videoRenderInfo));
    }

    /**
     * 动态调整视频渲染窗口显示模式
     *
     * @param videoRenderDisplayModeInfo  视频渲染显示模式入参 @see VideoRenderDisplayModeInfo
     * @return 错误码 @see SDKERR
     */
    public SDKERR setVideoDisplayMode(VideoRenderDisplayModeInfo videoRenderDisplayModeInfo){
        return SDKERR.enumOf(IHwmPrivateDeviceMgr.getInstance().setVideoDisplayMode(videoRenderDisplayModeInfo));
    }

    /**
     * 硬终端设置运行类型接口
     *
     * @param type 运行类型
     * @return 错误码 @see SDKERR
     */
    public SDKERR setTerminalType(String type){
        return SDKERR.enumOf(IHwmPrivateDeviceMgr.getInstance().setTerminalType(type));
    }

    /**
     * 通过音频设备启用本地原声接口
     *
     * @param active 是否激活本地原声
     * @return 错误码 @see SDKERR
     */
    public SDKERR setActiveOriginSound(boolean active){
        return SDKERR.enumOf(IHwmPrivateDeviceMgr.getInstance().setActiveOriginSound(active));
    }

    /**
     * 开启共享mix音频
     *
     * @param onResult 回调方法 @see SdkCallback
     */
    public void startAudioMix(SdkCallback<Integer> onResult) {
        // The callback is stored under the key startAudioMix before the native call, so it is
        // already in place for a result delivered under that key once the request is accepted.
        CallbackManager.getInstance().putCallback("startAudioMix", onResult);
        int code = IHwmPrivateDeviceMgr.getInstance().startAudioMix();
        // A nonzero code means the request was not accepted. The stored callback is removed, and
        // onFailed is called at once on the calling thread with the mapped SDKERR. On 0 the
        // callback stays in CallbackManager and nothing is reported here.
        if (code != 0) {
            CallbackManager.getInstance().removeCallback(onResult, "startAudioMix");
            // The null check guards only onFailed; a null onResult is still passed to putCallback
            // and removeCallback.
            if(onResult != null) {
                onResult.onFailed(SDKERR.enumOf(code));
            }
        }

    }

    /**
     * 关闭共享mix音频
     *
     * @return 错误码 @see SDKERR
     */
    public SDKERR stopAudioMix(){
        // Unlike startAudioMix, the stop result comes back directly as an SDKERR rather than
        // through a callback.
        return SDKERR.enumOf(IHwmPrivateDeviceMgr.getInstance().stopAudioMix());
    }

    /**
     * 输入无损音频原始数据接口
     *
     * @param data 音频数据(其中左右声道交叉插值)
     * @param len 音频数据长度
     * @return 错误码 @see SDKERR
     */
    public SDKERR sendShareAudioMixData(byte[] data, int len){
        return SDKERR.enumOf(IHwmPrivateDeviceMgr.getInstance().sendShareAudioMixData(data, len));
    }

    /**
     * 设置超分模型路径名
     *
     * @param modelPath 模型路径名
     * @return 错误码 @see SDKERR
     */
    public SDKERR setSuperResolutionModelPath(String modelPath){
        return SDKERR.enumOf(IHwmPrivateDeviceMgr.getInstance().setSuperResolutionModelPath(modelPath));
    }


}
