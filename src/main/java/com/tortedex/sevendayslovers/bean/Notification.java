/*
 * One notice as four text fields with plain getters and setters and no validation; a field never
 * set reads as null.
 */
package com.tortedex.sevendayslovers.bean;

import java.io.Serializable;

/**
 * One system notice of mine_notice. is_read is text ("1" = read).
 */
public class Notification implements Serializable {

    private String title;
    private String message;
    private String add_time;
    private String is_read;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getIs_read() {
        return is_read;
    }

    /**
     * Only changes this object's field; nothing in this class passes the change on anywhere.
     */
    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }
}
