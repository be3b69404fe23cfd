/*
 * Wraps the native private-deployment login module, reached through
 * IHwmPrivateLogin.getInstance(), in a Java API of asynchronous requests and synchronous queries.
 * Construction hands the native layer two callback bridges, each built around one of the two
 * CopyOnWriteArrayList fields, and the notify list can later be changed through the synchronized
 * add and remove methods. Each asynchronous method has the same shape: it stores the caller's
 * callback in the shared CallbackManager under a string key equal to the method name and starts
 * the native request. On a nonzero return code it takes the callback back out and reports the
 * mapped SDKERR through onFailed before returning. The synchronous getters read a JSON string from
 * the native side and turn one named member of it into a model object with org.json and GsonUtil,
 * yielding null or an empty list when that member is missing or the text does not parse.
 */
package com.huawei.hwmprivatesdk;

import com.google.gson.reflect.TypeToken;
import com.huawei.hwmfoundation.utils.GsonUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.callback.IPrivateLoginNotifyCallback;
import com.huawei.hwmsdk.callback.IPrivateLoginResultCallback;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.common.SdkApi;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.IHwmPrivateLogin;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateLoginNotifyCallback;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateLoginResultCallback;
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
import com.huawei.hwmsdk.model.result.LoginConfNoticeNotifyInfo;
import com.huawei.hwmsdk.model.result.LoginInfoPrivate;
import com.huawei.hwmsdk.model.result.LoginPrivateResultInfo;
import com.huawei.hwmsdk.model.result.LoginPrivateStateInfo;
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
import com.huawei.hwmsdk.model.result.VmrInfo;
import com.huawei.hwmsdk.model.result.WechatAuthInfo;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance passes its native pointer to SdkApi, while the callback registrations in the
 * constructor go to the IHwmPrivateLogin singleton, so every construction calls the two singleton
 * setters again with new bridge handles.
 */
public class IPrivateLogin extends SdkApi {
  public IPrivateLogin(long cPointer) {
    // Java requires super to run first, and the field initializer of mPrivateLoginResultCallbacks
    // runs right after it, so that list already exists when the result bridge below is built from
    // it.
    super(cPointer);

    // 注册登录监听回调
    IPrivateLoginResultCallback callback = new IPrivateLoginResultCallback(mPrivateLoginResultCallbacks);
    // The native module receives the bridge's handle from getcPointer, not the Java list itself.
    IHwmPrivateLogin.getInstance().setPrivateLoginResultCallback(callback.getcPointer());

    // 注册私有化登录notify监听回调
    mPrivateLoginNotifyCallbacks = new CopyOnWriteArrayList<>();
    // The bridge gets the same list instance that addPrivateLoginNotifyCallback and
    // removePrivateLoginNotifyCallback change.
    IPrivateLoginNotifyCallback notifyCallback = new IPrivateLoginNotifyCallback(mPrivateLoginNotifyCallbacks);
    IHwmPrivateLogin.getInstance().setPrivateLoginNotifyCallback(notifyCallback.getcPointer());
  }

  /**
   * Result listeners given to the result bridge in the constructor; package-private and, unlike
   * the notify list, created at declaration. CopyOnWriteArrayList copies its array on each write,
   * so iterating over it never throws ConcurrentModificationException while it is being changed.
   */
  CopyOnWriteArrayList<IHwmPrivateLoginResultCallback> mPrivateLoginResultCallbacks = new CopyOnWriteArrayList<>();

  /**
   * Notify listeners, created in the constructor; the add method in this class refuses null and
   * duplicates before putting anything into it.
   */
  CopyOnWriteArrayList<IHwmPrivateLoginNotifyCallback> mPrivateLoginNotifyCallbacks;

  /**
   * 添加私有化登录通知回调
   *
   * @param iPrivateLoginNotifyCallback 登录回调
   */
  public synchronized void addPrivateLoginNotifyCallback(IHwmPrivateLoginNotifyCallback iPrivateLoginNotifyCallback) {
    // Null is ignored, and a listener already present by equals is not added again, so adding the
    // same listener twice leaves one entry. The method is synchronized so the contains check and
    // the add cannot interleave with another synchronized add or remove on this instance;
    // CopyOnWriteArrayList alone does not make the pair atomic.
    if (null == iPrivateLoginNotifyCallback || mPrivateLoginNotifyCallbacks.contains(iPrivateLoginNotifyCallback)) {
      return;
    }

    mPrivateLoginNotifyCallbacks.add(iPrivateLoginNotifyCallback);
  }

