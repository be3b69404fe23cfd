/*
 * Stand-in for the meeting SDK's PrivacyModel: the latest privacy statement the server announces
 * (version, service-agreement and privacy-statement URLs in Chinese and English), or, built from
 * an error text, a failed fetch.
 */
package com.huawei.hwmbiz.login.model;

import org.json.JSONObject;

public class PrivacyModel {
    /** The language of statements and requests; getLanguage is its Accept-Language tag. */
    public enum LanguageType {
        Chinese("zh-CN"), English("en-US");

        private final String language;

        LanguageType(String language) {
            this.language = language;
        }

        public String getLanguage() {
            return language;
        }
    }

    private final String error;
    private String version;
    private String serviceProtocolUrl;
    private String serviceProtocolUrlEn;
    private String privacyFileUrl;
    private String privacyFileUrlEn;

    public PrivacyModel(String error) {
        this.error = error;
    }

    public PrivacyModel(JSONObject json) {
        error = null;
        version = json.optString("version");
        serviceProtocolUrl = json.optString("serviceProtocolUrl");
        serviceProtocolUrlEn = json.optString("serviceProtocolUrlEn");
        privacyFileUrl = json.optString("privacyFileUrl");
        privacyFileUrlEn = json.optString("privacyFileUrlEn");
    }

    /** null unless the fetch failed. */
    public String getError() {
        return error;
    }

    public String getVersion() {
        return version;
    }

    public String getServiceProtocolUrl() {
        return serviceProtocolUrl;
    }

    public String getServiceProtocolUrlEn() {
        return serviceProtocolUrlEn;
    }

    public String getPrivacyFileUrl() {
        return privacyFileUrl;
    }

    public String getPrivacyFileUrlEn() {
        return privacyFileUrlEn;
    }
}
