/*
 * Holds two money amounts as Strings, so decimal values keep their exact text and never pass
 * through floating point; both read null until set.
 */
package com.tortedex.sevendayslovers.bean;

public class GetCommitmentCp {

    /**
     * cp_money : 1000.01
     * by_cp_money : 1000.02
     */

    private String cp_money;
    private String by_cp_money;

    public String getCp_money() {
        return cp_money;
    }

    public void setCp_money(String cp_money) {
        this.cp_money = cp_money;
    }

    public String getBy_cp_money() {
        return by_cp_money;
    }

    public void setBy_cp_money(String by_cp_money) {
        this.by_cp_money = by_cp_money;
    }
}
