/* Stand-in for the meeting SDK's UtilSpecialParam: one user-tracking event for IPrivateUtils.addUserTrack. */
package com.huawei.hwmsdk.model.param;

public class UtilSpecialParam {
    private String eventId;
    private String arg1;
    private String arg2;
    private String args;

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setArg1(String arg1) {
        this.arg1 = arg1;
    }

    public void setArg2(String arg2) {
        this.arg2 = arg2;
    }

    public void setArgs(String args) {
        this.args = args;
    }

    @Override
    public String toString() {
        return eventId + " " + arg1 + " " + arg2 + " " + args;
    }
}
