/*
 * The new account's id and token as two text fields with plain getters and setters; both read null
 * if they were never set.
 */
package com.tortedex.sevendayslovers.bean;

/**
 * Answer of register: the new account's id and token.
 */
public class Register {

    private String user_id;
    private String auth_token;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAuth_token() {
        return auth_token;
    }

    public void setAuth_token(String auth_token) {
        this.auth_token = auth_token;
    }
}
