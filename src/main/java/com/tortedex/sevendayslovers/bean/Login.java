package com.tortedex.sevendayslovers.bean;

/**
 * Answer of login / wechat_qq_login / update_user_password.
 */
public class Login {

    private String user_id;
    private String auth_token;
    /**
     * "1" means no phone is bound yet, so the bind-phone flow follows.
     */
    private String is_bind_phone;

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

    public String getIs_bind_phone() {
        return is_bind_phone;
    }

    public void setIs_bind_phone(String is_bind_phone) {
        this.is_bind_phone = is_bind_phone;
    }
}
