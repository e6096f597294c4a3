package com.tortedex.sevendayslovers.bean;

import java.util.List;

/**
 * City entry of the bundled location.json (name plus its districts).
 */
public class City {

    private String name;
    /**
     * May be null or empty for a city without districts.
     */
    private List<District> districts;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<District> getDistricts() {
        return districts;
    }

    public void setDistricts(List<District> districts) {
        this.districts = districts;
    }
}
