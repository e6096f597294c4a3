/*
 * Carries two parallel offer groups, each with a label, a second label and a list of MoneyMsgArr
 * items, plus a write_letter_state code. The class only stores values through getters and setters.
 * Both lists share the element type, so one item layout serves both. The sample shows
 * write_letter_arr as an empty array.
 */
package com.tortedex.sevendayslovers.bean;

import java.util.List;

public class MoneyMsg {

    /**
     * vip_str : 今日8.5折
     * vip_str_red : 急急急
     * write_letter_str : 今日8.5折
     * write_letter_str_red : 急急急
     * vip_arr : [{"receive_val":"0","str":"500金币·￥5"},{"receive_val":"20%","str":"20%返现券"},{"receive_val":"礼盒","str":"礼盒一个"}]
     * write_letter_state : 2
     * write_letter_arr : []
     */

    private String vip_str;
    private String vip_str_red;
    private String write_letter_str;
    private String write_letter_str_red;
    /**
     * Holds a state code as a string, such as "2" in the sample, so compare it by text.
     */
    private String write_letter_state;
    /**
     * The getters hand back the stored list itself, so changes made through it reach this object.
     * A list that is never set stays null, which differs from the empty list in the sample.
     */
    private List<MoneyMsgArr> vip_arr;
    private List<MoneyMsgArr> write_letter_arr;

    public String getVip_str() {
        return vip_str;
    }

    public void setVip_str(String vip_str) {
        this.vip_str = vip_str;
    }

    public String getVip_str_red() {
        return vip_str_red;
    }

    public void setVip_str_red(String vip_str_red) {
        this.vip_str_red = vip_str_red;
    }

    public String getWrite_letter_str() {
        return write_letter_str;
    }

    public void setWrite_letter_str(String write_letter_str) {
        this.write_letter_str = write_letter_str;
    }

    public String getWrite_letter_str_red() {
        return write_letter_str_red;
    }

    public void setWrite_letter_str_red(String write_letter_str_red) {
        this.write_letter_str_red = write_letter_str_red;
    }

    public List<MoneyMsgArr> getVip_arr() {
        return vip_arr;
    }

    public void setVip_arr(List<MoneyMsgArr> vip_arr) {
        this.vip_arr = vip_arr;
    }

    public String getWrite_letter_state() {
        return write_letter_state;
    }

    public void setWrite_letter_state(String write_letter_state) {
        this.write_letter_state = write_letter_state;
    }

    public List<MoneyMsgArr> getWrite_letter_arr() {
        return write_letter_arr;
    }

    public void setWrite_letter_arr(List<MoneyMsgArr> write_letter_arr) {
        this.write_letter_arr = write_letter_arr;
    }

}
