/*
 * Plain holder for one recharge option; money and diamond are both kept as unparsed text, so
 * callers show or compare them as strings unless they convert them.
 */
package com.tortedex.sevendayslovers.bean;

/**
 * One recharge option of diamond_list: price (money) and diamonds received.
 */
public class DiamondList {

    private String id;
    private String money;
    private String diamond;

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

    public String getDiamond() {
        return diamond;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }
}
