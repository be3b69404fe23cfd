/*
 * Holds one news item with getters only, so screens can read it but never change it through this
 * class.
 */
package com.talsatra.jdsys.page.mine.bean;

import java.io.Serializable;

/**
 * One of my news items (userRoleApi/new/*); type is its state: "1" under review, "2" published,
 * "3" taken down, "4" rejected.
 */
public class NewsListBean implements Serializable {
    private String id;
    private String ntitle;
    private String source;
    private String content;
    private String coverImg;
    private String type;
    private String createName;

    public String getId() {
        return id;
    }

    public String getNtitle() {
        return ntitle;
    }

    public String getSource() {
        return source;
    }

    public String getContent() {
        return content;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getType() {
        return type;
    }

    public String getCreateName() {
        return createName;
    }
}
