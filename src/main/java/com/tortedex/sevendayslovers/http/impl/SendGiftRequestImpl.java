/*
 * Sends a gift through send_gift using OkGo's StringCallback. Unlike the other requests here it
 * takes no LifecycleProvider, and it receives the raw response body. The body's top-level message
 * field becomes the success value.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class SendGiftRequestImpl extends BaseRequestImpl implements IRequestSuccess<String> {
    public void SendGift(String gift_id, String by_user_id) {
        params = API.getUserParams();
        params.put("by_user_id",by_user_id);
        params.put("gift_id",gift_id);
        API.buildRequest(params, "send_gift").execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    // If the body cannot be read as a JSON object, the exception sends the fixed
                    // fallback text below instead. A body without a message key gives null.
                    requestOnSuccess(JSON.parseObject(s).getString("message"));
                } catch (Exception e) {
                    requestOnSuccess("送礼物数据返回错误");
                }
            }
        });

    }
}
