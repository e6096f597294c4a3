/*
 * Holds a gift_num String and a SelfGiftSendReceive list. gift_num is set separately, so it may
 * differ from the list size, and the list is null until set.
 */
package com.tortedex.sevendayslovers.result;

import com.tortedex.sevendayslovers.bean.SelfGiftSendReceive;

import java.util.List;

public class SelfGiftSendReceiveResult {

    private String gift_num;
    private List<SelfGiftSendReceive> list;

    public String getGift_num() {
        return gift_num;
    }

    public void setGift_num(String gift_num) {
        this.gift_num = gift_num;
    }

    public List<SelfGiftSendReceive> getList() {
        return list;
    }

    public void setList(List<SelfGiftSendReceive> list) {
        this.list = list;
    }
}
