/*
 * Serializable event carrying one boolean show flag, fixed at construction and read-only
 * afterwards.
 */
package com.tortedex.sevendayslovers.event;

import java.io.Serializable;

public class EventNotification implements Serializable {

    private boolean show;

    public EventNotification(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
