/* Stand-in for TUIKit's tuicore ToastUtil (not served): a long toast on the main thread. */
package com.tencent.qcloud.tuicore.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.qcloud.tuicore.TUIConfig;

public class ToastUtil {
    public static void toastLongMessage(final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(TUIConfig.getAppContext(), message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
