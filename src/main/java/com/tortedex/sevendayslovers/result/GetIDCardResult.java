/*
 * Mutable holder of eight String values, with a getter and setter for each and no checks or
 * conversion. Values named like a status, a time or an ID number are kept as text. Leading zeros
 * or non-digit characters therefore survive unchanged, and callers do any parsing.
 */
package com.tortedex.sevendayslovers.result;

public class GetIDCardResult {

    private String status;
    private String diamond_rzsf;
    private String real_name;
    private String idcard_num;
    private String idcard_type;
    private String status_time;
    /**
     * One of two fixed image slots, img1 and img2, which are read separately rather than as a
     * list.
     */
    private String img1;
    private String img2;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDiamond_rzsf() {
        return diamond_rzsf;
    }

    public void setDiamond_rzsf(String diamond_rzsf) {
        this.diamond_rzsf = diamond_rzsf;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getIdcard_num() {
        return idcard_num;
    }

    public void setIdcard_num(String idcard_num) {
        this.idcard_num = idcard_num;
    }

    public String getIdcard_type() {
        return idcard_type;
    }

    public void setIdcard_type(String idcard_type) {
        this.idcard_type = idcard_type;
    }

    public String getStatus_time() {
        return status_time;
    }

    public void setStatus_time(String status_time) {
        this.status_time = status_time;
    }

    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public String getImg2() {
        return img2;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }
}
