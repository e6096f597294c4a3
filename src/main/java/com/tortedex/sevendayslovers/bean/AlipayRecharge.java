package com.tortedex.sevendayslovers.bean;

/**
 * Payment order returned by alipay_recharge / get_commit_list.
 */
public class AlipayRecharge {

    /**
     * Order string handed as-is to the payment SDK.
     */
    private String info;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
