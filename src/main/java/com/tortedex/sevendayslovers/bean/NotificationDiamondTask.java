/*
 * Holds the three text values of a task-finished notice with plain getters and setters. It is
 * Serializable with no declared serialVersionUID, so its stream form follows its fields.
 */
package com.tortedex.sevendayslovers.bean;

import java.io.Serializable;

/**
 * Content of the "task finished" IM system notification (SDL_CustomSysNotificationId 4).
 */
public class NotificationDiamondTask implements Serializable {

    private String title;
    private String finished_task_name;
    /**
     * Diamond reward as text; parse it before adding it to any balance.
     */
    private String diamond;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFinished_task_name() {
        return finished_task_name;
    }

    public void setFinished_task_name(String finished_task_name) {
        this.finished_task_name = finished_task_name;
    }

    public String getDiamond() {
        return diamond;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }
}
