package com.tortedex.sevendayslovers.bean;

import java.io.Serializable;

/**
 * One entry of Dynamic.dynamic: a post's image paths (";"-joined, relative).
 */
public class DynamicInfo implements Serializable {

    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
