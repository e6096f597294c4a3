/*
 * Serializable holder of six String fields for a banner entry, including separate android and ios
 * links, each with a plain getter and setter.
 */
package com.tortedex.sevendayslovers.bean;

import java.io.Serializable;

/**
 * 功能：获取banner列表和广告信息数据
 */

public class Banner implements Serializable{

    /**
     * b_activity : 121
     * b_title :
     * b_link :
     * b_link_ios : qlypage/fff.js
     * b_link_android : qlypage/ddw.js
     */

    private String b_banner;
    private String b_activity;
    private String b_title;
    private String b_link;
    private String b_link_ios;
    private String b_link_android;

    /**
     * b_banner does not appear in the sample above; like all six fields it is null until set.
     */
    public String getB_banner() {
        return b_banner;
    }

    public void setB_banner(String b_banner) {
        this.b_banner = b_banner;
    }

    public String getB_activity() {
        return b_activity;
    }

    public void setB_activity(String b_activity) {
        this.b_activity = b_activity;
    }

    public String getB_title() {
        return b_title;
    }

    public void setB_title(String b_title) {
        this.b_title = b_title;
    }

    public String getB_link() {
        return b_link;
    }

    public void setB_link(String b_link) {
        this.b_link = b_link;
    }

    public String getB_link_ios() {
        return b_link_ios;
    }

    public void setB_link_ios(String b_link_ios) {
        this.b_link_ios = b_link_ios;
    }

    /**
     * The android link is stored apart from the generic b_link, and nothing here falls back from
     * one to the other when a value is empty.
     */
    public String getB_link_android() {
        return b_link_android;
    }

    public void setB_link_android(String b_link_android) {
        this.b_link_android = b_link_android;
    }
}
