/*
 * An immutable id and label pair built in code for the status filter and shown by
 * ActivitySelectTextAdapter.
 */
package com.talsatra.jdsys.page.activity.bean;

/**
 * A status choice of the activity filter: the id sent and the name shown.
 */
public class ActivitySelectBean {
    private final String id;
    private final String name;

    public ActivitySelectBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
