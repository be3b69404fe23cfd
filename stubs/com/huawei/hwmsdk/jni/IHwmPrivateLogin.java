/*
 * Stand-in for the meeting SDK's native login API. It keeps the client info and whether a login
 * has succeeded. Each asynchronous call with its input is accepted and answered; calls that act on
 * the signed-in account are refused with SDK_STATE_ERROR until a login has succeeded, and a call
 * without its input with SDK_INVALID_PARAM. The state getters answer in the engine's JSON form.
 */
package com.huawei.hwmsdk.jni;

import com.huawei.hwmsdk.model.param.CheckVerifyCodeParam;
import com.huawei.hwmsdk.model.param.LoginNssSurveyParam;
import com.huawei.hwmsdk.model.param.PreVerifyParam;
import com.huawei.hwmsdk.model.param.QueryCorpApplicantListParam;
import com.huawei.hwmsdk.model.param.RegisterCorpParam;
import com.huawei.hwmsdk.model.param.RegisterPwdParam;
import com.huawei.hwmsdk.model.param.ReqVerifyCodeParam;
import com.huawei.hwmsdk.model.param.ResetPasswordParam;
import com.huawei.hwmsdk.model.param.UserInfoParam;
import com.huawei.hwmsdk.model.param.UserRegParam;
import com.huawei.hwmsdk.model.result.AccountAuthInfo;
import com.huawei.hwmsdk.model.result.ActiveByCodeReturnInfo;
import com.huawei.hwmsdk.model.result.ActiveQrCodeDetailInfo;
import com.huawei.hwmsdk.model.result.ActiveQrCodeInfo;
import com.huawei.hwmsdk.model.result.AppIdAuthInfo;
import com.huawei.hwmsdk.model.result.AuthCodeAuthInfo;
import com.huawei.hwmsdk.model.result.BindAccountInfo;
import com.huawei.hwmsdk.model.result.BindWechatInfo;
import com.huawei.hwmsdk.model.result.CheckSliderInfo;
import com.huawei.hwmsdk.model.result.CheckSliderResult;
import com.huawei.hwmsdk.model.result.CheckVerifyCodeResult;
import com.huawei.hwmsdk.model.result.ClientInfo;
import com.huawei.hwmsdk.model.result.CorpApplicantList;
import com.huawei.hwmsdk.model.result.DeviceActiveInfo;
import com.huawei.hwmsdk.model.result.InvitationCodeInfo;
import com.huawei.hwmsdk.model.result.LoginInfoPrivate;
import com.huawei.hwmsdk.model.result.LoginPrivateResultInfo;
import com.huawei.hwmsdk.model.result.MiddleTokenAuthInfo;
import com.huawei.hwmsdk.model.result.PreVerifyResult;
import com.huawei.hwmsdk.model.result.RegisterAuthInfo;
import com.huawei.hwmsdk.model.result.RegisterVerifyInfo;
import com.huawei.hwmsdk.model.result.ReqVerifyCodeResultInfo;
import com.huawei.hwmsdk.model.result.RequestSliderInfo;
import com.huawei.hwmsdk.model.result.RequestSliderInfoResult;
import com.huawei.hwmsdk.model.result.SSOAuthInfo;
import com.huawei.hwmsdk.model.result.UsgTokenAuthInfo;
import com.huawei.hwmsdk.model.result.VerifyCodeAuthInfo;
import com.huawei.hwmsdk.model.result.WechatAuthInfo;

import java.util.UUID;

/**
 * Any non-null credentials count as a successful login in this stub, with nothing sent to a
 * server. Nothing here resets the signed-in flag, so once set it stays set for the process. The
 * SDK's native login instead authenticates against its service and can fail.
 */
public final class IHwmPrivateLogin {
    /** Seconds before another registration code may be requested. */
    private static final int VERIFY_CODE_INTERVAL = 60;

    private static final IHwmPrivateLogin INSTANCE = new IHwmPrivateLogin();

    private long resultCallback;
    private long notifyCallback;
    private ClientInfo clientInfo;
    private boolean loggedIn;
    private boolean confNoticeChecked;

    public static IHwmPrivateLogin getInstance() {
        return INSTANCE;
    }

    public synchronized void setPrivateLoginResultCallback(long cPointer) {
        resultCallback = cPointer;
    }

    public synchronized void setPrivateLoginNotifyCallback(long cPointer) {
        notifyCallback = cPointer;
    }

    public synchronized int setClientType(ClientInfo info) {
        if (info == null) {
            return NativeEngine.INVALID_PARAM;
        }
        clientInfo = info;
        return NativeEngine.OK;
    }

    private synchronized int login(String method, Object authInfo) {
        if (authInfo == null) {
            return NativeEngine.INVALID_PARAM;
        }
        loggedIn = true;
        return NativeEngine.answer(method, new LoginPrivateResultInfo());
    }

    /** A call on the signed-in account. */
    private synchronized int account(String method, Object input, Object result) {
        if (!loggedIn) {
            return NativeEngine.WRONG_STATE;
        }
        return NativeEngine.answerInput(method, input, result);
    }

    private synchronized int account(String method, Object result) {
        return loggedIn ? NativeEngine.answer(method, result) : NativeEngine.WRONG_STATE;
    }

    public int loginPrivate(LoginInfoPrivate info) {
        return login("loginPrivate", info);
    }

    public int loginByAccount(AccountAuthInfo info) {
        return login("loginByAccount", info);
    }

    public int loginByMiddleToken(MiddleTokenAuthInfo info) {
        return login("loginByMiddleToken", info);
    }

    public int loginByAuthCode(AuthCodeAuthInfo info) {
        return login("loginByAuthCode", info);
    }

