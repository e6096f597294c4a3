/*
 * Changes the password for a phone number through update_user_password, sending the phone, the
 * phone_code and the digested password. The JSON object reply is bound to a Login bean for
 * requestOnSuccess.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tortedex.sevendayslovers.bean.Login;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.tortedex.sevendayslovers.util.MyEditTextUtils;
import com.trello.rxlifecycle.LifecycleProvider;

/**
 * 修改密码
 */
public abstract class UpdataUserPasswordRequestImpl extends BaseRequestImpl implements IRequestSuccess<Login> {

    public void UpdataUserPassword(LifecycleProvider mProvider, String phone, String password, String phone_code) {
        params = API.getUserParams();
        params.put("phone", phone);
        // The password goes through MyEditTextUtils.init().toMD5 first, so params holds the digest
        // and never the typed text; the endpoint receives only that digest form.
        params.put("password", MyEditTextUtils.init().toMD5(password));
        params.put("phone_code", phone_code);

        API.buildRequest(params, "update_user_password")
                .execute(new HTTPCallback<JSONObject>(mProvider) {
                    @Override
                    public void onSuccess(JSONObject data, String message) {

                        // The reply is bound to Login, so the caller gets a login record rather
                        // than a message.
                        Login login = JSON.parseObject(String.valueOf(data), Login.class);
                        requestOnSuccess(login);
                    }
                });
    }

}
