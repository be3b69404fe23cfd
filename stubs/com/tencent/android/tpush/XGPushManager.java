/*
 * Stand-in for the TPNS push SDK's XGPushManager (not served): registration hands out a device
 * token made from the app's package, and the bound accounts are kept in memory.
 */
package com.tencent.android.tpush;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class XGPushManager {
    private static String token;
    private static final Set<String> accounts = new LinkedHashSet<>();

    public static synchronized void registerPush(Context context) {
        if (token == null) {
            token = UUID.nameUUIDFromBytes(context.getPackageName().getBytes()).toString().replace("-", "");
        }
    }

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
}
