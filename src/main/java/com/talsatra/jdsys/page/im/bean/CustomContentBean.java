/*
 * Holds the type key parsed from a push notification's custom content.
 */
package com.talsatra.jdsys.page.im.bean;

/** The custom content of a TPNS notification; a non-empty type marks a system message. */
public class CustomContentBean {
    private String type;

    public String getType() {
        return type;
    }
}
