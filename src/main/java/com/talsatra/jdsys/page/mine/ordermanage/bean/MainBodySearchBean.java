/*
 * Holds one search hit: the body's id and the name shown in the list, both read-only.
 */
package com.talsatra.jdsys.page.mine.ordermanage.bean;

import java.io.Serializable;

/**
 * A main body found by name (order/selectBodyByName).
 */
public class MainBodySearchBean implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