  /**
   * 删除私有化登录通知回调
   *
   * @param iPrivateLoginNotifyCallback 登录回调
   */
  public synchronized void removePrivateLoginNotifyCallback(IHwmPrivateLoginNotifyCallback iPrivateLoginNotifyCallback) {
    // Removes the first entry equal to the argument; a null or unknown listener leaves the list
    // unchanged. Synchronization with the add method keeps a remove from falling between its check
    // and its add.
    mPrivateLoginNotifyCallbacks.remove(iPrivateLoginNotifyCallback);
  }

  /**
   * 设置设备类型
   *
   * @param clientInfo 设备类型描述
   * @returns {@link SDKERR } 操作结果
   */
  public SDKERR setClientType(ClientInfo clientInfo) {
    // Synchronous: the native int return code is mapped straight to SDKERR, and no callback is
    // involved.
    return SDKERR.enumOf(IHwmPrivateLogin.getInstance().setClientType(clientInfo));
  }

  /**
   * 登录入口。
   *
   * @param loginInfoPrivate 登录参数
   */
  public void loginPrivate(LoginInfoPrivate loginInfoPrivate, SdkCallback<LoginPrivateResultInfo> callback) {
    // The callback is stored before the native call so that it is already registered for any
    // result that follows. The same literal key is used for the removal below, so both strings
    // must change together.
    CallbackManager.getInstance().putCallback("loginPrivate", callback);
    int ret = IHwmPrivateLogin.getInstance().loginPrivate(loginInfoPrivate);
    // A nonzero code means the request did not start. Example: a return of 0 leaves the callback
    // stored for a later result, while any other value removes it and reports SDKERR.enumOf of
    // that value at once, on the calling thread.
    if (ret != 0) {
      CallbackManager.getInstance().removeCallback(callback, "loginPrivate");
      // A null callback is still handed to putCallback and removeCallback; only the onFailed call
      // is guarded.
      if (null != callback) {
        callback.onFailed(SDKERR.enumOf(ret));
      }
    }
  }

  /**
   * 登录入口。
   *
   * @param accountAuthInfo 账号登录参数
   */
  public void loginByAccount(AccountAuthInfo accountAuthInfo, SdkCallback<LoginPrivateResultInfo> callback) {
    // Same store, call and roll-back steps as loginPrivate, keyed by this method's name, with
    // LoginPrivateResultInfo as the success type.
    CallbackManager.getInstance().putCallback("loginByAccount", callback);
    int ret = IHwmPrivateLogin.getInstance().loginByAccount(accountAuthInfo);
    if (ret != 0) {
      CallbackManager.getInstance().removeCallback(callback, "loginByAccount");
      if (null != callback) {
        callback.onFailed(SDKERR.enumOf(ret));
      }
    }
  }

  /**
   * 登录入口。
   *
   * @param middleTokenAuthInfo middleToken登录参数
   */
  public void loginByMiddleToken(MiddleTokenAuthInfo middleTokenAuthInfo, SdkCallback<LoginPrivateResultInfo> callback) {
    // On a failing return the entry is removed before onFailed runs, so the manager no longer
    // holds this callback when the caller is told of the failure.
    CallbackManager.getInstance().putCallback("loginByMiddleToken", callback);
    int ret = IHwmPrivateLogin.getInstance().loginByMiddleToken(middleTokenAuthInfo);
    if (ret != 0) {
      CallbackManager.getInstance().removeCallback(callback, "loginByMiddleToken");
      if (null != callback) {
        callback.onFailed(SDKERR.enumOf(ret));
      }
    }
  }

  /**
   * 登录入口。
   *
   * @param authCodeAuthInfo authCode登录参数
   */
  public void loginByAuthCode(AuthCodeAuthInfo authCodeAuthInfo, SdkCallback<LoginPrivateResultInfo> callback) {
    // Keyed "loginByAuthCode"; only the argument type and the native entry point differ from the
    // other login methods.
    CallbackManager.getInstance().putCallback("loginByAuthCode", callback);
    int ret = IHwmPrivateLogin.getInstance().loginByAuthCode(authCodeAuthInfo);
    if (ret != 0) {
      CallbackManager.getInstance().removeCallback(callback, "loginByAuthCode");
      if (null != callback) {
        callback.onFailed(SDKERR.enumOf(ret));
      }
    }
  }

