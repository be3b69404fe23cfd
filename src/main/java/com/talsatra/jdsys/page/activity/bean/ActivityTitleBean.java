/*
 * A category's id and name with setters, unlike the getter-only beans, so tabs can also be built
 * in code; Serializable for Bundles.
 */
package com.talsatra.jdsys.page.activity.bean;

import java.io.Serializable;

/**
 * An activity category, shown as a tab.
 */
public class ActivityTitleBean implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
