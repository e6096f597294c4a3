/*
 * Event holding a single boolean flag, readable and writable both through the public field and
 * through its getter and setter.
 */
package com.tortedex.sevendayslovers.event;

public class EventHomeIndexCPStatus {
    public boolean showMatchingFailure;

    public boolean isShowMatchingFailure() {
        return showMatchingFailure;
    }

    public void setShowMatchingFailure(boolean showMatchingFailure) {
        this.showMatchingFailure = showMatchingFailure;
    }
}
