/*
 * Carries the four withdraw-account values as plain text with getters and setters and no checks.
 * It is Serializable with no declared serialVersionUID, so one is computed from the class and
 * adding or removing a field changes it.
 */
package com.tortedex.sevendayslovers.bean;

import java.io.Serializable;

/**
 * Withdraw account bound to the user (get_withdraw). Every value is null when nothing is bound.
 */
public class GetWithdraw implements Serializable {

    private String alipay_account;
    private String real_name;
    private String id_card;
    private String phone;

    public String getAlipay_account() {
        return alipay_account;
    }

    public void setAlipay_account(String alipay_account) {
        this.alipay_account = alipay_account;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
