/* Stand-in for the meeting SDK's ModifyConfParam: the changes sent when editing a booked meeting (start in seconds, length in minutes). */
package com.huawei.hwmsdk.model.param;

public class ModifyConfParam {
    private String confId;
    private long startTime;
    private int confLen;
    private boolean isSendCalendarNotify;
    private boolean allowGuestStartConf;
    private int allowGuestStartConfTime;
    private ConfCommonParam confCommonParam;

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setConfLen(int confLen) {
        this.confLen = confLen;
    }

    public void setIsSendCalendarNotify(boolean isSendCalendarNotify) {
        this.isSendCalendarNotify = isSendCalendarNotify;
    }

    public void setAllowGuestStartConf(boolean allowGuestStartConf) {
        this.allowGuestStartConf = allowGuestStartConf;
    }

    public void setAllowGuestStartConfTime(int allowGuestStartConfTime) {
        this.allowGuestStartConfTime = allowGuestStartConfTime;
    }

    public void setConfCommonParam(ConfCommonParam confCommonParam) {
        this.confCommonParam = confCommonParam;
    }
}
