package com.tortedex.sevendayslovers.bean;

/**
 * Answer of is_register: status 1 means the phone is already registered.
 */
public class IsRegister {

    /**
     * Primitive, so a missing value reads as 0.
     */
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
