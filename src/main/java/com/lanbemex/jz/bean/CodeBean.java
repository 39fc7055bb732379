/*
 * Minimal answer model carrying only a numeric status code.
 */
package com.lanbemex.jz.bean;

public class CodeBean {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
