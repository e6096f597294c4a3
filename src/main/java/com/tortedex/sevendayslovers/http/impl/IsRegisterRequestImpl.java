/*
 * Sends a phone number with the user params to "is_register" and delivers the response data bound
 * to an IsRegister bean.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tortedex.sevendayslovers.bean.IsRegister;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class IsRegisterRequestImpl extends BaseRequestImpl implements IRequestSuccess<IsRegister> {

    public void IsRegister(LifecycleProvider mProvider, String phone) {
        params = API.getUserParams();
        // The phone is sent exactly as given, with no formatting or validation.
        params.put("phone", phone);

        API.buildRequest(params, "is_register").execute(new HTTPCallback<JSONObject>(mProvider) {
            @Override
            public void onSuccess(JSONObject data, String message) {
                // String.valueOf calls the JSONObject's toString, producing its JSON text, which
                // parseObject binds onto IsRegister's properties.
                IsRegister isRegister = JSON.parseObject(String.valueOf(data), IsRegister.class);

                requestOnSuccess(isRegister);
            }
        });
    }
}
