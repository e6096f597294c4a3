/*
 * Pairs a day index with a status code, both as strings such as "1" in the sample. UserTaskInfo
 * keeps a list of these, and callers compare or parse the text themselves.
 */
package com.tortedex.sevendayslovers.bean;

public class TaskStatus {

    /**
     * task_few_days : 1
     * task_status : 1
     */

    private String task_few_days;
    private String task_status;

    public String getTask_few_days() {
        return task_few_days;
    }

    public void setTask_few_days(String task_few_days) {
        this.task_few_days = task_few_days;
    }

    public String getTask_status() {
        return task_status;
    }

    public void setTask_status(String task_status) {
        this.task_status = task_status;
    }
}
