/*
 * Holds one visitor entry as a mutable bean with String fields set from the answer's keys. The
 * read flag is text, so a check should be "1".equals(is_read), which also stays safe when the key
 * is missing and the field is null.
 */
package com.tortedex.sevendayslovers.bean;

/**
 * One visitor of visit_list / MineInfoResult.visit_list. is_read is text ("1" = seen).
 */
public class VisitList {

    private String id;
    private String user_id;
    private String avatar_url;
    private String is_read;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getIs_read() {
        return is_read;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }
}
