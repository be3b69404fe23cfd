/* Stand-in for the meeting SDK's login setting (the type LoginSettingCache holds): the meeting server logged in to. */
package com.huawei.hwmbiz.login.model;

public class LoginSetting {
    private final String serverAddress;
    private final String serverPort;

    public LoginSetting(String serverAddress, String serverPort) {
        this.serverAddress = serverAddress;
        this.serverPort = serverPort;
    }

    public String getServerAddress() {
        return serverAddress;
    }

    public String getServerPort() {
        return serverPort;
    }
}
