/* Stand-in for the meeting SDK's JoinConfParam: how to join a meeting by id (chained setters). */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.ConfInviteMode;
import com.huawei.hwmsdk.enums.ConfServerType;

public class JoinConfParam {
    private String confAccessNum;
    private String confId;
    private String confPassword;
    private boolean isVideoConf;
    private boolean isMicOn;
    private boolean isCamOn;
    private ConfInviteMode inviteMode;
    private ConfServerType confServerType;
    private boolean isStopConflictConf;

    public String getConfAccessNum() {
        return confAccessNum;
    }

    public JoinConfParam setConfAccessNum(String confAccessNum) {
        this.confAccessNum = confAccessNum;
        return this;
    }

    public String getConfId() {
        return confId;
    }

    public JoinConfParam setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public String getConfPassword() {
        return confPassword;
    }

    public JoinConfParam setConfPassword(String confPassword) {
        this.confPassword = confPassword;
        return this;
    }

    public boolean getIsVideoConf() {
        return isVideoConf;
    }

    public JoinConfParam setIsVideoConf(boolean isVideoConf) {
        this.isVideoConf = isVideoConf;
        return this;
    }

    public boolean getIsMicOn() {
        return isMicOn;
    }

    public JoinConfParam setIsMicOn(boolean isMicOn) {
        this.isMicOn = isMicOn;
        return this;
    }

    public boolean getIsCamOn() {
        return isCamOn;
    }

    public JoinConfParam setIsCamOn(boolean isCamOn) {
        this.isCamOn = isCamOn;
        return this;
    }

    public JoinConfParam setInviteMode(ConfInviteMode inviteMode) {
        this.inviteMode = inviteMode;
        return this;
    }

    public ConfServerType getConfServerType() {
        return confServerType;
    }

    public JoinConfParam setConfServerType(ConfServerType confServerType) {
        this.confServerType = confServerType;
        return this;
    }

    public boolean getIsStopConflictConf() {
        return isStopConflictConf;
    }

    public JoinConfParam setIsStopConflictConf(boolean isStopConflictConf) {
        this.isStopConflictConf = isStopConflictConf;
        return this;
    }
}
