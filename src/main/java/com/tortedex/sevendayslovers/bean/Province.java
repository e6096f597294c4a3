package com.tortedex.sevendayslovers.bean;

import java.util.List;

/**
 * Province entry of the bundled location.json (name plus its cities).
 */
public class Province {

    private String name;
    /**
     * May be null or empty for a province without cities.
     */
    private List<City> cities;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }
}
