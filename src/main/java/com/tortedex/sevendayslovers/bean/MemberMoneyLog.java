/*
 * One money-log row held as title, message and time text, each with a plain getter and setter and
 * no checks. Serializing an instance writes all three fields.
 */
package com.tortedex.sevendayslovers.bean;

import java.io.Serializable;

/**
 * One row of member_money_log.
 */
public class MemberMoneyLog implements Serializable {

    private String title;
    private String msg;
    private String add_time;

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

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
