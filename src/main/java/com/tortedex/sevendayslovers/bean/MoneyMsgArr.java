package com.tortedex.sevendayslovers.bean;

/**
 * One line of MoneyMsg.vip_arr / write_letter_arr: an icon path and its text.
 */
public class MoneyMsgArr {

    private String icon;
    private String msg;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
