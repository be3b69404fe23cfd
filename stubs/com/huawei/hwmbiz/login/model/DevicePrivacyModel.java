/* Stand-in for the meeting SDK's DevicePrivacyModel: a room device's privacy-statement version and its statement / agreement URLs. */
package com.huawei.hwmbiz.login.model;

public class DevicePrivacyModel {
    private final String version;
    private final String privacyZhUrl;
    private final String privacyEnUrl;
    private final String protocolZhUrl;
    private final String protocolEnUrl;

    public DevicePrivacyModel(String version, String privacyZhUrl, String privacyEnUrl, String protocolZhUrl,
        String protocolEnUrl) {
        this.version = version;
        this.privacyZhUrl = privacyZhUrl;
        this.privacyEnUrl = privacyEnUrl;
        this.protocolZhUrl = protocolZhUrl;
        this.protocolEnUrl = protocolEnUrl;
    }

    public String getVersion() {
        return version;
    }

    public String getPrivacyEnUrl() {
        return privacyEnUrl;
    }
}