  /**
   * 登录入口。
   *
   * @param registerAuthInfo 注册账号登录参数
   */
  public void loginByRegister(RegisterAuthInfo registerAuthInfo, SdkCallback<LoginPrivateResultInfo> callback) {
    // Keyed "loginByRegister"; the native call gets the RegisterAuthInfo object unchanged.
    CallbackManager.getInstance().putCallback("loginByRegister", callback);
    int ret = IHwmPrivateLogin.getInstance().loginByRegister(registerAuthInfo);
    if (ret != 0) {
      CallbackManager.getInstance().removeCallback(callback, "loginByRegister");
      if (null != callback) {
        callback.onFailed(SDKERR.enumOf(ret));
      }
    }
  }

  /**
   * 登录入口。
   *
   * @param usgTokenAuthInfo token登录参数
   */
  public void loginByUsgToken(UsgTokenAuthInfo usgTokenAuthInfo, SdkCallback<LoginPrivateResultInfo> callback) {
    // Keyed "loginByUsgToken"; failure reporting matches loginPrivate.
    CallbackManager.getInstance().putCallback("loginByUsgToken", callback);
    int ret = IHwmPrivateLogin.getInstance().loginByUsgToken(usgTokenAuthInfo);
    if (ret != 0) {
      CallbackManager.getInstance().removeCallback(callback, "loginByUsgToken");
      if (null != callback) {
        callback.onFailed(SDKERR.enumOf(ret));
      }
    }
  }

  /**
   * 登录入口。
   *
   * @param verifyCodeAuthInfo verifyCode登录参数
   */
  public void loginByVerifyCode(VerifyCodeAuthInfo verifyCodeAuthInfo, SdkCallback<LoginPrivateResultInfo> callback) {
    // Keyed "loginByVerifyCode"; the verify code itself travels inside VerifyCodeAuthInfo, and
    // this method does not read it.
    CallbackManager.getInstance().putCallback("loginByVerifyCode", callback);
    int ret = IHwmPrivateLogin.getInstance().loginByVerifyCode(verifyCodeAuthInfo);
    if (ret != 0) {
      CallbackManager.getInstance().removeCallback(callback, "loginByVerifyCode");
      if (null != callback) {
        callback.onFailed(SDKERR.enumOf(ret));
      }
    }
  }

  /**
   * 登录入口。
   *
   * @param wechatAuthInfo wechatAuth登录参数
   */
  public void loginByWechat(WechatAuthInfo wechatAuthInfo, SdkCallback<LoginPrivateResultInfo> callback) {
    // Keyed "loginByWechat"; same failure path as the other login methods.
    CallbackManager.getInstance().putCallback("loginByWechat", callback);
    int ret = IHwmPrivateLogin.getInstance().loginByWechat(wechatAuthInfo);
    if (ret != 0) {
      CallbackManager.getInstance().removeCallback(callback, "loginByWechat");
      if (null != callback) {
        callback.onFailed(SDKERR.enumOf(ret));
      }
    }
  }

  /**
   * 登录入口。
   *
   * @param ssoauthInfo sso登录参数
   */
  public void loginBySSO(SSOAuthInfo ssoauthInfo, SdkCallback<LoginPrivateResultInfo> callback) {
    // Keyed "loginBySSO"; getSSOAuthorizeUrl is the separate request that yields an authorize URL.
    CallbackManager.getInstance().putCallback("loginBySSO", callback);
    int ret = IHwmPrivateLogin.getInstance().loginBySSO(ssoauthInfo);
    if (ret != 0) {
      CallbackManager.getInstance().removeCallback(callback, "loginBySSO");
      if (null != callback) {
        callback.onFailed(SDKERR.enumOf(ret));
      }
    }
  }

  /**
   * 登录入口。
   *
   * @param appIdAuthInfo appId登录参数
   */
  public void loginByAppIdPrivate(AppIdAuthInfo appIdAuthInfo, SdkCallback<LoginPrivateResultInfo> callback) {
    // Keyed "loginByAppIdPrivate"; same failure path as the other login methods.
    CallbackManager.getInstance().putCallback("loginByAppIdPrivate", callback);
    int ret = IHwmPrivateLogin.getInstance().loginByAppIdPrivate(appIdAuthInfo);
    if (ret != 0) {
      CallbackManager.getInstance().removeCallback(callback, "loginByAppIdPrivate");
      if (null != callback) {
        callback.onFailed(SDKERR.enumOf(ret));
      }
    }
  }

