/*
 * Read-only holder of one banner image's url; nothing in the class sets it.
 */
package com.talsatra.jdsys.page.main.bean;

import java.io.Serializable;

/**
 * One image of the home banner.
 */
public class AppImgFileDtoListBean implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
