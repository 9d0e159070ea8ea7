/*
 * It has only getters. T is set by the declared response type; an absent code reads as 0 and an
 * absent msg or data as null.
 */
package com.ixralio.zhd.mvp.bean;

/**
 * 接口统一返回格式 {"code":200,"msg":"ok","data":...}
 */

public class HdHttpResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
