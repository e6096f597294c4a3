/*
 * Holds the title and body text of the cancellation message as two Strings set from the answer's
 * keys; either stays null when its key is missing.
 */
package com.tortedex.sevendayslovers.result;

/**
 * Text shown before account cancellation (signout_msg).
 */
public class IndexSignoutMsgResult {

    private String title;
    private String notice;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
}
