package com.tortedex.sevendayslovers.bean;

/**
 * District entry of the bundled location.json.
 */
public class District {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
