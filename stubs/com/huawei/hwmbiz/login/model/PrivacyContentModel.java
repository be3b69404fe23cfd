/* Stand-in for the meeting SDK's PrivacyContentModel: a privacy statement's version and text. */
package com.huawei.hwmbiz.login.model;

public class PrivacyContentModel {
    private String version;
    private String content;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
