/* Stand-in for the meeting SDK's ConfEndInfo: a meeting that ended for a conflict carries the same join data and conflict as a failed join. */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.model.param.JoinConfParam;

public class ConfEndInfo extends JoinConfFailedInfo {
    public ConfEndInfo(JoinConfParam join, ConfConflictInfo conflictInfo) {
        super(join, conflictInfo);
    }
}
