package com.tortedex.sevendayslovers.bean;

import java.io.Serializable;

/**
 * Start and end of a countdown, both "yyyy-MM-dd HH:mm:ss" text
 * (read with CommonUtil.getTimestampValue).
 */
public class Countdown implements Serializable {

    private String start_time;
    private String end_time;

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
