/*
 * Plain holder for startup settings: a version number, a download url, an update type and a set of
 * String flags and contact fields. Each is read and written through a matching getter and setter
 * with no checks or conversion. Int fields start at 0 and String fields at null until a setter
 * runs.
 */
package com.tortedex.sevendayslovers.bean;

public class AppStart {

    /**
     * Backs two accessor pairs, getSFlag/setSFlag and getsFlag/setsFlag, and either pair reads or
     * writes this same value.
     */
    private String sFlag;

    /**
     * 当前版本号
     */
    private int central_version;

    /**
     * 下载地址url
     */
    private String down_url;

    /**
     * 更新Type
     * version_status： 1，强制跟新  ；       2，不强制更新
     */
    private int version_status;

    /**
     * Returns 0 when the version was never set, which cannot be told apart from a real version of
     * 0.
     */
    public int getCentral_version() {
        return central_version;
    }

    public void setCentral_version(int central_version) {
        this.central_version = central_version;
    }

    public String getDown_url() {
        return down_url;
    }

    public void setDown_url(String down_url) {
        this.down_url = down_url;
    }

    /**
     * Returns 0 when never set. 0 is neither of the two documented types, so a test for 1 would
     * read it as not forced.
     */
    public int getVersion_status() {
        return version_status;
    }

    public void setVersion_status(int version_status) {
        this.version_status = version_status;
    }

    public String getSFlag() {
        return sFlag;
    }

    public void setSFlag(String sFlag) {
        this.sFlag = sFlag;
    }

    /**
     * Like the other String flags, this stays null until set, so calling equals on the value
     * returned by the getter throws NullPointerException if no setter has run.
     */
    private String isCheck;

    public String getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }

    /**
     * show is an int and reads 0 until set.
     */
    private int show;

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    private String email;
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    private String company_name;
    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    private String company_website;

    public String getCompany_website() {
        return company_website;
    }

    public void setCompany_website(String company_website) {
        this.company_website = company_website;
    }

    /**
     * Second getter name for sFlag: this and getSFlag return the same field.
     */
    public String getsFlag() {
        return sFlag;
    }

    /**
     * Writes the same field as setSFlag, so whichever of the two setters is called last wins.
     */
    public void setsFlag(String sFlag) {
        this.sFlag = sFlag;
    }


    private String audit_mode;

    public String getAudit_mode() {
        return audit_mode;
    }

    public void setAudit_mode(String audit_mode) {
        this.audit_mode = audit_mode;
    }

    private String xiaoqi;
    private String xiaoqi_yx_id;
    private String system_msg_id;
    public String getXiaoqi() {
        return xiaoqi;
    }
    public void setXiaoqi(String xiaoqi) {
        this.xiaoqi = xiaoqi;
    }
    public String getXiaoqi_yx_id() {
        return xiaoqi_yx_id;
    }
    public void setXiaoqi_yx_id(String xiaoqi_yx_id) {
        this.xiaoqi_yx_id = xiaoqi_yx_id;
    }
    public String getSystem_msg_id() {
        return system_msg_id;
    }
    public void setSystem_msg_id(String system_msg_id) {
        this.system_msg_id = system_msg_id;
    }

    private String server_tel;
    public String getServer_tel() {
        return server_tel;
    }
    public void setServer_tel(String server_tel) {
        this.server_tel = server_tel;
    }

    private String oss_path;
    public String getOss_path() {
        return oss_path;
    }
    public void setOss_path(String oss_path) {
        this.oss_path = oss_path;
    }

    private String cpname;
    public String getCpname() {
        return cpname;
    }
    public void setCpname(String cpname) {
        this.cpname = cpname;
    }

    private String rwsm;
    private String activity_365;
    public String getRwsm() {
        return rwsm;
    }
    public void setRwsm(String rwsm) {
        this.rwsm = rwsm;
    }
    public String getActivity_365() {
        return activity_365;
    }
    public void setActivity_365(String activity_365) {
        this.activity_365 = activity_365;
    }

    /**
     * step : 0
     */

    private int step;

    /**
     * Returns 0 when step was never set, which is also the sample value above, so an absent value
     * and an explicit 0 look the same.
     */
    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }
}
