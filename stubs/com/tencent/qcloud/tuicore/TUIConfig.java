/* Stand-in for TUIKit's tuicore TUIConfig (not served): the application context the TUIKit pieces use. */
package com.tencent.qcloud.tuicore;

import android.app.ActivityThread;
import android.content.Context;

public class TUIConfig {
    public static Context getAppContext() {
        return ActivityThread.currentApplication();
    }
}
