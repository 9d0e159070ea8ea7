/*
 * Unchecked exception that pairs a message with a numeric code, fixed at construction and read
 * back through getCode.
 */
package com.ixralio.zhd.app;

public class ApiException extends RuntimeException {

    private int code;

    public ApiException(String msg, int code) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
