/*
 * Read-only record of a news list item: id, title, source, image and creation time. All of them
 * are kept as strings with no parsing. Only getters exist, so the values must be filled from
 * outside the class.
 */
package com.talsatra.jdsys.page.main.bean;

import java.io.Serializable;

/**
 * One news article of a list: the detail page opens by its id.
 */
public class NewAppDtoListBean implements Serializable {
    private String id;
    private String title;
    private String source;
    private String image;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public String getImage() {
        return image;
    }

    public String getCreateTime() {
        return createTime;
    }
}
