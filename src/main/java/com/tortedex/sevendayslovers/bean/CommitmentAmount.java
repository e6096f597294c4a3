/*
 * Plain holder for one choosable amount; money stays text exactly as received, so any arithmetic
 * or formatting needs its own parsing by the caller.
 */
package com.tortedex.sevendayslovers.bean;

/**
 * One choosable amount of commitment_amount_list.
 * is_default is text ("1" = preselected).
 */
public class CommitmentAmount {

    private String id;
    private String money;
    private String msg;
    /**
     * Any value other than "1", null included, means the row is not preselected.
     */
    private String is_default;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }
}
