package com.tortedex.sevendayslovers.bean;

import java.io.Serializable;

/**
 * Generic status answer (verify_phone_code, sign_in, allow_chatting ...).
 * status is an int code; its meaning depends on the action.
 */
public class StatusBean implements Serializable {

    /**
     * Primitive, so a missing value reads as 0.
     */
    private int status;
    private String cp_id;
    /**
     * Present only for some actions; null otherwise.
     */
    private Countdown countdown;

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

    public Countdown getCountdown() {
        return countdown;
    }

    public void setCountdown(Countdown countdown) {
        this.countdown = countdown;
    }
}
