/*
 * Holds the notice as three Strings, title, notice and notice_red, filled through setters named
 * after the answer's keys. Any key missing from the answer leaves its field null, so views must
 * handle null text.
 */
package com.tortedex.sevendayslovers.result;

/**
 * Notice shown after login / on the main screen (notice action).
 */
public class IndexNoticeResult {

    private String title;
    private String notice;
    private String notice_red;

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

    public String getNotice_red() {
        return notice_red;
    }

    public void setNotice_red(String notice_red) {
        this.notice_red = notice_red;
    }
}
