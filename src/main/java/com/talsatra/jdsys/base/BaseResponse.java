/*
 * Has getters only, so code, msg and datas come from deserializing the server reply; a missing
 * code reads as 0.
 */
package com.talsatra.jdsys.base;

import java.io.Serializable;

/**
 * The server's envelope: code (200 on success), msg, and the payload under "datas".
 */
public class BaseResponse<T> implements Serializable {
    private int code;
    private String msg;
    private T datas;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getDatas() {
        return datas;
    }
}