  /**
   * 激活设备
   *
   * @param callback 激活码激活回调
   */
  public void activeByCode(DeviceActiveInfo deviceActiveInfo, SdkCallback<ActiveByCodeReturnInfo> callback) {
    // Activation success is typed ActiveByCodeReturnInfo; a failure to start is reported with the
    // same pattern as the logins.
    CallbackManager.getInstance().putCallback("activeByCode", callback);
    int ret = IHwmPrivateLogin.getInstance().activeByCode(deviceActiveInfo);
    if (ret != 0) {
      CallbackManager.getInstance().removeCallback(callback, "activeByCode");
      if (null != callback) {
        callback.onFailed(SDKERR.enumOf(ret));
      }
    }
  }

  /**
   * 查询设备激活二维码
   *
   * @param deviceActiveInfo 设备信息
   * @param callback 查询设备激活二维码回调
   */
  public void queryActiveQrCode(DeviceActiveInfo deviceActiveInfo, SdkCallback<ActiveQrCodeInfo> callback) {
    // The same DeviceActiveInfo type as activeByCode is sent, but success is typed
    // ActiveQrCodeInfo.
    CallbackManager.getInstance().putCallback("queryActiveQrCode", callback);
    int ret = IHwmPrivateLogin.getInstance().queryActiveQrCode(deviceActiveInfo);
    if (ret != 0) {
      CallbackManager.getInstance().removeCallback(callback, "queryActiveQrCode");
      if (null != callback) {
        callback.onFailed(SDKERR.enumOf(ret));
      }
    }
  }

  /**
   * 查询设备激活二维码详情
   *
   * @param qrCodeKey 二维码Key
   * @param callback 查询设备激活回调
   */
  public void queryActiveQrCodeDetail(String qrCodeKey, SdkCallbackWithErrorData<ActiveQrCodeDetailInfo, ActiveQrCodeDetailInfo> callback) {
    // The qrCodeKey string is passed to native unchanged; its callback type takes error data
    // alongside the error code.
    CallbackManager.getInstance().putCallback("queryActiveQrCodeDetail", callback);
    int ret = IHwmPrivateLogin.getInstance().queryActiveQrCodeDetail(qrCodeKey);
    if (ret != 0) {
      CallbackManager.getInstance().removeCallback(callback, "queryActiveQrCodeDetail");
      if (null != callback) {
        // A request that never started has no error data, so null is passed as the second
        // argument; implementations must accept null there.
        callback.onFailed(SDKERR.enumOf(ret), null);
      }
    }
  }

  /**
   * 获取登录状态信息
   *
   * @returns 登录信息状态
   */
  public LoginPrivateStateInfo getLoginPrivateStateInfo() {
    // The native side returns a JSON document whose loginPrivateStateInfo member holds the state.
    // Example: {"loginPrivateStateInfo":{...}} yields a LoginPrivateStateInfo, while {} or a
    // non-object value for that member falls through to null.
    String loginInfoJson = IHwmPrivateLogin.getInstance().getLoginPrivateStateInfo();
    try {
      JSONObject loginInfoObj = new JSONObject(loginInfoJson);
      if (loginInfoObj.optJSONObject("loginPrivateStateInfo") != null) {
        // The member is turned back into text because GsonUtil.fromJson is called with a string
        // here, which bridges the org.json parse and the Gson mapping.
        return GsonUtil.fromJson(loginInfoObj.optJSONObject("loginPrivateStateInfo").toString(), LoginPrivateStateInfo.class);
      }
    } catch (JSONException e) {
      // Malformed JSON is only logged and the method then returns null, so callers must check for
      // null in both failure cases.
      HCLog.e("SDK", " error: " + e.toString());
    }

    return null;
  }

  /**
   * 修改注册密码
   *
   * @param registerPwdParam 修改注册密码参数
   */
  public void changeRegisterPwd(RegisterPwdParam registerPwdParam, SdkCallback<Void> callback) {
    // Success carries no payload (Void); only whether the change worked reaches the callback.
    CallbackManager.getInstance().putCallback("changeRegisterPwd", callback);
    int ret = IHwmPrivateLogin.getInstance().changeRegisterPwd(registerPwdParam);
    if (ret != 0) {
      CallbackManager.getInstance().removeCallback(callback, "changeRegisterPwd");
      if (null != callback) {
        callback.onFailed(SDKERR.enumOf(ret));
      }
    }
  }

