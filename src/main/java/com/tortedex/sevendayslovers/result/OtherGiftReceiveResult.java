/*
 * Holds one received gift row: gift image, name, count and a user image, all Strings set from the
 * answer's keys.
 */
package com.tortedex.sevendayslovers.result;

/**
 * One row of other_gift_receive: a gift and how many of it the user got.
 */
public class OtherGiftReceiveResult {

    private String gift_img;
    private String gift_name;
    /**
     * The count is text, for example "3"; parse it before summing, and expect null when the key is
     * absent.
     */
    private String gift_num;
    private String user_img;

    public String getGift_img() {
        return gift_img;
    }

    public void setGift_img(String gift_img) {
        this.gift_img = gift_img;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getGift_num() {
        return gift_num;
    }

    public void setGift_num(String gift_num) {
        this.gift_num = gift_num;
    }

    public String getUser_img() {
        return user_img;
    }

    public void setUser_img(String user_img) {
        this.user_img = user_img;
    }
}
