package com.talsatra.jdsys.page.main.adapter;

import java.io.Serializable;

/**
 * A hot search word (indexApi/getHotKeySearch).
 */
public class HotSearchBean implements Serializable {
    private String id;
    private String classificationName;

    public String getId() {
        return id;
    }

    public String getClassificationName() {
        return classificationName;
    }
}
