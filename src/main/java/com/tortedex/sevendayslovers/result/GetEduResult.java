/*
 * Mutable holder of ten String values, with a getter and setter for each and no other logic.
 * Status, time and image fields all stay text, so any parsing or comparison happens in callers,
 * and unset values read as null. The three image fields are separate properties rather than a
 * list, so code that wants all of them must read img1, img2 and img3 in turn.
 */
package com.tortedex.sevendayslovers.result;

public class GetEduResult {

    private String status;
    private String diamond_edu;
    private String school;
    private String school_time;
    private String edu;
    private String auth_type;
    private String status_time;
    /**
     * First of three fixed image slots, so adding a fourth means a new field plus accessors, not a
     * list entry.
     */
    private String img1;
    private String img2;
    private String img3;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDiamond_edu() {
        return diamond_edu;
    }

    public void setDiamond_edu(String diamond_edu) {
        this.diamond_edu = diamond_edu;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getSchool_time() {
        return school_time;
    }

    public void setSchool_time(String school_time) {
        this.school_time = school_time;
    }

    public String getEdu() {
        return edu;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    public String getAuth_type() {
        return auth_type;
    }

    public void setAuth_type(String auth_type) {
        this.auth_type = auth_type;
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

    public String getImg3() {
        return img3;
    }

    public void setImg3(String img3) {
        this.img3 = img3;
    }
}