  /**
   * 修改用户信息
   *
   * @param userInfoParam 修改用户信息参数
   */
  public void changeUserInfo(UserInfoParam userInfoParam, SdkCallback<Void> callback) {
    // Same Void-result pattern as changeRegisterPwd, keyed "changeUserInfo".
    CallbackManager.getInstance().putCallback("changeUserInfo", callback);
    int ret = IHwmPrivateLogin.getInstance().changeUserInfo(userInfoParam);
    if (ret != 0) {
      CallbackManager.getInstance().removeCallback(callback, "changeUserInfo");
      if (null != callback) {
        callback.onFailed(SDKERR.enumOf(ret));
      }
    }
  }

  /**
   * 重置密码
   *
   * @param resetPasswordParam 重置密码参数
   */
  public void resetPassword(ResetPasswordParam resetPasswordParam, SdkCallback<Void> callback) {
    // Keyed "resetPassword"; success carries no payload.
    CallbackManager.getInstance().putCallback("resetPassword", callback);
    int ret = IHwmPrivateLogin.getInstance().resetPassword(resetPasswordParam);
    if (ret != 0) {
      CallbackManager.getInstance().removeCallback(callback, "resetPassword");
      if (null != callback) {
        callback.onFailed(SDKERR.enumOf(ret));
      }
    }
  }

  /**
   * 注册预校验
   *
   * @param param 注册预校验参数
   */
  public void userRegisterPreVerify(PreVerifyParam param, SdkCallback<PreVerifyResult> callback) {
    // Success is typed PreVerifyResult; failure to start follows the shared pattern.
    CallbackManager.getInstance().putCallback("userRegisterPreVerify", callback);
    int ret = IHwmPrivateLogin.getInstance().userRegisterPreVerify(param);
    if (ret != 0) {
      CallbackManager.getInstance().removeCallback(callback, "userRegisterPreVerify");
      if (null != callback) {
        callback.onFailed(SDKERR.enumOf(ret));
      }
    }
  }

  /**
   * 注册
   *
   * @param param 注册参数
   */
  public void userRegister(UserRegParam param, SdkCallback<String> callback) {
    // Success delivers a String; failure to start follows the shared pattern.
    CallbackManager.getInstance().putCallback("userRegister", callback);
    int ret = IHwmPrivateLogin.getInstance().userRegister(param);
    if (ret != 0) {
      CallbackManager.getInstance().removeCallback(callback, "userRegister");
      if (null != callback) {
        callback.onFailed(SDKERR.enumOf(ret));
      }
    }
  }

  /**
   * 获取配置信息
   *
   * @returns {@link String } 配置信息
   */
  public String getConfigInfo() {
    // Returns the native string as is, without parsing or a null check.
    return IHwmPrivateLogin.getInstance().getConfigInfo();
  }

  /**
   * 请求验证码
   *
   * @param reqVerifyCodeParam 请求验证码参数
   */
  public void sendReqVerifyCode(ReqVerifyCodeParam reqVerifyCodeParam, SdkCallbackWithErrorData<ReqVerifyCodeResultInfo, ReqVerifyCodeResultInfo> callback) {
    // Uses an error-data callback typed ReqVerifyCodeResultInfo for both success and error data.
    CallbackManager.getInstance().putCallback("sendReqVerifyCode", callback);
    int ret = IHwmPrivateLogin.getInstance().sendReqVerifyCode(reqVerifyCodeParam);
    if (ret != 0) {
      CallbackManager.getInstance().removeCallback(callback, "sendReqVerifyCode");
      if (null != callback) {
        // As in queryActiveQrCodeDetail, null stands for no error data when the request could not
        // start.
        callback.onFailed(SDKERR.enumOf(ret), null);
      }
    }
  }

  /**
   * 验证码校验
   *
   * @param param 验证码校验参数
   */
  public void checkVerifyCode(CheckVerifyCodeParam param, SdkCallback<CheckVerifyCodeResult> callback) {
    // Success is typed CheckVerifyCodeResult, with a plain SdkCallback and no error data.
    CallbackManager.getInstance().putCallback("checkVerifyCode", callback);
    int ret = IHwmPrivateLogin.getInstance().checkVerifyCode(param);
    if (ret != 0) {
      CallbackManager.getInstance().removeCallback(callback, "checkVerifyCode");
      if (null != callback) {
        callback.onFailed(SDKERR.enumOf(ret));
      }
    }
  }

