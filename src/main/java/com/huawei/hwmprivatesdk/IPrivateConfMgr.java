/*
 * Wraps the native private conference manager for Java callers. The constructor hands the native
 * singleton two bridge callbacks, each wrapping a list kept by this class. Asynchronous methods
 * all follow one pattern: store the caller's callback in CallbackManager under the method's name,
 * then call native code. A non-zero return means the request was refused at once, so the callback
 * is removed and failed on the spot. Zero leaves it stored for a later result. Synchronous methods
 * just map the returned int to SDKERR or ConfPairState.
 */
package com.huawei.hwmprivatesdk;

import com.huawei.hwmsdk.callback.IPrivateConfMgrNotifyCallback;
import com.huawei.hwmsdk.callback.IPrivateConfMgrResultCallback;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.common.SdkApi;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.common.SdkCallbackWithTwoSuccessData;
import com.huawei.hwmsdk.enums.AutoRegisterMode;
import com.huawei.hwmsdk.enums.CallPairReasonType;
import com.huawei.hwmsdk.enums.ConfPairState;
import com.huawei.hwmsdk.enums.NonceType;
import com.huawei.hwmsdk.enums.PairRoleType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.IHwmPrivateConfMgr;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfMgrNotifyCallback;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfMgrResultCallback;
import com.huawei.hwmsdk.model.param.BookConfParam;
import com.huawei.hwmsdk.model.param.ConfJoinByLinkParam;
import com.huawei.hwmsdk.model.param.JoinConfParam;
import com.huawei.hwmsdk.model.param.NonceJoinConfParam;
import com.huawei.hwmsdk.model.param.StartPairParam;
import com.huawei.hwmsdk.model.result.BasicConfInfo;
import com.huawei.hwmsdk.model.result.CallPairAcceptInfo;
import com.huawei.hwmsdk.model.result.CreateConfResult;
import com.huawei.hwmsdk.model.result.GetSliderResultInfo;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;

import java.util.concurrent.CopyOnWriteArrayList;

public class IPrivateConfMgr extends SdkApi {
    /**
     * Result listeners seen by the result bridge. Nothing in this class adds to or removes from
     * this list.
     */
    CopyOnWriteArrayList<IHwmPrivateConfMgrResultCallback> mPrivateConfMgrResultCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Notification listeners seen by the notify bridge, changed only through the add and remove
     * methods below.
     */
    CopyOnWriteArrayList<IHwmPrivateConfMgrNotifyCallback> mPrivateConfMgrNotifyCallbacks;

    public IPrivateConfMgr(long ptr) {
        super(ptr);
        IHwmPrivateConfMgr.getInstance().setPrivateConfMgrResultCallback((new IPrivateConfMgrResultCallback(this.mPrivateConfMgrResultCallbacks)).getcPointer());
        // Must be assigned before the next line, because the notify bridge is built around this
        // list. Swapping the two lines would hand the bridge a null list.
        this.mPrivateConfMgrNotifyCallbacks = new CopyOnWriteArrayList<>();
        IHwmPrivateConfMgr.getInstance().setPrivateConfMgrNotifyCallback((new IPrivateConfMgrNotifyCallback(this.mPrivateConfMgrNotifyCallbacks)).getcPointer());
    }

    public synchronized void addPrivateConfMgrNotifyCallback(IHwmPrivateConfMgrNotifyCallback callback) {
        // Null and duplicate callbacks are ignored, so each listener is notified once. The method
        // is synchronized so that check and add act together against concurrent add or remove
        // calls.
        if (callback != null && !this.mPrivateConfMgrNotifyCallbacks.contains(callback)) {
            this.mPrivateConfMgrNotifyCallbacks.add(callback);
        }

    }

    public synchronized void removePrivateConfMgrNotifyCallback(IHwmPrivateConfMgrNotifyCallback callback) {
        // Removing a callback that was never added, or null, changes nothing.
        this.mPrivateConfMgrNotifyCallbacks.remove(callback);
    }

