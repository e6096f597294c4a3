/*
 * Holds one image entry, id and image as Strings, plus a boolean selection flag the answer does
 * not need to carry.
 */
package com.tortedex.sevendayslovers.result;

/**
 * One mask / album image (mask_list, UserHomePageResult.album_list).
 */
public class MaskListResult {

    private String id;
    private String img;
    /**
     * Client-side selection state; false until set.
     */
    private boolean choose;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public boolean isChoose() {
        return choose;
    }

    /**
     * Selection lives on the object itself, so a list that keeps these objects keeps each entry's
     * choice.
     */
    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
