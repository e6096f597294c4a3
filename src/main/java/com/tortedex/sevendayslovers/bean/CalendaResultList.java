package com.tortedex.sevendayslovers.bean;

/**
 * One day cell of the punch-card calendar.
 * date is "yyyy-M-d" text; flag and pcw_status are codes held as text ("0" = nothing).
 */
public class CalendaResultList {

    private String date;
    private String flag;
    private String pcw_status;
    /**
     * Set only on the client for padding days that belong to the previous or next month.
     */
    private boolean other;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getPcw_status() {
        return pcw_status;
    }

    public void setPcw_status(String pcw_status) {
        this.pcw_status = pcw_status;
    }

    public boolean isOther() {
        return other;
    }

    public void setOther(boolean other) {
        this.other = other;
    }
}