    public void bookCtdConf(BookConfParam in, SdkCallback<CreateConfResult> callback) {
        // The callback is stored before the native call so it is already in place under this key
        // when a result comes back.
        CallbackManager.getInstance().putCallback("bookCtdConf",callback);
        int ret = IHwmPrivateConfMgr.getInstance().bookCtdConf(in);
        // A non-zero return means the native layer refused the request. The stored callback is
        // dropped so no stale entry stays under this key, and the code is mapped through
        // SDKERR.enumOf for the immediate failure.
        if(ret != 0) {
            CallbackManager.getInstance().removeCallback(callback, "bookCtdConf");
            // A null callback is accepted: it is still stored and removed, but no failure is
            // reported.
            if(callback != null) {
                callback.onFailed(SDKERR.enumOf(ret));
            }
        }

    }

    public void startQrCodePair(StartPairParam param, SdkCallback<Void> callback) {
        CallbackManager.getInstance().putCallback("startQrCodePair",callback);
        int ret = IHwmPrivateConfMgr.getInstance().startQrCodePair(param);
        if(ret != 0) {
            CallbackManager.getInstance().removeCallback(callback, "startQrCodePair");
            if(callback != null) {
                callback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    public void startQrCodePairForce(StartPairParam param, SdkCallback<Void> callback) {
        // Same pattern as startQrCodePair, under its own key so the two requests do not share a
        // slot.
        CallbackManager.getInstance().putCallback("startQrCodePairForce",callback);
        int ret = IHwmPrivateConfMgr.getInstance().startQrCodePairForce(param);
        if(ret != 0) {
            CallbackManager.getInstance().removeCallback(callback, "startQrCodePairForce");
            if(callback != null) {
                callback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    public void joinConfByVerifyCode(String verifyCode, AutoRegisterMode autoRegisterMode,
                                     SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo> callback) {
        CallbackManager.getInstance().putCallback("joinConfByVerifyCode", callback);
        // autoRegisterMode is handed to the native call as is.
        int ret = IHwmPrivateConfMgr.getInstance().joinConfByVerifyCode(verifyCode, autoRegisterMode);
        if(0 != ret) {
            CallbackManager.getInstance().removeCallback(callback, "joinConfByVerifyCode");
            if(callback != null) {
                // A synchronous refusal has no failure details, so the error-data argument is
                // null; callers must handle a null JoinConfFailedInfo.
                callback.onFailed(SDKERR.enumOf(ret), null);
            }
        }
    }

    public void endQrCodePair(SdkCallback<Void> callback){
        CallbackManager.getInstance().putCallback("endQrCodePair", callback);
        int ret = IHwmPrivateConfMgr.getInstance().endQrCodePair();
        if(0 != ret) {
            CallbackManager.getInstance().removeCallback(callback, "endQrCodePair");
            if(callback != null) {
                callback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    public void joinPairConf(String param,SdkCallback<Void> callback){
        CallbackManager.getInstance().putCallback("joinPairConf", callback);
        int ret = IHwmPrivateConfMgr.getInstance().joinPairConf(param);
        if(0 != ret) {
            CallbackManager.getInstance().removeCallback(callback, "joinPairConf");
            if(callback != null) {
                callback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * type and action go to native code as raw ints, with no checking here.
     */
    public void requestVerifycode(int type, int action, SdkCallback<Void> callback){
        CallbackManager.getInstance().putCallback("requestVerifycode", callback);
        int ret = IHwmPrivateConfMgr.getInstance().requestVerifycode(type, action);
        if(0 != ret) {
            CallbackManager.getInstance().removeCallback(callback, "requestVerifycode");
            if(callback != null) {
                callback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    public void refreshSlider(SdkCallback<GetSliderResultInfo> callback){
        CallbackManager.getInstance().putCallback("refreshSlider", callback);
        int ret = IHwmPrivateConfMgr.getInstance().refreshSlider();
        if(0 != ret) {
            CallbackManager.getInstance().removeCallback(callback, "refreshSlider");
            if(callback != null) {
                callback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    public void joinConfDirect(JoinConfParam param,SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo> callback){
        CallbackManager.getInstance().putCallback("joinConfDirect", callback);
        int ret = IHwmPrivateConfMgr.getInstance().joinConfDirect(param);
        if(0 != ret) {
            CallbackManager.getInstance().removeCallback(callback, "joinConfDirect");
            if(callback != null) {
                // Like the other join methods, an immediate refusal reports null failure data.
                callback.onFailed(SDKERR.enumOf(ret), null);
            }
        }
    }

    public void joinConfByLink(ConfJoinByLinkParam param,SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo> callback){
        CallbackManager.getInstance().putCallback("joinConfByLink", callback);
        int ret = IHwmPrivateConfMgr.getInstance().joinConfByLink(param);
        if(0 != ret) {
            CallbackManager.getInstance().removeCallback(callback, "joinConfByLink");
            if(callback != null) {
                callback.onFailed(SDKERR.enumOf(ret), null);
            }
        }
    }

    /**
     * sliderId and sliderType are passed through unchanged; the result arrives as
     * GetSliderResultInfo under this method's key.
     */
    public void checkNeedSliderAuth(String sliderId, String sliderType, SdkCallback<GetSliderResultInfo> callback){
        CallbackManager.getInstance().putCallback("checkNeedSliderAuth", callback);
        int ret = IHwmPrivateConfMgr.getInstance().checkNeedSliderAuth(sliderId, sliderType);
        if(0 != ret) {
            CallbackManager.getInstance().removeCallback(callback, "checkNeedSliderAuth");
            if(callback != null) {
                callback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    public ConfPairState getConfPairState() {
        // Synchronous: no callback is involved, and the native int is mapped straight to a pairing
        // state.
        int ret = IHwmPrivateConfMgr.getInstance().getConfPairState();
        return ConfPairState.enumOf(ret);
    }
    /**
     * The remaining methods up to uninitPairServer are synchronous and return the mapped native
     * result code instead of using a callback.
     */
    public SDKERR setUploadKeyLog(boolean bUpload) {
        int ret = IHwmPrivateConfMgr.getInstance().setUploadKeyLog(bUpload);
        return SDKERR.enumOf(ret);
    }
    /**
     * The server address is passed as an int together with the port and the pair role.
     */
    public SDKERR initPairServer(PairRoleType pairRole, int serverIp, int serverPort) {
        int ret = IHwmPrivateConfMgr.getInstance().initPairServer(pairRole, serverIp, serverPort);
        return SDKERR.enumOf(ret);
    }
    public SDKERR acceptPairRequest(CallPairAcceptInfo callPairAcceptInfo) {
        int ret = IHwmPrivateConfMgr.getInstance().acceptPairRequest(callPairAcceptInfo);
        return SDKERR.enumOf(ret);
    }
    public SDKERR cancelPair(long reqId, CallPairReasonType reason) {
        int ret = IHwmPrivateConfMgr.getInstance().cancelPair(reqId, reason);
        return SDKERR.enumOf(ret);
    }
    /**
     * containPwd is an int, not a boolean, and is passed through unchanged.
     */
    public SDKERR pairSendJoinconfInfo(long reqId, int containPwd) {
        int ret = IHwmPrivateConfMgr.getInstance().pairSendJoinconfInfo(reqId, containPwd);
        return SDKERR.enumOf(ret);
    }
    public SDKERR uninitPairServer() {
        int ret = IHwmPrivateConfMgr.getInstance().uninitPairServer();
        return SDKERR.enumOf(ret);
    }

    public void joinConfByNonce(NonceJoinConfParam param,SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo> callback){
        CallbackManager.getInstance().putCallback("joinConfByNonce", callback);
        int ret = IHwmPrivateConfMgr.getInstance().joinConfByNonce(param);
        if(0 != ret) {
            CallbackManager.getInstance().removeCallback(callback, "joinConfByNonce");
            if(callback != null) {
                // Same null failure data as the other join paths when the native call refuses at
                // once.
                callback.onFailed(SDKERR.enumOf(ret), null);
            }
        }
    }

    public void queryBasicConfInfo(String nonce, String confId, SdkCallback<BasicConfInfo> callback){
        CallbackManager.getInstance().putCallback("queryBasicConfInfo", callback);
        int ret = IHwmPrivateConfMgr.getInstance().queryBasicConfInfo(nonce, confId);
        if(0 != ret) {
            CallbackManager.getInstance().removeCallback(callback, "queryBasicConfInfo");
            if(callback != null) {
                callback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * On success the callback receives two strings. A synchronous refusal uses the error-only
     * onFailed.
     */
    public void queryNonceByType(NonceType nonceType, SdkCallbackWithTwoSuccessData<String, String> callback) {
        CallbackManager.getInstance().putCallback("queryNonceByType", callback);
        int ret = IHwmPrivateConfMgr.getInstance().queryNonceByType(nonceType);
        if(0 != ret) {
            CallbackManager.getInstance().removeCallback(callback, "queryNonceByType");
            if(callback != null) {
                callback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }
}
