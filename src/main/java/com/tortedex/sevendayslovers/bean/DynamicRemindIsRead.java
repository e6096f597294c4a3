/*
 * Wraps a single is_read String, which reads null until set rather than 0.
 */
package com.tortedex.sevendayslovers.bean;

public class DynamicRemindIsRead {
    /**
     * is_read : 0
     */

    private String is_read;

    public String getIs_read() {
        return is_read;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }
}
