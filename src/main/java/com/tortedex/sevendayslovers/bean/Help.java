package com.tortedex.sevendayslovers.bean;

import java.io.Serializable;

/**
 * One help entry (title and text) of the help action.
 */
public class Help implements Serializable {

    private String title;
    private String msg;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
