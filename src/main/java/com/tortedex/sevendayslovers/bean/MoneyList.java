/*
 * Holds one price option as six text fields with plain getters and setters; no field is parsed or
 * checked, and the class is not Serializable.
 */
package com.tortedex.sevendayslovers.bean;

/**
 * One price option of money_list. is_recommend and is_selected are text flags ("1" = yes).
 */
public class MoneyList {

    private String id;
    private String title;
    private String msg;
    /**
     * Amount kept as text; "9.9" and "9.90" differ as strings, so parse, for example with
     * BigDecimal, before any sum or comparison.
     */
    private String money;
    private String is_recommend;
    private String is_selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public String getIs_selected() {
        return is_selected;
    }

    /**
     * Stores the flag as given; nothing here clears is_selected on the other options, so keeping
     * one option selected is the caller's job.
     */
    public void setIs_selected(String is_selected) {
        this.is_selected = is_selected;
    }
}
