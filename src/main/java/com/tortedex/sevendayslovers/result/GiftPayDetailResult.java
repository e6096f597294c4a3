/*
 * Holds four String values with plain accessors and no logic.
 */
package com.tortedex.sevendayslovers.result;

public class GiftPayDetailResult {

    private String bd_name;
    private String bd_name_t;
    /**
     * The price is kept as text, so arithmetic must parse it first, and a null or non-numeric
     * value fails at that step, not here.
     */
    private String bd_price;
    /**
     * The time is kept as text in whatever form it was set.
     */
    private String bd_addtime;

    public String getBd_name() {
        return bd_name;
    }

    public void setBd_name(String bd_name) {
        this.bd_name = bd_name;
    }

    public String getBd_name_t() {
        return bd_name_t;
    }

    public void setBd_name_t(String bd_name_t) {
        this.bd_name_t = bd_name_t;
    }

    public String getBd_price() {
        return bd_price;
    }

    public void setBd_price(String bd_price) {
        this.bd_price = bd_price;
    }

    public String getBd_addtime() {
        return bd_addtime;
    }

    public void setBd_addtime(String bd_addtime) {
        this.bd_addtime = bd_addtime;
    }
}
