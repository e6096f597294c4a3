/*
 * Moves the account's bound phone from old_phone to new_phone through update_bind_phone, sending a
 * code for each number, and forwards the server message to requestOnSuccess.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

/**
 * 修改绑定手机
 */
public abstract class UpdateBindPhoneRequestImpl extends BaseRequestImpl implements IRequestSuccess<String> {

    public void UpdateBindPhone(LifecycleProvider mProvider, String old_phone, String old_phone_code, String new_phone, String new_phone_code) {
        params = API.getUserParams();
        // Both number-and-code pairs travel in one request, so the caller must have both codes
        // before calling; nothing here checks that any of the four values is non-empty.
        params.put("old_phone", old_phone);
        params.put("old_phone_code", old_phone_code);
        params.put("new_phone", new_phone);
        params.put("new_phone_code", new_phone_code);

        API.buildRequest(params, "update_bind_phone")
                .execute(new HTTPCallback<JSONArray>(mProvider) {
                    @Override
                    public void onSuccess(JSONArray data, String message) {
                        requestOnSuccess(message);
                    }
                });
    }

}
