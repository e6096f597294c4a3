/*
 * Sends a commitment return request for the given cp_id, with the cp_return value, to the
 * "commitment_return" endpoint.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSONObject;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

/**
 * 请求定金
 */
public abstract class CommitmentReturnRequestImpl extends BaseRequestImpl implements IRequestSuccess<String> {

    public void CommitmentReturn(LifecycleProvider mProvider, String cp_id, String cp_return) {
        // params is the inherited request field; it is reset from API.getUserParams() before the
        // two keys are added, and buildRequest reads it next.
        params = API.getUserParams();
        params.put("cp_id", cp_id);
        params.put("cp_return", cp_return);
        API.buildRequest(params,"commitment_return").execute(new HTTPCallback<JSONObject>(mProvider) {
            @Override
            public void onSuccess(JSONObject jsonObject, String msg) {
                // The returned object is ignored; only the server's message text reaches
                // requestOnSuccess.
                CommitmentReturnRequestImpl.this.requestOnSuccess(msg);
            }
        });
    }
}
