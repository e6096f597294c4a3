package com.tortedex.sevendayslovers.bean;

/**
 * Fallback shape of a sign_in answer, used when StatusBean cannot be parsed
 * (e.g. when countdown is not an object): status and cp_id only.
 */
public class StatusBeans {

    private int status;
    private String cp_id;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCp_id() {
        return cp_id;
    }

    public void setCp_id(String cp_id) {
        this.cp_id = cp_id;
    }
}
