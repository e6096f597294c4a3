/*
 * Holds one CP task as a Serializable bean filled through setters keyed by the answer's field
 * names. few_days is text, so ordering tasks by day needs a numeric parse: compared as Strings,
 * "10" sorts before "2".
 */
package com.tortedex.sevendayslovers.bean;

import java.io.Serializable;

/**
 * One CP task (task_list, UserTaskInfo.task_list). few_days is the day number as text.
 */
public class Task implements Serializable {

    private String id;
    private String few_days;
    private String title;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFew_days() {
        return few_days;
    }

    public void setFew_days(String few_days) {
        this.few_days = few_days;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
