/*
 * Saves the user's usual contact details by posting tel, wechat and qq with the base parameters to
 * "contact_info". On success only the server's message is passed to requestOnSuccess.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

/**
 * 常用联系方式接口
 */
public abstract class ContactInfoRequestImpl extends BaseRequestImpl implements IRequestSuccess<String> {
    public void ContactInfo(LifecycleProvider mProvider, String tel, String wechat, String qq) {

        params = API.getUserParams();
        // All three values are put unconditionally, so each call sends every key whatever its
        // value.
        params.put("tel", tel);
        params.put("wechat", wechat);
        params.put("qq", qq);
        API.buildRequest(params, "contact_info").execute(new HTTPCallback<JSONArray>(mProvider) {

            @Override
            public void onSuccess(JSONArray jsonArray, String msg) {
                ContactInfoRequestImpl.this.requestOnSuccess(msg);
            }
        });
    }
}
