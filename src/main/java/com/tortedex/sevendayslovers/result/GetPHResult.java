/*
 * Holds the saved match preferences: type and area as text, age bounds as ints. Because the bounds
 * are primitives, a missing key reads as 0 rather than null, which is what lets a min of 0 stand
 * for nothing saved.
 */
package com.tortedex.sevendayslovers.result;

/**
 * Match preferences of get_ph. A min age of 0 means nothing was saved yet.
 */
public class GetPHResult {

    private String cp_type;
    private String tendency_area;
    /**
     * Nothing here checks that min is at most max; values such as 30 and 20 are kept as given.
     */
    private int age_range_min;
    private int age_range_max;

    public String getCp_type() {
        return cp_type;
    }

    public void setCp_type(String cp_type) {
        this.cp_type = cp_type;
    }

    public String getTendency_area() {
        return tendency_area;
    }

    public void setTendency_area(String tendency_area) {
        this.tendency_area = tendency_area;
    }

    public int getAge_range_min() {
        return age_range_min;
    }

    public void setAge_range_min(int age_range_min) {
        this.age_range_min = age_range_min;
    }

    public int getAge_range_max() {
        return age_range_max;
    }

    public void setAge_range_max(int age_range_max) {
        this.age_range_max = age_range_max;
    }
}
