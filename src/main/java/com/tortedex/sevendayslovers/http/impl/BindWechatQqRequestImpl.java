/*
 * Sends opend_id and type through "bind_wechat_qq". On success it passes the server message to
 * requestOnSuccess and ignores the JSONArray payload.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class BindWechatQqRequestImpl extends BaseRequestImpl implements IRequestSuccess<String> {


    public void BindWechatQq(LifecycleProvider mProvider, String opend_id,String type){
        // The inherited params field is reassigned on every call. Entries from an earlier request
        // are not carried over unless API.getUserParams supplies them.
        params = API.getUserParams();
        params.put("opend_id",opend_id);
        params.put("type",type);
        API.buildRequest(params, "bind_wechat_qq").execute(new HTTPCallback<JSONArray>(mProvider) {
            @Override
            public void onSuccess(JSONArray data, String message) {
                requestOnSuccess(message);
            }
        });
    }
}
