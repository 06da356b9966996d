/*
 * Holds the code and message fields of a reply with getters and setters; BaseData extends it with
 * a typed data field, so both kinds are read the same way.
 */
package com.telrelin.base.bean;

/**
 * 接口返回的基本结构 {code, message}
 */
public class BaseDataSimple {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
