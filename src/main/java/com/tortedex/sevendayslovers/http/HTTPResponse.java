package com.tortedex.sevendayslovers.http;

/**
 * Envelope of every API answer: {"code": "...", "message": "...", "data": ...}, parsed by
 * HTTPCallback with fastjson. code is text ("000000" = success) and is compared with equals.
 */
public class HTTPResponse<T> {

    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
