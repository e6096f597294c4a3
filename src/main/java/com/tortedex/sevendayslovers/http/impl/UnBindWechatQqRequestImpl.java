/*
 * Unbinds the WeChat or QQ account chosen by type through unbind_wechat_qq, and hands the server
 * message to requestOnSuccess while ignoring the array payload.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

/**
 * 解绑微信/QQ
 */
public abstract class UnBindWechatQqRequestImpl extends BaseRequestImpl implements IRequestSuccess<String> {

    public void UnBindWechatQq(LifecycleProvider mProvider, String type) {
        params = API.getUserParams();
        // The type is sent verbatim with no local validation, so the caller must pass a value that
        // the endpoint accepts.
        params.put("type", type);

        API.buildRequest(params, "unbind_wechat_qq")
                .execute(new HTTPCallback<JSONArray>(mProvider) {
                    @Override
                    public void onSuccess(JSONArray data, String message) {
                        requestOnSuccess(message);
                    }
                });
    }

}
