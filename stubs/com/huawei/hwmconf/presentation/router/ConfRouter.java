/* Stand-in for the meeting SDK's ConfRouter: opens the in-meeting screen for a meeting that was joined. */
package com.huawei.hwmconf.presentation.router;

import android.content.Intent;

import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;

public final class ConfRouter {
    private ConfRouter() {
    }

    public static void actionJoinConfOneKey(JoinConfResultInfo result) {
        Intent intent = new Intent(Utils.getApp(), InMeetingActivity.class)
            .putExtra(InMeetingActivity.EXTRA_CONF_ID, result == null ? null : result.getConfId())
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }
}