  /**
   * 注册租户
   *
   * @param param 注册租户参数
   */
  public void registerCorp(RegisterCorpParam param, SdkCallback<String> callback) {
    // Success delivers a String; failure to start follows the shared pattern.
    CallbackManager.getInstance().putCallback("registerCorp", callback);
    int ret = IHwmPrivateLogin.getInstance().registerCorp(param);
    if (ret != 0) {
      CallbackManager.getInstance().removeCallback(callback, "registerCorp");
      if (null != callback) {
        callback.onFailed(SDKERR.enumOf(ret));
      }
    }
  }

  /**
   * Success is typed Integer, and the corpId string is passed to native unchanged.
   */
  public void cancelCorp(String corpId, SdkCallback<Integer> callback) {
    CallbackManager.getInstance().putCallback("cancelCorp", callback);
    int ret = IHwmPrivateLogin.getInstance().cancelCorp(corpId);
    if (ret != 0) {
      CallbackManager.getInstance().removeCallback(callback, "cancelCorp");
      if (null != callback) {
        callback.onFailed(SDKERR.enumOf(ret));
      }
    }
  }

  /**
   * 注册请求验证码
   *
   * @param registerVerifyInfo 注册请求验证码信息
   */
  public void registerRequestVerifyCode(RegisterVerifyInfo registerVerifyInfo, SdkCallbackWithErrorData<Integer, Integer> callback) {
    // Both the success value and the error data are Integer for this callback.
    CallbackManager.getInstance().putCallback("registerRequestVerifyCode", callback);
    int ret = IHwmPrivateLogin.getInstance().registerRequestVerifyCode(registerVerifyInfo);
    if (ret != 0) {
      CallbackManager.getInstance().removeCallback(callback, "registerRequestVerifyCode");
      if (null != callback) {
        // Null again means no error data for a request that did not start.
        callback.onFailed(SDKERR.enumOf(ret), null);
      }
    }
  }

  /**
   * 请求滑动验证
   *
   * @param requestSliderInfo 请求验证码参数
   */
  public void requestSlider(RequestSliderInfo requestSliderInfo, SdkCallback<RequestSliderInfoResult> callback) {
    // Success is typed RequestSliderInfoResult; checkSlider takes the separate CheckSliderInfo
    // input.
    CallbackManager.getInstance().putCallback("requestSlider", callback);
    int ret = IHwmPrivateLogin.getInstance().requestSlider(requestSliderInfo);
    if (ret != 0) {
      CallbackManager.getInstance().removeCallback(callback, "requestSlider");
      if (null != callback) {
        callback.onFailed(SDKERR.enumOf(ret));
      }
    }
  }

  /**
   * 校验滑动验证
   *
   * @param checkSliderInfo 滑动参数
   */
  public void checkSlider(CheckSliderInfo checkSliderInfo, SdkCallback<CheckSliderResult> callback) {
    // Success is typed CheckSliderResult; same failure path.
    CallbackManager.getInstance().putCallback("checkSlider", callback);
    int ret = IHwmPrivateLogin.getInstance().checkSlider(checkSliderInfo);
    if (ret != 0) {
      CallbackManager.getInstance().removeCallback(callback, "checkSlider");
      if (null != callback) {
        callback.onFailed(SDKERR.enumOf(ret));
      }
    }
  }

  /**
   * 拉起刷新token
   *
   * @returns {@link SDKERR } 操作结果
   */
  public SDKERR refreshMiddleGroundToken() {
    // Takes no callback, so the only result here is the mapped return code of the native call.
    return SDKERR.enumOf(IHwmPrivateLogin.getInstance().refreshMiddleGroundToken());
  }

  /**
   * 拉起单点登录刷新
   *
   * @returns {@link SDKERR } 操作结果
   */
  public SDKERR refreshAccessToken() {
    // Like refreshMiddleGroundToken, only the native return code is reported.
    return SDKERR.enumOf(IHwmPrivateLogin.getInstance().refreshAccessToken());
  }

  /**
   * 微信绑定账号
   */
  public void bindAccountByWeChat(BindWechatInfo bindWeChatInfo, SdkCallback<BindAccountInfo> callback) {
    // Success is typed BindAccountInfo; the BindWechatInfo object goes to native unchanged.
    CallbackManager.getInstance().putCallback("bindAccountByWeChat", callback);
    int ret = IHwmPrivateLogin.getInstance().bindAccountByWeChat(bindWeChatInfo);
    if (ret != 0) {
      CallbackManager.getInstance().removeCallback(callback, "bindAccountByWeChat");
      if (null != callback) {
        callback.onFailed(SDKERR.enumOf(ret));
      }
    }
  }

