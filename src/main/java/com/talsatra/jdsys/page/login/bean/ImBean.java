/*
 * Holds a user signature and its id as read-only values; nothing in this class sets them.
 */
package com.talsatra.jdsys.page.login.bean;

import java.io.Serializable;

/** homeApi/getUserSig: the IM user id and its signature. */
public class ImBean implements Serializable {
    private String userSig;
    private String sigId;

    public String getUserSig() {
        return userSig;
    }

    public String getSigId() {
        return sigId;
    }
}
