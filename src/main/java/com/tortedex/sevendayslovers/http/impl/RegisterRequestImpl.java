/*
 * Registers a new account with a phone number, password, phone code, wechat and qq ids, and an
 * invite code. It then maps the JSON object payload onto a Register bean for requestOnSuccess.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tortedex.sevendayslovers.bean.Register;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.tortedex.sevendayslovers.util.MyEditTextUtils;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class RegisterRequestImpl extends BaseRequestImpl implements IRequestSuccess<Register> {

    public void Register(LifecycleProvider mProvider, String phone, String password, String phone_code, String wechat_id, String qq_id, String invite_code) {
        params = API.getUserParams();
        params.put("phone", phone, new boolean[0]);
        // The value sent under password is the result of toMD5 on the typed password, not the
        // password itself. Any change to this step therefore changes what the server receives.
        params.put("password", MyEditTextUtils.init().toMD5(password), new boolean[0]);
        params.put("phone_code", phone_code, new boolean[0]);
        params.put("wechat_id", wechat_id, new boolean[0]);
        params.put("qq_id", qq_id, new boolean[0]);
        params.put("invite_code", invite_code, new boolean[0]);
        API.buildRequest(params, "register")
                .execute(new HTTPCallback<JSONObject>(mProvider) {
                    @Override
                    public void onSuccess(final JSONObject data, String message) {
                        // String.valueOf gives the payload's JSON text, which fastjson maps onto
                        // Register. Parse errors are not caught here.
                        final Register register = JSON.parseObject(String.valueOf(data), Register.class);
                        RegisterRequestImpl.this.requestOnSuccess(register);
                    }
                });
    }

}
