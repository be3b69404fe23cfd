/* Stand-in for the meeting SDK's AppInfoParam: what the host app tells SdkPreInit about itself (null = SDK default). */
package com.huawei.hwmsdk.model.param;

public class AppInfoParam {
    private String appId;
    private String logFolderPath;
    private String userDataFolderPath;
    private String ringFolderPath;
    private String defaultAvatarFilePath;

    public String getAppId() {
        return appId;
    }

    public String getLogFolderPath() {
        return logFolderPath;
    }

    public void setLogFolderPath(String logFolderPath) {
        this.logFolderPath = logFolderPath;
    }

    public String getUserDataFolderPath() {
        return userDataFolderPath;
    }

    public void setUserDataFolderPath(String userDataFolderPath) {
        this.userDataFolderPath = userDataFolderPath;
    }

    public String getRingFolderPath() {
        return ringFolderPath;
    }

    public String getDefaultAvatarFilePath() {
        return defaultAvatarFilePath;
    }
}
