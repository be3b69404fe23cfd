/*
 * Stand-in for the TPNS push SDK's XGPushManager (not served): registration hands out a device
 * token made from the app's package and reports it to the app's XGPushBaseReceiver; the bound
 * accounts are kept in memory. pushNotification is the TPNS service's side: a push sent to this
 * device's token shows a notification, and opening or clearing it reaches the receiver.
 */
package com.tencent.android.tpush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class XGPushManager {
    private static String token;
    private static Context appContext;
    private static int nextId = 1;
    private static final Set<String> accounts = new LinkedHashSet<>();

    public static synchronized void registerPush(Context context) {
        appContext = context.getApplicationContext();
        if (token == null) {
            // The token is derived locally from the package name, so every install of the app gets
            // the same one. The TPNS SDK instead gets a device token from the TPNS service.
            token = UUID.nameUUIDFromBytes(context.getPackageName().getBytes()).toString().replace("-", "");
        }
        appContext.sendBroadcast(feedback(XGPushBaseReceiver.REGISTER).putExtra("errorCode", 0).putExtra("token", token));
    }

    /**
     * No feedback is broadcast, so onUnregisterResult is never called, unlike the TPNS SDK, which
     * reports the unregistration result to the receiver.
     */
    public static synchronized void unregisterPush(Context context) {
        token = null;
        accounts.clear();
    }

    public static synchronized void upsertAccounts(Context context, String account) {
        if (account != null && !account.isEmpty()) {
            accounts.add(account);
        }
    }

    public static synchronized void delAccount(Context context, String account) {
        accounts.remove(account);
    }

    public static synchronized String getToken(Context context) {
        return token;
    }

    public static synchronized Set<String> getAccounts() {
        return new LinkedHashSet<>(accounts);
    }

    /**
     * The TPNS service pushing a notification to a device token. Returns false when no registered
     * device holds that token; otherwise the notification is shown and the receiver told.
     */
    public static synchronized boolean pushNotification(String toToken, String title, String content, String customContent) {
        if (token == null || !token.equals(toToken)) {
            return false;
        }
        NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("tpns", "推送", NotificationManager.IMPORTANCE_DEFAULT));
        }
        XGPushShowedResult shown = new XGPushShowedResult(title, content, customContent);
        int id = nextId++;
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(appContext, "tpns") : new Notification.Builder(appContext);
        builder.setSmallIcon(android.R.drawable.stat_notify_chat).setContentTitle(title).setContentText(content)
                .setAutoCancel(true)
                .setContentIntent(clickIntent(shown, XGPushClickedResult.NOTIFACTION_CLICKED_TYPE, id * 2))
                .setDeleteIntent(clickIntent(shown, XGPushClickedResult.NOTIFACTION_DELETED_TYPE, id * 2 + 1));
        manager.notify(id, builder.build());
        appContext.sendBroadcast(feedback(XGPushBaseReceiver.SHOWED).putExtra("result", shown));
        return true;
    }

    private static PendingIntent clickIntent(XGPushShowedResult shown, int actionType, int requestCode) {
        Intent intent = feedback(XGPushBaseReceiver.CLICKED).putExtra("result", new XGPushClickedResult(shown, actionType));
        return PendingIntent.getBroadcast(appContext, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private static Intent feedback(int kind) {
        return new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).setPackage(appContext.getPackageName()).putExtra("feedback", kind);
    }
}
