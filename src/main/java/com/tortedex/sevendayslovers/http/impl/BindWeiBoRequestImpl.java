/*
 * Sends weibo_id and weibo_name on top of the user parameters through "bind_weibo". Success is
 * reported by handing the server message to requestOnSuccess.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class BindWeiBoRequestImpl extends BaseRequestImpl implements IRequestSuccess<String> {

    public void BindWeibo(LifecycleProvider mProvider, String weibo_id,String weibo_name){

        params = API.getUserParams();
        params.put("weibo_id",weibo_id);
        params.put("weibo_name", weibo_name);
        // Only onSuccess is overridden, and the JSONArray data is discarded. Any failure is left
        // to HTTPCallback's default handling.
        API.buildRequest(params, "bind_weibo").execute(new HTTPCallback<JSONArray>(mProvider) {
            @Override
            public void onSuccess(JSONArray data, String message) {

                requestOnSuccess(message);
            }
        });
    }
}
