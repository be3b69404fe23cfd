/*
 * Read-only record of a tech need or achievement: id and type for opening it, then title, body
 * name, industry, area and labels for display.
 */
package com.talsatra.jdsys.page.main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A tech need or achievement of a list; SupplyDetilsActivity opens by id and type.
 */
public class SubjectAppDtoListBean implements Serializable {
    private String id;
    /**
     * The type is a plain string that is passed along with the id. Nothing here checks or parses
     * it.
     */
    private String type;
    private String title;
    private String bodyName;
    private String industryText;
    private String areaText;
    private List<String> labelList;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getBodyName() {
        return bodyName;
    }

    public String getIndustryText() {
        return industryText;
    }

    public String getAreaText() {
        return areaText;
    }

    public List<String> getLabelList() {
        // Returns the list as held, not a copy, so a caller's changes alter this bean, and it is
        // null if it was never set.
        return labelList;
    }
}
