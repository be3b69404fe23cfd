/*
 * Entry point to the private native SDK. Static methods initialise it, set logging, send JSON
 * messages, manage JSON listeners and hand out one cached wrapper per service. Most getters ask
 * HwmPrivateNativeSDK for the service's current native pointer on every call. They build a new
 * wrapper when none is cached or the cached one holds a different pointer, while the share and
 * chat getters create theirs once without a pointer. The JSON callback wrapper is registered once,
 * at class load, with the static listener list that the add and remove methods edit.
 */
package com.huawei.hwmprivatesdk;

import com.huawei.hwmsdk.callback.IPrivateJsonCallback;
import com.huawei.hwmsdk.common.SdkApi;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.HwmPrivateNativeSDK;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateJsonCallback;
import com.huawei.hwmsdk.model.param.LogParam;
import com.huawei.hwmsdk.model.result.AndroidAppInfoParamPrivate;

import java.util.concurrent.CopyOnWriteArrayList;

public class PrivateNativeSDK extends SdkApi {

    /**
     * One cached wrapper per service, shared process-wide; these fields are read and replaced only
     * inside static synchronized getters, so all access happens under the class lock.
     */
    static IPrivateLogin iPrivateLogin;
    static IPrivateConfMgr iPrivateConfMgr;
    static IPrivateDeviceMgr iPrivateDeviceMgr;
    static IPrivateConfState iPrivateConfState;
    static IPrivateConfCtrl iPrivateConfCtrl;
    static IPrivateConfChat iPrivateConfChat;
    static IPrivateConfShare iPrivateConfShare;
    static IPrivateNetwork iPrivateNetwork;
    static IPrivateCall iPrivateCall;
    static IPrivateUtils iPrivateUtils;

    /**
     * The field initializer runs before the static block below because of textual order, so the
     * callback wrapper is built with a non-null list.
     */
    static CopyOnWriteArrayList<IHwmPrivateJsonCallback> mPrivateJsonCallbacks = new CopyOnWriteArrayList<>();

    static {
        // Runs once per class load, so the JSON callback is registered with the native side before
        // any static method of this class runs, initPrivate included.
        IPrivateJsonCallback ipPrivateJsonCallback = new IPrivateJsonCallback(mPrivateJsonCallbacks);
        HwmPrivateNativeSDK.setPrivateJsonCallback(ipPrivateJsonCallback.getcPointer());
    }

    public PrivateNativeSDK(long cPointer) {
        super(cPointer);
    }

    /**
     * 硬终端屏幕共享业务接口
     *
     * @return 屏幕共享相关业务接口【IPrivateConfShare】
     */
    public synchronized static IPrivateConfShare getPrivateConfShareApi() {
        // Built lazily without a native pointer and never replaced afterwards, unlike the
        // pointer-checked getters below.
        if (null == iPrivateConfShare) {
            iPrivateConfShare = new IPrivateConfShare();
        }
        return iPrivateConfShare;
    }

    /**
     * 硬终端内置会议工具接口
     *
     * @return 内置会议工具接口【IPrivateConfChat】
     */
    public synchronized static IPrivateConfChat getPrivateConfChatApi() {
        if (null == iPrivateConfChat) {
            iPrivateConfChat = new IPrivateConfChat();
        }
        return iPrivateConfChat;
    }

    /**
     * 硬终端版本 SDK初始化接口
     *
     * @param structParam 应用环境信息及配置信息入参@see AndroidAppInfoParamPrivate
     * @return private版本的错误码 @see SDKERR
     */
    public static SDKERR initPrivate(AndroidAppInfoParamPrivate structParam) {
        // Neither synchronized nor cached; each call reaches HwmPrivateNativeSDK.initPrivate
        // directly.
        return SDKERR.enumOf(HwmPrivateNativeSDK.initPrivate(structParam));
    }

    /**
     * 硬终端日志接口
     *
     * @param param 日志参数 @see LogParam
     * @return private版本的错误码 @see SDKERR
     */
    public static SDKERR setLog(LogParam param) {
        return SDKERR.enumOf(HwmPrivateNativeSDK.setLog(param));
    }

    /**
     * 硬终端账号服务接口
     *
     * @return 账号相关业务接口【IPrivateLogin】
     */
    public synchronized static IPrivateLogin getPrivateLoginApi() {
        // The native pointer is fetched on every call, and the cached wrapper is kept only while
        // it holds that same pointer; otherwise a new wrapper replaces it. Callers still holding
        // the old object keep using it, so the wrapper should be fetched again from this getter
        // rather than stored.
        long cPointer = HwmPrivateNativeSDK.getPrivateLoginApi();
        if (null == iPrivateLogin) {
            iPrivateLogin = new IPrivateLogin(cPointer);
        } else if (iPrivateLogin.getcPointer() != cPointer) {
            iPrivateLogin = null;
            iPrivateLogin = new IPrivateLogin(cPointer);
        }
        return iPrivateLogin;
    }

    /**
     * 硬终端会议管理业务接口
     *
     * @return 会议相关业务接口【IPrivateConfMgr】
     */
    public synchronized static IPrivateConfMgr getPrivateConfMgrApi() {
        long cPointer = HwmPrivateNativeSDK.getPrivateConfMgrApi();
        if (null == iPrivateConfMgr) {
            iPrivateConfMgr = new IPrivateConfMgr(cPointer);
        } else if (iPrivateConfMgr.getcPointer() != cPointer) {
            iPrivateConfMgr = null;
            iPrivateConfMgr = new IPrivateConfMgr(cPointer);
        }
        return iPrivateConfMgr;
    }

