/* Stand-in for the meeting SDK's Im: chat limits the server configures. */
package com.huawei.hwmbiz.login.model.config;

public class Im {
    private int limitText;

    public void setLimitText(int value) { this.limitText = value; }
}
