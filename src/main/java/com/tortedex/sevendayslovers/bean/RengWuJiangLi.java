/*
 * Stores three string values, income_type, is_reward and diamond, with plain getters and setters.
 * Nothing is parsed or checked, so callers convert diamond to a number themselves and handle null
 * for unset fields.
 */
package com.tortedex.sevendayslovers.bean;

public class RengWuJiangLi {
    private String income_type;
    private String is_reward;
    private String diamond;

    public String getIncome_type() {
        return income_type;
    }

    public void setIncome_type(String income_type) {
        this.income_type = income_type;
    }

    public String getIs_reward() {
        return is_reward;
    }

    public void setIs_reward(String is_reward) {
        this.is_reward = is_reward;
    }

    public String getDiamond() {
        return diamond;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }
}
