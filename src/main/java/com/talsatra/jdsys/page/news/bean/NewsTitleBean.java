/*
 * Carries a news category's id and display name. Both are read-only and filled only by
 * deserialization, since there are no setters.
 */
package com.talsatra.jdsys.page.news.bean;

import java.io.Serializable;

/**
 * A news category (discoverApi/getNewsCategoryList): one tab of the news pages.
 */
public class NewsTitleBean implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
