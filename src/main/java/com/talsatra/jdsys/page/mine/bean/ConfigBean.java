/*
 * A mutable holder of one dictionary entry. It is the element type of ConfigChoiceAdapter's list
 * and the base of the dictionary subtypes, so one picker can show any of them.
 */
package com.talsatra.jdsys.page.mine.bean;

import java.io.Serializable;

/**
 * A dictionary entry: id, value and display text (filter grids and pickers).
 */
public class ConfigBean implements Serializable {
    private String itemId;
    private String itemValue;
    private String itemText;

    /**
     * Leaves all three fields null, for readers that fill fields after construction.
     */
    public ConfigBean() {
    }

    /**
     * Builds an entry in code; the argument order is id, then value, then text.
     */
    public ConfigBean(String itemId, String itemValue, String itemText) {
        this.itemId = itemId;
        this.itemValue = itemValue;
        this.itemText = itemText;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemValue() {
        return itemValue;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    public String getItemText() {
        return itemText;
    }

    public void setItemText(String itemText) {
        this.itemText = itemText;
    }
}
