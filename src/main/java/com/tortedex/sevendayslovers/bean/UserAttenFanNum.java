/*
 * Holds two counts, attention_num and fan_num, as strings. Parse them before any arithmetic, and
 * expect null for any value that was never set.
 */
package com.tortedex.sevendayslovers.bean;

public class UserAttenFanNum {

    /**
     * attention_num : 关注
     * fan_num : 粉丝
     */

    private String attention_num;
    private String fan_num;

    public String getAttention_num() {
        return attention_num;
    }

    public void setAttention_num(String attention_num) {
        this.attention_num = attention_num;
    }

    public String getFan_num() {
        return fan_num;
    }

    public void setFan_num(String fan_num) {
        this.fan_num = fan_num;
    }
}
