/*
 * Holds a status String, a nested MemberDetails, a friend count and a read flag, each through a
 * plain getter and setter.
 */
package com.tortedex.sevendayslovers.bean;

public class CPStatusFriend {

    /**
     * cp_status : 1
     * cp_member : {"uid":"","yx_user_id":123,"nick_name":"","avatar_url":"","avatar_url_flag":"","gender":2}
     */

    private String cp_status;
    /**
     * cp_member is null until set, so callers must check it before reading its fields.
     */
    private MemberDetails cp_member;
    /**
     * friend_num is text, not a number.
     */
    private String friend_num;
    private String is_read_friend;

    public String getIs_read_friend() {
        return is_read_friend;
    }

    public void setIs_read_friend(String is_read_friend) {
        this.is_read_friend = is_read_friend;
    }

    public String getFriend_num() {
        return friend_num;
    }

    public void setFriend_num(String friend_num) {
        this.friend_num = friend_num;
    }

    public String getCp_status() {
        return cp_status;
    }

    public void setCp_status(String cp_status) {
        this.cp_status = cp_status;
    }

    public MemberDetails getCp_member() {
        return cp_member;
    }

    public void setCp_member(MemberDetails cp_member) {
        this.cp_member = cp_member;
    }
}
