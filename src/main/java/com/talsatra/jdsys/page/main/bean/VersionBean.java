/*
 * Read-only latest-version record: version code, Android download address, force flag and
 * description. All four are strings.
 */
package com.talsatra.jdsys.page.main.bean;

import java.io.Serializable;

/**
 * The newest app version (dictApi/getAppVersion): its number, download address, whether the
 * update is forced ("1") and what it brings.
 */
public class VersionBean implements Serializable {
    /**
     * The version code is a string, so comparing it with the installed version needs parsing
     * first.
     */
    private String versionCode;
    private String androidUrl;
    /**
     * Kept as text rather than a boolean, so callers compare it as a string.
     */
    private String isForce;
    private String versionDesc;

    public String getVersionCode() {
        return versionCode;
    }

    public String getAndroidUrl() {
        return androidUrl;
    }

    public String getIsForce() {
        return isForce;
    }

    public String getVersionDesc() {
        return versionDesc;
    }
}
