/*
 * Posts "invite_add_info" with an int type and by_user_id, and passes the top-level "message"
 * string of the raw response to requestOnSuccess. It uses a StringCallback, so no lifecycle
 * provider is taken.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class InviteAddInfoRequestImpl extends BaseRequestImpl implements IRequestSuccess<String> {

    public void InviteAddInfo(int type, String by_user_id) {
        params = API.getUserParams();

        params.put("type", type);
        params.put("by_user_id", by_user_id);

        API.buildRequest(params, "invite_add_info").execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // There is no try block here. If the body is not JSON, parseObject's exception
                // propagates out of onSuccess and requestOnSuccess is not reached.
                JSONObject jsonObject = JSON.parseObject(s);
                requestOnSuccess(jsonObject.getString("message"));
            }
        });
    }
}
