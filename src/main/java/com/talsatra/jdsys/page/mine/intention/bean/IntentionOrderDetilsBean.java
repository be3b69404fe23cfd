/*
 * Holds one intention order's detail as read-only fields: its number, the wanted item, a
 * description and the acceptance state. For each of the two parties it also holds a name, type,
 * contact user, phone and address. Every field has only a getter, and nothing in the class assigns
 * them.
 */
package com.talsatra.jdsys.page.mine.intention.bean;

import java.io.Serializable;

/**
 * An intention order with both parties: the supply side (the body it was sent to) and the need
 * side (its sender). flag: the caller may handle it (it was sent to the caller).
 */
public class IntentionOrderDetilsBean implements Serializable {
    private String intentNo;
    private String demandName;
    private String description;
    /**
     * isAccept is the state code and isAcceptText is its display text; both are kept as given, and
     * neither is derived from the other here.
     */
    private String isAccept;
    private String isAcceptText;
    /**
     * This is a primitive, so it reads false when no value was filled in.
     */
    private boolean flag;
    /**
     * The supply* and need* groups have the same five parts, one group per party.
     */
    private String supplyName;
    private String supplyType;
    private String supplyUser;
    private String supplyPhone;
    private String supplyAddress;
    private String needName;
    private String needType;
    private String needUser;
    private String needPhone;
    private String needAddress;

    public String getIntentNo() {
        return intentNo;
    }

    public String getDemandName() {
        return demandName;
    }

    public String getDescription() {
        return description;
    }

    public String getIsAccept() {
        return isAccept;
    }

    public String getIsAcceptText() {
        return isAcceptText;
    }

    public boolean isFlag() {
        return flag;
    }

    public String getSupplyName() {
        return supplyName;
    }

    public String getSupplyType() {
        return supplyType;
    }

    public String getSupplyUser() {
        return supplyUser;
    }

    public String getSupplyPhone() {
        return supplyPhone;
    }

    public String getSupplyAddress() {
        return supplyAddress;
    }

    public String getNeedName() {
        return needName;
    }

    public String getNeedType() {
        return needType;
    }

    public String getNeedUser() {
        return needUser;
    }

    public String getNeedPhone() {
        return needPhone;
    }

    public String getNeedAddress() {
        return needAddress;
    }
}
