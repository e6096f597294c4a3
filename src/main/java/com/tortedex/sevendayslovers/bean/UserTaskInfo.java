/*
 * Collects one user's task view as strings plus two lists: task_status_list of TaskStatus entries,
 * each a day index with a status, and task_list of Task entries. It adds no logic: getters return
 * stored values or list references, and fields that are never set stay null. Day and time values
 * such as now_few_days, cp_few_days, now_time and task_end_time are text, so any comparison
 * between them needs parsing first.
 */
package com.tortedex.sevendayslovers.bean;

import java.util.List;

public class UserTaskInfo {

    /**
     * cp_name : 印象派
     * now_time : 1
     * task_end_time : 1
     * now_few_days : 1
     * cp_few_days : 1
     * task_status_list : [{"task_few_days":"1","task_status":"1"},{"task_few_days":"1","task_status":"1"}]
     * task_id : 1
     * img : 1http
     * zan_num : 1
     * flag : 1
     * task_list : [{"few_days":"1","num":"1","title":"1","content_video":"http:1","content_audio":"http:1","content":"content","examples_video":"http://1","examples":"1"},{"few_days":"1","num":"1","title":"1","content_video":"1http","content_audio":"11","content":"content1","examples_video":"11","examples":"11"}]
     */

    private String cp_name;
    private String now_time;
    /**
     * Compare now_time and task_end_time as numbers after parsing, because as strings "9" sorts
     * after "10".
     */
    private String task_end_time;
    /**
     * now_few_days can be matched against task_few_days in task_status_list or few_days in the
     * task_list sample. Both sides are text, so string equality works only when the formats agree;
     * "1" and "01" would not match.
     */
    private String now_few_days;
    private String cp_few_days;
    private String task_id;
    private String img;
    /**
     * zan_num is a count held as text and flag is a code held as text; nothing in this class
     * changes either.
     */
    private String zan_num;
    private String flag;
    private List<TaskStatus> task_status_list;
    private List<Task> task_list;

    public String getCp_name() {
        return cp_name;
    }

    public void setCp_name(String cp_name) {
        this.cp_name = cp_name;
    }

    public String getNow_time() {
        return now_time;
    }

    public void setNow_time(String now_time) {
        this.now_time = now_time;
    }

    public String getTask_end_time() {
        return task_end_time;
    }

    public void setTask_end_time(String task_end_time) {
        this.task_end_time = task_end_time;
    }

    public String getNow_few_days() {
        return now_few_days;
    }

    public void setNow_few_days(String now_few_days) {
        this.now_few_days = now_few_days;
    }

    public String getCp_few_days() {
        return cp_few_days;
    }

    public void setCp_few_days(String cp_few_days) {
        this.cp_few_days = cp_few_days;
    }

    public List<TaskStatus> getTask_status_list() {
        return task_status_list;
    }

    public void setTask_status_list(List<TaskStatus> task_status_list) {
        this.task_status_list = task_status_list;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getZan_num() {
        return zan_num;
    }

    public void setZan_num(String zan_num) {
        this.zan_num = zan_num;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public List<Task> getTask_list() {
        return task_list;
    }

    public void setTask_list(List<Task> task_list) {
        this.task_list = task_list;
    }

}
