/*
 * Sends zan_id and type to the remove_zan endpoint and passes the server message to
 * requestOnSuccess once the request succeeds. Both values are sent unchanged, and the JSONArray in
 * the reply is not read.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class RemoveZanRequestImpl extends BaseRequestImpl implements IRequestSuccess<String> {
    /**
     * Only the success path is handled here; an error response makes no call into this class.
     */
    public void RemoveZan(LifecycleProvider mProvider,String zan_id,String type) {
        params = API.getUserParams();
        params.put("zan_id",zan_id);
        params.put("type",type);
        API.buildRequest(params, "remove_zan")
                .execute(new HTTPCallback<JSONArray>(mProvider) {
                    @Override
                    public void onSuccess(JSONArray data, String message) {
                        requestOnSuccess(message);
                    }
                });
    }
}
