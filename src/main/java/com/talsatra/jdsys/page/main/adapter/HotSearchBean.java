/*
 * Carries one hot-search entry; the home page shows its classification name as the search hint.
 */
package com.talsatra.jdsys.page.main.adapter;

import java.io.Serializable;

/**
 * A hot search word (indexApi/getHotKeySearch).
 */
public class HotSearchBean implements Serializable {
    private String classificationName;

    public String getClassificationName() {
        return classificationName;
    }
}