    public int loginByRegister(RegisterAuthInfo info) {
        return login("loginByRegister", info);
    }

    public int loginByUsgToken(UsgTokenAuthInfo info) {
        return login("loginByUsgToken", info);
    }

    public int loginByVerifyCode(VerifyCodeAuthInfo info) {
        return login("loginByVerifyCode", info);
    }

    public int loginByWechat(WechatAuthInfo info) {
        return login("loginByWechat", info);
    }

    public int loginBySSO(SSOAuthInfo info) {
        return login("loginBySSO", info);
    }

    public int loginByAppIdPrivate(AppIdAuthInfo info) {
        return login("loginByAppIdPrivate", info);
    }

    public int activeByCode(DeviceActiveInfo info) {
        return NativeEngine.answerInput("activeByCode", info, new ActiveByCodeReturnInfo());
    }

    public int queryActiveQrCode(DeviceActiveInfo info) {
        return NativeEngine.answerInput("queryActiveQrCode", info, new ActiveQrCodeInfo());
    }

    public int queryActiveQrCodeDetail(String qrCodeKey) {
        return NativeEngine.answerInput("queryActiveQrCodeDetail", qrCodeKey, new ActiveQrCodeDetailInfo());
    }

    public synchronized String getLoginPrivateStateInfo() {
        return loggedIn ? "{\"loginPrivateStateInfo\":{}}" : "{}";
    }

    public int changeRegisterPwd(RegisterPwdParam param) {
        return account("changeRegisterPwd", param, null);
    }

    public int changeUserInfo(UserInfoParam param) {
        return account("changeUserInfo", param, null);
    }

    public int resetPassword(ResetPasswordParam param) {
        return NativeEngine.answerInput("resetPassword", param, null);
    }

    public int userRegisterPreVerify(PreVerifyParam param) {
        return NativeEngine.answerInput("userRegisterPreVerify", param, new PreVerifyResult());
    }

    /** Answers the new account's id. */
    public int userRegister(UserRegParam param) {
        // The id is a random UUID made on the device, not one assigned by a registration service.
        return NativeEngine.answerInput("userRegister", param, UUID.randomUUID().toString());
    }

    public synchronized String getConfigInfo() {
        return NativeEngine.json("clientInfo", clientInfo);
    }

    public int sendReqVerifyCode(ReqVerifyCodeParam param) {
        return NativeEngine.answerInput("sendReqVerifyCode", param, new ReqVerifyCodeResultInfo());
    }

    public int checkVerifyCode(CheckVerifyCodeParam param) {
        return NativeEngine.answerInput("checkVerifyCode", param, new CheckVerifyCodeResult());
    }

    /** Answers the new corporation's id. */
    public int registerCorp(RegisterCorpParam param) {
        return account("registerCorp", param, UUID.randomUUID().toString());
    }

    public int cancelCorp(String corpId) {
        return account("cancelCorp", corpId, NativeEngine.OK);
    }

    public int registerRequestVerifyCode(RegisterVerifyInfo info) {
        return NativeEngine.answerInput("registerRequestVerifyCode", info, VERIFY_CODE_INTERVAL);
    }

    public int requestSlider(RequestSliderInfo info) {
        return NativeEngine.answerInput("requestSlider", info, new RequestSliderInfoResult());
    }

    public int checkSlider(CheckSliderInfo info) {
        return NativeEngine.answerInput("checkSlider", info, new CheckSliderResult());
    }

    public synchronized int refreshMiddleGroundToken() {
        return loggedIn ? NativeEngine.OK : NativeEngine.WRONG_STATE;
    }

    public int refreshAccessToken() {
        return refreshMiddleGroundToken();
    }

    public int bindAccountByWeChat(BindWechatInfo info) {
        return account("bindAccountByWeChat", info, new BindAccountInfo());
    }

    public int removeDeviceBinding() {
        return account("removeDeviceBinding", null);
    }

    /** With no SSO server behind it, the engine authorises at once: the URL is the callback itself. */
    public int getSSOAuthorizeUrl(String callBackUrl) {
        return NativeEngine.answerInput("getSSOAuthorizeUrl", callBackUrl, callBackUrl);
    }

    public String getVmrInfoList() {
        return "{\"result\":[]}";
    }

    public int queryInvitationCode(String invitationCodeIndate) {
        return account("queryInvitationCode", invitationCodeIndate, new InvitationCodeInfo());
    }

    public synchronized String getLatestConfNoticeInfo() {
        return loggedIn && !confNoticeChecked ? "{\"loginConfNoticeNotifyInfo\":{}}" : "{}";
    }

    public synchronized int setLatestConfNoticeChecked() {
        confNoticeChecked = true;
        return NativeEngine.OK;
    }

    public int submitShowNssSurvey(LoginNssSurveyParam param) {
        // The survey is checked only for being present and is sent nowhere.
        return param == null ? NativeEngine.INVALID_PARAM : NativeEngine.OK;
    }

    public int submitNssSurveyResult(LoginNssSurveyParam param) {
        return submitShowNssSurvey(param);
    }

    public int queryCorpApplicantList(QueryCorpApplicantListParam param) {
        return account("queryCorpApplicantList", param, new CorpApplicantList());
    }

    public int acceptCorpApplicant(String applicantIds) {
        return account("acceptCorpApplicant", applicantIds, null);
    }

    public int rejectCorpApplicant(String applicantIds) {
        return account("rejectCorpApplicant", applicantIds, null);
    }

    public int acceptCorpApplicantAll() {
        return account("acceptCorpApplicantAll", null);
    }

    public int rejectCorpApplicantAll() {
        return account("rejectCorpApplicantAll", null);
    }
}
