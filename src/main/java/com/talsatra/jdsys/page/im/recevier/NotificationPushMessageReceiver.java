/*
 * Handles push SDK callbacks. Registration results and notification clicks do real work, and every
 * other callback is left empty. A successful registration hands the device token to
 * ThirdPushTokenMgr and then asks it to pass the token on to the IM push backend. A clicked
 * notification whose custom JSON carries a non-empty type opens SystemMessageListActivity with the
 * click result attached.
 */
package com.talsatra.jdsys.page.im.recevier;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.talsatra.jdsys.BaseApplication;
import com.talsatra.jdsys.page.im.SystemMessageListActivity;
import com.talsatra.jdsys.page.im.ThirdPushTokenMgr;
import com.talsatra.jdsys.page.im.bean.CustomContentBean;
import com.talsatra.jdsys.utils.Logger;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

/**
 * The push SDK calls these overrides. Only onNotificationClickedResult and onRegisterResult have
 * bodies.
 */
public class NotificationPushMessageReceiver extends XGPushBaseReceiver {

    /**
     * Tag string for this receiver. The registration log in onRegisterResult uses the same text as
     * a literal.
     */
    public static final String LogTag = "TPNSMessageReceiver";

    // 通知展示
    @Override
    public void onNotificationShowedResult(Context context, XGPushShowedResult notification) {
    }

    // 通知点击回调
    @Override
    public void onNotificationClickedResult(Context context, XGPushClickedResult message) {
        // With no context or no click result there is nothing to read or start, so the callback
        // ends quietly.
        if (context == null || message == null) {
            return;
        }
        //通知打开
        if (message.getActionType() == XGPushClickedResult.NOTIFACTION_CLICKED_TYPE) {
            // 通知在通知栏被点击啦。。。。。
            // APP自己处理点击的相关动作
            String result = "通知被打开 :" + message;
            // Custom content is parsed only when it is non-empty. A click with no custom JSON is
            // just logged.
            if (!TextUtils.isEmpty(message.getCustomContent())){
                Gson gson=new Gson();
                String str=message.getCustomContent();
                // Gson maps the custom-content JSON onto CustomContentBean. The bean's type field
                // is the only value checked here.
                CustomContentBean customContentBean= gson.fromJson(str,CustomContentBean.class);
                // A non-empty type is the single condition for opening the system message list.
                // Any other payload stays on the current screen.
                if (!TextUtils.isEmpty(customContentBean.getType())){
                    //跳转
                    Intent intent = new Intent(BaseApplication.instance(), SystemMessageListActivity.class);
                    // The activity is started from the application context rather than from an
                    // Activity. Android requires FLAG_ACTIVITY_NEW_TASK in that case, and the
                    // start fails without it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The whole click result travels under the key "message", so the list screen
                    // can read its fields.
                    intent.putExtra("message", message);
                    BaseApplication.instance().startActivity(intent);
                }
            }
            // The "opened" text is logged for every click, whether or not an activity was started.
            Logger.e("NotificationPushMessageReceiver",result);
        } else if (message.getActionType() == XGPushClickedResult.NOTIFACTION_DELETED_TYPE) {
            String notifactionClearedRlt = "通知被清除 :" + message;
        }

        String customContentStr = message.getCustomContent();
    }


    // 反注册回调
    @Override
    public void onUnregisterResult(Context context, int errorCode) {
    }

    // 设置tag回调
    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
    }

    // 删除tag回调
    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
    }

    // 透传消息回调
    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
    }


    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
        // Without a context or a result object there is no token to read, so nothing is stored or
        // logged.
        if (context == null || message == null) {
            return;
        }
        String text = "";
        // An errorCode of 0 means registration succeeded and message holds a valid token.
        if (errorCode == 0) {
            String token = message.getToken();
            text = "注册成功1. token：" + token;
            // The token is stored first. The following setPushTokenToTIM call takes no token
            // argument, so it works from what the manager already holds.
            ThirdPushTokenMgr.getInstance().setThirdPushToken(token);
            //设置tpns厂商推送的token给IMSDK推送后台用来发送第三方推送
            ThirdPushTokenMgr.getInstance().setPushTokenToTIM();

        } else {
            // On failure, only the result and the error code are logged. No token is stored.
            text = message + "注册失败，错误码：" + errorCode;
        }
        // Both outcomes end in a single info log line.
        Logger.i("TPNSMessageReceiver", text);
    }

    // 设置账号回调
    @Override
    public void onSetAccountResult(Context context, int errorCode, String accountName) {
    }

    // 删除账号回调
    @Override
    public void onDeleteAccountResult(Context context, int errorCode, String accountName) {
    }

    // 设置属性回调
    @Override
    public void onSetAttributeResult(Context context, int errorCode, String s) {
    }

    // 删除属性回调
    @Override
    public void onDeleteAttributeResult(Context context, int errorCode, String s) {
    }

    // 查询结果回调
    @Override
    public void onQueryTagsResult(Context context, int i, String s, String s1) {
    }
}
