/*
 * Stand-in for the meeting SDK's EditConfParam: a booked meeting as the edit screen holds it
 * (start in seconds, duration in minutes). The three nested enums stand in for the SDK's
 * conference-type, room-id-type and join-restriction models, whose names the callers do not show.
 */
package com.huawei.hwmconf.sdk.model.conf.entity;

import com.huawei.hwmsdk.enums.ConfServerType;

import java.util.List;

public class EditConfParam {
    /** Audio or video meeting; getId is the SDK's ConfMediaType value. */
    public enum ConfType {
        CONF_AUDIO(0), CONF_VIDEO(1);

        private final int id;

        ConfType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /** How the cloud meeting room's id is chosen; getVmrIdType is the SDK's VmrIdType value. */
    public enum VmrConfIdType {
        RANDOM(0), FIXED(1);

        private final int vmrIdType;

        VmrConfIdType(int vmrIdType) {
            this.vmrIdType = vmrIdType;
        }

        public int getVmrIdType() {
            return vmrIdType;
        }
    }

    /** Who may join; getCallTypeCode is the SDK's ConfAllowJoinUserType value. */
    public enum JoinConfRestrictionType {
        ANYONE(0), COMPANY_USER(2), INVITED_USER(3);

        private final int callTypeCode;

        JoinConfRestrictionType(int callTypeCode) {
            this.callTypeCode = callTypeCode;
        }

        public int getCallTypeCode() {
            return callTypeCode;
        }
    }

    private String confId;
    private boolean vmrIdFlag;
    private String vmrId;
    private VmrConfIdType vmrConfIdType;
    private String confSubject;
    private long startTime;
    private int duration;
    private ConfType confType;
    private boolean needConfPwd;
    private List<AttendeeModel> attendees;
    private int timeZone;
    private JoinConfRestrictionType joinConfRestrictionType;
    private boolean recordOn;
    private boolean autoRecord;
    private boolean mailOn;
    private boolean smsOn;
    private boolean emailCalenderOn;
    private ConfServerType mediaServerType;
    private boolean allowGuestStartConf;
    private int allowGuestStartConfTime;

    public String getConfId() { return confId; }
    public void setConfId(String confId) { this.confId = confId; }
    public boolean isVmrIdFlag() { return vmrIdFlag; }
    public void setVmrIdFlag(boolean vmrIdFlag) { this.vmrIdFlag = vmrIdFlag; }
    public String getVmrId() { return vmrId; }
    public void setVmrId(String vmrId) { this.vmrId = vmrId; }
    public VmrConfIdType getVmrConfIdType() { return vmrConfIdType; }
    public void setVmrConfIdType(VmrConfIdType vmrConfIdType) { this.vmrConfIdType = vmrConfIdType; }
    public String getConfSubject() { return confSubject; }
    public void setConfSubject(String confSubject) { this.confSubject = confSubject; }
    public long getStartTime() { return startTime; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }
    public ConfType getConfType() { return confType; }
    public void setConfType(ConfType confType) { this.confType = confType; }
    public boolean isNeedConfPwd() { return needConfPwd; }
    public void setNeedConfPwd(boolean needConfPwd) { this.needConfPwd = needConfPwd; }
    public List<AttendeeModel> getAttendees() { return attendees; }
    public void setAttendees(List<AttendeeModel> attendees) { this.attendees = attendees; }
    public int getTimeZone() { return timeZone; }
    public void setTimeZone(int timeZone) { this.timeZone = timeZone; }
    public JoinConfRestrictionType getJoinConfRestrictionType() { return joinConfRestrictionType; }
    public void setJoinConfRestrictionType(JoinConfRestrictionType type) { this.joinConfRestrictionType = type; }
    public boolean isRecordOn() { return recordOn; }
    public void setRecordOn(boolean recordOn) { this.recordOn = recordOn; }
    public boolean isAutoRecord() { return autoRecord; }
    public void setAutoRecord(boolean autoRecord) { this.autoRecord = autoRecord; }
    public boolean isMailOn() { return mailOn; }
    public void setMailOn(boolean mailOn) { this.mailOn = mailOn; }
    public boolean isSmsOn() { return smsOn; }
    public void setSmsOn(boolean smsOn) { this.smsOn = smsOn; }
    public boolean isEmailCalenderOn() { return emailCalenderOn; }
    public void setEmailCalenderOn(boolean emailCalenderOn) { this.emailCalenderOn = emailCalenderOn; }
    public ConfServerType getMediaServerType() { return mediaServerType; }
    public void setMediaServerType(ConfServerType mediaServerType) { this.mediaServerType = mediaServerType; }
    public boolean getAllowGuestStartConf() { return allowGuestStartConf; }
    public void setAllowGuestStartConf(boolean allowGuestStartConf) { this.allowGuestStartConf = allowGuestStartConf; }
    public int getAllowGuestStartConfTime() { return allowGuestStartConfTime; }
    public void setAllowGuestStartConfTime(int minutes) { this.allowGuestStartConfTime = minutes; }
}
