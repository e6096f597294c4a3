/*
 * Fetches chat content for a user by posting type, contact_type and by_user_id, together with the
 * base parameters from API.getUserParams(), to the "chaotic_dry" endpoint. A ChaoticDryResult is
 * handed to requestOnSuccess only when the returned data is object-shaped text.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.tortedex.sevendayslovers.result.ChaoticDryResult;
import com.trello.rxlifecycle.LifecycleProvider;

/**
 * 找乱七八糟 聊天内容
 */
public abstract class ChaoticDryRequestImpl extends BaseRequestImpl implements IRequestSuccess<ChaoticDryResult> {

    public void ChaoticDry(LifecycleProvider mProvider, String type ,String contact_type,String by_user_id) {

        params = API.getUserParams();
        params.put("type", type);
        params.put("contact_type", contact_type);
        params.put("by_user_id", by_user_id);
        API.buildRequest(params, "chaotic_dry").execute(new HTTPCallback<Object>(mProvider) {

            @Override
            public void onSuccess(Object jsonObject, String msg) {
                // Anything that does not both start with "{" and end with "}", such as a data
                // value of "[]", is dropped without calling requestOnSuccess.
                if ((jsonObject.toString()).startsWith("{")&&(jsonObject.toString()).endsWith("}")){
                    ChaoticDryRequestImpl.this.requestOnSuccess(JSON.parseObject(jsonObject.toString(), ChaoticDryResult.class));
                }
            }
        });
    }
}
