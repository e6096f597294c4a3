/*
 * Binds a phone number through "bind_phone". phone, phone_code, opend_id and type are put as
 * given, while the password is transformed first. On success the server message goes to
 * requestOnSuccess.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.tortedex.sevendayslovers.util.MyEditTextUtils;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class BindPhoneRequestImpl extends BaseRequestImpl implements IRequestSuccess<String>{

    public void BindPhone(LifecycleProvider mProvider,String phone,String password,String phone_code,String opend_id,String type){
        params = API.getUserParams();
        params.put("phone",phone);
        // The value sent is the output of MyEditTextUtils.init().toMD5(password), never the
        // password argument itself.
        params.put("password", MyEditTextUtils.init().toMD5(password));
        params.put("phone_code",phone_code);
        params.put("opend_id",opend_id);
        params.put("type",type);
        API.buildRequest(params, "bind_phone").execute(new HTTPCallback<JSONArray>(mProvider) {
            @Override
            public void onSuccess(JSONArray data, String message) {
                requestOnSuccess(message);
            }
        });
    }
}
