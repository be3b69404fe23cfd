/* Stand-in for the meeting SDK's AndroidAppInfoParamPrivate: the app and device description the engine is initialised with. */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ClientType;
import com.huawei.hwmsdk.enums.DevicePerformanceLevel;

public class AndroidAppInfoParamPrivate {
    private String appId;
    private String appVersion;
    private String deviceModel;
    private String osName;
    private ClientType clientType;
    private boolean isWelink;
    private String terminalType;
    private DevicePerformanceLevel deviceLevel;
    private AndroidAppAbilityPrivate androidAbility;
    private boolean enableExternalCapture;
    private String bsmoudlePath;
    private String userDataFolderPath;
    private String logFolderPath;
    private String ringFolderPath;
    private String defaultAvatarFilePath;
    private String channelPartner;
    private int logKeepDays;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setOsName(String osName) {
        this.osName = osName;
    }

    public ClientType getClientType() {
        return clientType;
    }

    public void setClientType(ClientType clientType) {
        this.clientType = clientType;
    }

    public void setIsWelink(boolean isWelink) {
        this.isWelink = isWelink;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public void setDeviceLevel(DevicePerformanceLevel deviceLevel) {
        this.deviceLevel = deviceLevel;
    }

    public void setAndroidAbility(AndroidAppAbilityPrivate androidAbility) {
        this.androidAbility = androidAbility;
    }

    public void setEnableExternalCapture(boolean enableExternalCapture) {
        this.enableExternalCapture = enableExternalCapture;
    }

    public void setBsmoudlePath(String bsmoudlePath) {
        this.bsmoudlePath = bsmoudlePath;
    }

    public void setUserDataFolderPath(String userDataFolderPath) {
        this.userDataFolderPath = userDataFolderPath;
    }

    public void setLogFolderPath(String logFolderPath) {
        this.logFolderPath = logFolderPath;
    }

    public void setRingFolderPath(String ringFolderPath) {
        this.ringFolderPath = ringFolderPath;
    }

    public void setDefaultAvatarFilePath(String defaultAvatarFilePath) {
        this.defaultAvatarFilePath = defaultAvatarFilePath;
    }

    public void setChannelPartner(String channelPartner) {
        this.channelPartner = channelPartner;
    }

    public void setLogKeepDays(int logKeepDays) {
        this.logKeepDays = logKeepDays;
    }
}