    /**
     * 硬终端设备管理接口
     *
     * @return 设备相关业务接口【IPrivateDeviceMgr】
     */
    public synchronized static IPrivateDeviceMgr getPrivateDeviceMgrApi() {
        long cPointer = HwmPrivateNativeSDK.getPrivateDeviceMgrApi();
        if (null == iPrivateDeviceMgr) {
            // A replacement runs the IPrivateDeviceMgr constructor again, which creates empty
            // listener lists and registers new callback wrappers. Notify listeners added to the
            // previous instance are therefore not in the new one and must be added again.
            iPrivateDeviceMgr = new IPrivateDeviceMgr(cPointer);
        } else if (iPrivateDeviceMgr.getcPointer() != cPointer) {
            iPrivateDeviceMgr = null;
            iPrivateDeviceMgr = new IPrivateDeviceMgr(cPointer);
        }
        return iPrivateDeviceMgr;
    }

    /**
     * 硬终端会议状态服务接口
     *
     * @return 会议状态相关业务接口【IPrivateConfState】
     */
    public synchronized static IPrivateConfState getPrivateConfStateApi() {
        long cPointer = HwmPrivateNativeSDK.getPrivateConfStateApi();
        if (null == iPrivateConfState) {
            iPrivateConfState = new IPrivateConfState(cPointer);
        } else if (iPrivateConfState.getcPointer() != cPointer) {
            iPrivateConfState = null;
            iPrivateConfState = new IPrivateConfState(cPointer);
        }
        return iPrivateConfState;
    }

    /**
     * 硬终端会议控制服务接口
     *
     * @return 会议控制相关业务接口【IPrivateConfCtrl】
     */
    public synchronized static IPrivateConfCtrl getPrivateConfCtrlApi() {
        long cPointer = HwmPrivateNativeSDK.getPrivateConfCtrlApi();
        if (null == iPrivateConfCtrl) {
            iPrivateConfCtrl = new IPrivateConfCtrl(cPointer);
        } else if (iPrivateConfCtrl.getcPointer() != cPointer) {
            iPrivateConfCtrl = null;
            iPrivateConfCtrl = new IPrivateConfCtrl(cPointer);
        }
        return iPrivateConfCtrl;
    }

    /**
     * 网络服务接口
     *
     * @return 网络相关业务接口【IPrivateNetwork】
     */
    public synchronized static IPrivateNetwork getPrivateNetworkApi() {
        long cPointer = HwmPrivateNativeSDK.getPrivateNetworkApi();
        if (null == iPrivateNetwork) {
            iPrivateNetwork = new IPrivateNetwork(cPointer);
        } else if (iPrivateNetwork.getcPointer() != cPointer) {
            iPrivateNetwork = null;
            iPrivateNetwork = new IPrivateNetwork(cPointer);
        }
        return iPrivateNetwork;
    }

    /**
     * 视频呼叫功能接口
     *
     * @return 视频呼叫相关业务接口【IPrivateCall】
     */
    public synchronized static IPrivateCall getPrivateCallApi() {
        long cPointer = HwmPrivateNativeSDK.getPrivateCallApi();
        if (null == iPrivateCall) {
            iPrivateCall = new IPrivateCall(cPointer);
        } else if (iPrivateCall.getcPointer() != cPointer) {
            iPrivateCall = null;
            iPrivateCall = new IPrivateCall(cPointer);
        }
        return iPrivateCall;
    }

    /**
     * 硬终端IPrivateJsonCallback回调注册接口
     *
     * @param ipPrivateJsonCallback JSON msg回调注册监听器
     */
    public synchronized static void addPrivateJsonCallback(IHwmPrivateJsonCallback ipPrivateJsonCallback) {
        // Null and duplicate listeners are skipped; the check and the add share the class lock
        // with removePrivateJsonCallback.
        if (null != ipPrivateJsonCallback &&
                !mPrivateJsonCallbacks.contains(ipPrivateJsonCallback)) {
            mPrivateJsonCallbacks.add(ipPrivateJsonCallback);
        }
    }

    /**
     * 硬终端IPrivateJsonCallback回调解注册接口
     *
     * @param ipPrivateJsonCallback JSON msg回调注册监听器
     */
    public synchronized static void removePrivateJsonCallback(IHwmPrivateJsonCallback ipPrivateJsonCallback) {
        // An absent or null listener leaves the list unchanged.
        mPrivateJsonCallbacks.remove(ipPrivateJsonCallback);
    }

    /**
     * 硬终端私有化 发送Json函数
     *
     * @param requestId 请求Id
     * @param jsonMsg   JSON消息
     * @return 错误码 @see SDKERR
     */
    public static SDKERR sendPrivateJsonMsg(int requestId, String jsonMsg) {
        // requestId and jsonMsg are forwarded as given; this method does no JSON validation.
        return SDKERR.enumOf(HwmPrivateNativeSDK.sendPrivateJsonMsg(requestId, jsonMsg));
    }

    /**
     * 工具类接口
     *
     * @return 工具类相关业务的接口【IPrivateUtils】
     */
    public synchronized static IPrivateUtils getPrivateUtilsApi() {
        // Same pointer check as the other getters: a changed native pointer yields a new
        // IPrivateUtils.
        long cPointer = HwmPrivateNativeSDK.getPrivateUtilsApi();
        if (null == iPrivateUtils) {
            iPrivateUtils = new IPrivateUtils(cPointer);
        } else if (iPrivateUtils.getcPointer() != cPointer) {
            iPrivateUtils = null;
            iPrivateUtils = new IPrivateUtils(cPointer);
        }
        return iPrivateUtils;
    }

}
