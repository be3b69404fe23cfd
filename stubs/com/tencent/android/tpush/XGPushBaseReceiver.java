/*
 * Stand-in for the TPNS push SDK's XGPushBaseReceiver (not served): the app's receiver, declared in
 * the manifest for ACTION_FEEDBACK, gets the registration result and notification shows and clicks
 * that XGPushManager broadcasts, each dispatched to its callback.
 */
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final String ACTION_FEEDBACK = "com.tencent.android.xg.vip.action.FEEDBACK";
    static final int REGISTER = 1, SHOWED = 2, CLICKED = 3;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only registration, shown and clicked feedback reaches a callback here. The other
        // callbacks, such as onTextMessage and onUnregisterResult, are never called by this stub,
        // unlike the TPNS SDK, which reports those results to the receiver too.
        switch (intent.getIntExtra("feedback", 0)) {
            case REGISTER:
                onRegisterResult(context, intent.getIntExtra("errorCode", 0),
                        new XGPushRegisterResult(intent.getStringExtra("token")));
                break;
            case SHOWED:
                onNotificationShowedResult(context, (XGPushShowedResult) intent.getSerializableExtra("result"));
                break;
            case CLICKED:
                onNotificationClickedResult(context, (XGPushClickedResult) intent.getSerializableExtra("result"));
                break;
            default:
                break;
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotificationClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotificationShowedResult(Context context, XGPushShowedResult notification);

    public abstract void onSetAccountResult(Context context, int errorCode, String accountName);

    public abstract void onDeleteAccountResult(Context context, int errorCode, String accountName);

    public abstract void onSetAttributeResult(Context context, int errorCode, String s);

    public abstract void onDeleteAttributeResult(Context context, int errorCode, String s);

    public abstract void onQueryTagsResult(Context context, int errorCode, String s, String s1);
}