  /**
   * 移除设备绑定
   *
   * @param callback 移除设备绑定回调
   */
  public void removeDeviceBinding(SdkCallback<Void> callback) {
    // Takes no input besides the callback; success carries no payload.
    CallbackManager.getInstance().putCallback("removeDeviceBinding", callback);
    int ret = IHwmPrivateLogin.getInstance().removeDeviceBinding();
    if (ret != 0) {
      CallbackManager.getInstance().removeCallback(callback, "removeDeviceBinding");
      if (null != callback) {
        callback.onFailed(SDKERR.enumOf(ret));
      }
    }
  }

  /**
   * 获取sso第三方授权登录URL
   *
   * @param callback 获取SSO第三方授权登录URL回调
   */
  public void getSSOAuthorizeUrl(String callBackUrl, SdkCallback<String> callback) {
    // callBackUrl is passed to native unchanged, and the result reaches the callback as a String.
    CallbackManager.getInstance().putCallback("getSSOAuthorizeUrl", callback);
    int ret = IHwmPrivateLogin.getInstance().getSSOAuthorizeUrl(callBackUrl);
    if (ret != 0) {
      CallbackManager.getInstance().removeCallback(callback, "getSSOAuthorizeUrl");
      if (null != callback) {
        callback.onFailed(SDKERR.enumOf(ret));
      }
    }
  }

  /**
   * 获取VMR列表
   *
   * @returns {@link VmrInfo } 定义了VMR会议返回信息
   */
  public List<VmrInfo> getVmrInfoList() {
    // Reads a JSON document whose result member is expected to be an array of VMR entries; a
    // missing array or a parse error both give an empty list rather than null.
    String vmrInfoJson = IHwmPrivateLogin.getInstance().getVmrInfoList();
    try {
      JSONObject vmrInfoObj = new JSONObject(vmrInfoJson);
      // optJSONArray yields null when result is absent or is not an array.
      JSONArray resultList = vmrInfoObj.optJSONArray("result");
      if (null != resultList) {
        // The anonymous TypeToken subclass keeps the type List<VmrInfo> at runtime; passing
        // List.class instead would lose the element type to erasure.
        Type listType = new TypeToken<List<VmrInfo>>() {}.getType();
        List<VmrInfo> vmrInfoList = GsonUtil.fromJson(resultList.toString(), listType);
        return vmrInfoList;
      }

      // Collections.emptyList is immutable, so adding to a returned empty list throws
      // UnsupportedOperationException.
      return Collections.emptyList();
    } catch (JSONException e) {
      HCLog.e("SDK", " error: " + e.toString());
    }

    // Reached only after a JSONException has been logged, giving the same result as a missing
    // array.
    return Collections.emptyList();
  }

  /**
   * 查询邀请码
   *
   * @param callback 查询邀请码回调
   */
  public void queryInvitationCode(String invitationCodeIndate, SdkCallback<InvitationCodeInfo> callback) {
    // invitationCodeIndate is passed to native as an unparsed string; success is typed
    // InvitationCodeInfo.
    CallbackManager.getInstance().putCallback("queryInvitationCode", callback);
    int ret = IHwmPrivateLogin.getInstance().queryInvitationCode(invitationCodeIndate);
    if (ret != 0) {
      CallbackManager.getInstance().removeCallback(callback, "queryInvitationCode");
      if (null != callback) {
        callback.onFailed(SDKERR.enumOf(ret));
      }
    }
  }

  /**
   * 获取未读会议通知信息
   *
   * @returns {@link LoginConfNoticeNotifyInfo } 定义了未读会议通知
   */
  public LoginConfNoticeNotifyInfo getLatestConfNoticeInfo() {
    // Same parse path as getLoginPrivateStateInfo, but the member read is
    // loginConfNoticeNotifyInfo; the local name loginInfoObj holds this notice document.
    String latestConfNoticeInfo = IHwmPrivateLogin.getInstance().getLatestConfNoticeInfo();
    try {
      JSONObject loginInfoObj = new JSONObject(latestConfNoticeInfo);
      if (loginInfoObj.optJSONObject("loginConfNoticeNotifyInfo") != null) {
        return GsonUtil.fromJson(loginInfoObj.optJSONObject("loginConfNoticeNotifyInfo").toString(), LoginConfNoticeNotifyInfo.class);
      }
    } catch (JSONException e) {
      HCLog.e("SDK", " error: " + e.toString());
    }

    // Null covers both a missing member and unparseable JSON.
    return null;
  }

