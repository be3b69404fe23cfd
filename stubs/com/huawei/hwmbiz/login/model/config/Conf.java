/* Stand-in for the meeting SDK's Conf: meeting limits and numbers the server configures. */
package com.huawei.hwmbiz.login.model.config;

public class Conf {
    private String outgoingShowNumber;
    private String outgoingShowNumberCNAndEN;
    private int attendeeNumberLimit;
    private int audienceNumberLimit;
    private int inactiveConfMaxConfLen;
    private String use16VideoPadHardwareWhiteList;

    public void setOutgoingShowNumber(String value) { this.outgoingShowNumber = value; }
    public void setOutgoingShowNumberCNAndEN(String value) { this.outgoingShowNumberCNAndEN = value; }
    public void setAttendeeNumberLimit(int value) { this.attendeeNumberLimit = value; }
    public void setAudienceNumberLimit(int value) { this.audienceNumberLimit = value; }
    public void setInactiveConfMaxConfLen(int value) { this.inactiveConfMaxConfLen = value; }
    public void setUse16VideoPadHardwareWhiteList(String value) { this.use16VideoPadHardwareWhiteList = value; }
}
