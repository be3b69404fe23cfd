/* Stand-in for the meeting SDK's Contacts: entry to phone-book queries, over the app's ContentResolver. */
package com.huawei.hwmfoundation.utils.contact;

import android.content.Context;

public final class Contacts {
    private static Context context;

    private Contacts() {
    }

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /** A query over every contact; initialize must have run. */
    public static Query getQuery() {
        return new Query(context);
    }
}