  /**
   * 设置未读会议通知已读
   *
   * @returns {@link SDKERR } 操作结果
   */
  public SDKERR setLatestConfNoticeChecked() {
    // Synchronous; the mapped native code is the only result.
    return SDKERR.enumOf(IHwmPrivateLogin.getInstance().setLatestConfNoticeChecked());
  }

  /**
   * 提交NSS问卷展示
   */
  public SDKERR submitShowNssSurvey(LoginNssSurveyParam loginNssSurveyParam) {
    // Synchronous; LoginNssSurveyParam goes to native unchanged and only the mapped return code
    // comes back.
    return SDKERR.enumOf(IHwmPrivateLogin.getInstance().submitShowNssSurvey(loginNssSurveyParam));
  }

  /**
   * 提交NSS问卷结果
   */
  public SDKERR submitNssSurveyResult(LoginNssSurveyParam loginNssSurveyParam) {
    // Same param type and return handling as submitShowNssSurvey.
    return SDKERR.enumOf(IHwmPrivateLogin.getInstance().submitNssSurveyResult(loginNssSurveyParam));
  }

  /**
   * 查询注册待办
   */
  public void queryCorpApplicantList(QueryCorpApplicantListParam queryCorpApplicantListParam, SdkCallback<CorpApplicantList> callback) {
    CallbackManager.getInstance().putCallback("queryCorpApplicantList", callback);
    // Success is typed CorpApplicantList; failure to start follows the shared pattern.
    int ret = IHwmPrivateLogin.getInstance().queryCorpApplicantList(queryCorpApplicantListParam);
    if (ret != 0) {
      CallbackManager.getInstance().removeCallback(callback, "queryCorpApplicantList");
      if (null != callback) {
        callback.onFailed(SDKERR.enumOf(ret));
      }
    }
  }

  /**
   * 同意注册请求
   */
  public void acceptCorpApplicant(String applicantIds, SdkCallback<Void> callback) {
    CallbackManager.getInstance().putCallback("acceptCorpApplicant", callback);
    // applicantIds is one String passed to native unchanged; this method does not split or check
    // it.
    int ret = IHwmPrivateLogin.getInstance().acceptCorpApplicant(applicantIds);
    if (ret != 0) {
      CallbackManager.getInstance().removeCallback(callback, "acceptCorpApplicant");
      if (null != callback) {
        callback.onFailed(SDKERR.enumOf(ret));
      }
    }
  }

  /**
   * 拒绝注册请求
   */
  public void rejectCorpApplicant(String applicantIds, SdkCallback<Void> callback) {
    CallbackManager.getInstance().putCallback("rejectCorpApplicant", callback);
    // Same input handling as acceptCorpApplicant, keyed "rejectCorpApplicant".
    int ret = IHwmPrivateLogin.getInstance().rejectCorpApplicant(applicantIds);
    if (ret != 0) {
      CallbackManager.getInstance().removeCallback(callback, "rejectCorpApplicant");
      if (null != callback) {
        callback.onFailed(SDKERR.enumOf(ret));
      }
    }
  }

  /**
   * 全部同意注册请求
   */
  public void acceptCorpApplicantAll(SdkCallback<Void> callback) {
    CallbackManager.getInstance().putCallback("acceptCorpApplicantAll", callback);
    // No applicant IDs are sent; the native call takes no arguments.
    int ret = IHwmPrivateLogin.getInstance().acceptCorpApplicantAll();
    if (ret != 0) {
      CallbackManager.getInstance().removeCallback(callback, "acceptCorpApplicantAll");
      if (null != callback) {
        callback.onFailed(SDKERR.enumOf(ret));
      }
    }
  }

  /**
   * 全部拒绝注册请求
   */
  public void rejectCorpApplicantAll(SdkCallback<Void> callback) {
    CallbackManager.getInstance().putCallback("rejectCorpApplicantAll", callback);
    // Like acceptCorpApplicantAll, only the callback is supplied and success carries no payload.
    int ret = IHwmPrivateLogin.getInstance().rejectCorpApplicantAll();
    if (ret != 0) {
      CallbackManager.getInstance().removeCallback(callback, "rejectCorpApplicantAll");
      if (null != callback) {
        callback.onFailed(SDKERR.enumOf(ret));
      }
    }
  }
}
