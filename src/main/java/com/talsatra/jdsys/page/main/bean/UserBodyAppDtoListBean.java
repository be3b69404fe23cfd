/*
 * Read-only team entry for lists: the id that opens the detail page, plus name, type, industry,
 * address and logo. All are strings with no setters, so they must be filled from outside the
 * class.
 */
package com.talsatra.jdsys.page.main.bean;

import java.io.Serializable;

/**
 * A team (main body) of a list; TeamDetilsActivity opens by id.
 */
public class UserBodyAppDtoListBean implements Serializable {
    private String id;
    private String name;
    private String type;
    private String industry;
    private String address;
    private String logo;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getType() {
        return type;
    }

    public String getIndustry() {
        return industry;
    }

    public String getAddress() {
        return address;
    }
}
