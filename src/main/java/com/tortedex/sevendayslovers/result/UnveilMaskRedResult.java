package com.tortedex.sevendayslovers.result;

/**
 * Red-dot state of unveil_mask_red; red1 "0" hides the dot.
 */
public class UnveilMaskRedResult {

    private String red1;

    public String getRed1() {
        return red1;
    }

    public void setRed1(String red1) {
        this.red1 = red1;
    }
}
