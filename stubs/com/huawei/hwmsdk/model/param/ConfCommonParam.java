/* Stand-in for the meeting SDK's ConfCommonParam: the settings shared by booking and editing a meeting. */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfPromptLanguageType;
import com.huawei.hwmsdk.enums.ConfRecordMode;
import com.huawei.hwmsdk.enums.Timezone;
import com.huawei.hwmsdk.enums.VmrIdType;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;

import java.util.List;

public class ConfCommonParam {
    private ConfMediaType confMediaType;
    private String subject;
    private boolean isSendEmail;
    private boolean isSendSms;
    private int numOfAttendee;
    private List<AttendeeBaseInfo> attendees;
    private Timezone timezone;
    private ConfPromptLanguageType promptLanguage;
    private ConfRecordMode recordMode;
    private boolean isAutoRecord;
    private boolean isGuestJoinConfWithoutPwd;
    private ConfAllowJoinUserType confAllowJoinUser;
    private boolean isOpenWaitingRoom;
    private boolean vmrFlag;
    private String vmrId;
    private VmrIdType vmrIdType;

    public void setConfMediaType(ConfMediaType confMediaType) {
        this.confMediaType = confMediaType;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setIsSendEmail(boolean isSendEmail) {
        this.isSendEmail = isSendEmail;
    }

    public void setIsSendSms(boolean isSendSms) {
        this.isSendSms = isSendSms;
    }

    public void setNumOfAttendee(int numOfAttendee) {
        this.numOfAttendee = numOfAttendee;
    }

    public void setAttendees(List<AttendeeBaseInfo> attendees) {
        this.attendees = attendees;
    }

    public void setTimezone(Timezone timezone) {
        this.timezone = timezone;
    }

    public void setPromptLanguage(ConfPromptLanguageType promptLanguage) {
        this.promptLanguage = promptLanguage;
    }

    public void setRecordMode(ConfRecordMode recordMode) {
        this.recordMode = recordMode;
    }

    public void setIsAutoRecord(boolean isAutoRecord) {
        this.isAutoRecord = isAutoRecord;
    }

    public void setIsGuestJoinConfWithoutPwd(boolean isGuestJoinConfWithoutPwd) {
        this.isGuestJoinConfWithoutPwd = isGuestJoinConfWithoutPwd;
    }

    public void setConfAllowJoinUser(ConfAllowJoinUserType confAllowJoinUser) {
        this.confAllowJoinUser = confAllowJoinUser;
    }

    public void setIsOpenWaitingRoom(boolean isOpenWaitingRoom) {
        this.isOpenWaitingRoom = isOpenWaitingRoom;
    }

    public void setVmrFlag(boolean vmrFlag) {
        this.vmrFlag = vmrFlag;
    }

    public void setVmrId(String vmrId) {
        this.vmrId = vmrId;
    }

    public void setVmrIdType(VmrIdType vmrIdType) {
        this.vmrIdType = vmrIdType;
    }
}
