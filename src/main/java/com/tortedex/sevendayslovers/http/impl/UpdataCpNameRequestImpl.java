/*
 * Changes the user's cp name through update_cp_name and returns the server message via
 * requestOnSuccess, ignoring the JSON object in the reply.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSONObject;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

/**
 * 修改用户cp昵称
 */
public abstract class UpdataCpNameRequestImpl extends BaseRequestImpl implements IRequestSuccess<String> {

    public void UpdataCpName(LifecycleProvider mProvider, String cp_name) {
        params = API.getUserParams();
        // cp_name is sent exactly as passed; empty or overly long names are not checked here, so
        // any limit has to be enforced by the caller or elsewhere.
        params.put("cp_name", cp_name);

        API.buildRequest(params, "update_cp_name")
                .execute(new HTTPCallback<JSONObject>(mProvider) {
                    @Override
                    public void onSuccess(JSONObject data, String message) {
                        requestOnSuccess(message);
                    }
                });
    }

}
