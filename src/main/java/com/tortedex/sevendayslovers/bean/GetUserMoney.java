/*
 * Serializable holder for three balance values, all kept as Strings with plain getters and
 * setters.
 */
package com.tortedex.sevendayslovers.bean;

import java.io.Serializable;

public class GetUserMoney implements Serializable {

    /**
     * amount_balance : 0
     * amount_frozen : 0
     * all_money : 0
     */

    private String amount_balance;
    private String amount_frozen;
    /**
     * all_money is stored on its own and is not computed here from amount_balance and
     * amount_frozen, so the three values can disagree if they are set separately.
     */
    private String all_money;

    public String getAmount_balance() {
        return amount_balance;
    }

    public void setAmount_balance(String amount_balance) {
        this.amount_balance = amount_balance;
    }

    public String getAmount_frozen() {
        return amount_frozen;
    }

    public void setAmount_frozen(String amount_frozen) {
        this.amount_frozen = amount_frozen;
    }

    public String getAll_money() {
        return all_money;
    }

    public void setAll_money(String all_money) {
        this.all_money = all_money;
    }
}
