/*
 * Holds five task fields with plain getters and setters. Most are Strings, and one is an int
 * counter.
 */
package com.tortedex.sevendayslovers.bean;

public class CPTaskInfo {

    /**
     * cp_name : ！！！
     * now_few_days : 1
     * already_task_num : 0
     * today_task_status : 1
     * remind_num : 4
     */

    private String cp_name;
    private String now_few_days;
    /**
     * This is the only int field and reads 0 when unset. The String fields next to it, such as
     * now_few_days and remind_num, read null and must be parsed before any arithmetic.
     */
    private int already_task_num;
    private String today_task_status;
    private String remind_num;

    public String getCp_name() {
        return cp_name;
    }

    public void setCp_name(String cp_name) {
        this.cp_name = cp_name;
    }

    public String getNow_few_days() {
        return now_few_days;
    }

    public void setNow_few_days(String now_few_days) {
        this.now_few_days = now_few_days;
    }

    public int getAlready_task_num() {
        return already_task_num;
    }

    public void setAlready_task_num(int already_task_num) {
        this.already_task_num = already_task_num;
    }

    public String getToday_task_status() {
        return today_task_status;
    }

    public void setToday_task_status(String today_task_status) {
        this.today_task_status = today_task_status;
    }

    public String getRemind_num() {
        return remind_num;
    }

    public void setRemind_num(String remind_num) {
        this.remind_num = remind_num;
    }
}
