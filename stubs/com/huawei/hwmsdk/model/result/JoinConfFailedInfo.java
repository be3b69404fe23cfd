/* Stand-in for the meeting SDK's JoinConfFailedInfo: a failed join's parameters and, for a conflict, the conflicting meeting. */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.model.param.JoinConfParam;

public class JoinConfFailedInfo {
    private final JoinConfParam join;
    private final ConfConflictInfo conflictInfo;

    public JoinConfFailedInfo(JoinConfParam join, ConfConflictInfo conflictInfo) {
        this.join = join;
        this.conflictInfo = conflictInfo;
    }

    public ConfConflictInfo getConflictInfo() {
        return conflictInfo;
    }

    public String getAccessNumber() {
        return join.getConfAccessNum();
    }

    public String getConfId() {
        return join.getConfId();
    }

    public String getConfPwd() {
        return join.getConfPassword();
    }

    public boolean getIsVideoConf() {
        return join.getIsVideoConf();
    }

    public boolean getIsMicOn() {
        return join.getIsMicOn();
    }

    public boolean getIsCamOn() {
        return join.getIsCamOn();
    }

    public ConfServerType getConfServerType() {
        return join.getConfServerType();
    }
}
