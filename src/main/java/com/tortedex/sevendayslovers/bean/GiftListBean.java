/*
 * Holds one gift as text fields with plain getters and setters; is_default is the one value
 * changed on the client after the list arrives.
 */
package com.tortedex.sevendayslovers.bean;

import java.io.Serializable;

/**
 * One gift of gift_list.
 */
public class GiftListBean implements Serializable {

    private String id;
    private String name;
    private String img;
    /**
     * Price kept as text, so any arithmetic must parse it and cope with null or non-numeric
     * values.
     */
    private String diamond;
    /**
     * Set only on the client: "1" marks the selected gift.
     */
    private String is_default;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDiamond() {
        return diamond;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    public String getIs_default() {
        return is_default;
    }

    /**
     * Only sets this gift; nothing here clears the flag on other gifts, so keeping a single
     * selection is up to the caller.
     */
    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }
}
