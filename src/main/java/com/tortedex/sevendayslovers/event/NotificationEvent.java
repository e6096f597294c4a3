/*
 * Serializable event carrying one boolean flag, set at construction and read back through isShow.
 */
package com.tortedex.sevendayslovers.event;

import java.io.Serializable;

public class NotificationEvent implements Serializable {
    private boolean show;

    public NotificationEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }

}
