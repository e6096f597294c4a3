/*
 * Loads one post's details by d_id from "dynamic_details" and parses them into a Dynamic for
 * requestOnSuccess. Any error message is forwarded to requestOnError.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tortedex.sevendayslovers.bean.Dynamic;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestError;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class DynamicDetailsRequestImpl extends BaseRequestImpl implements IRequestSuccess<Dynamic>, IRequestError {
    public void DynamicDetails(LifecycleProvider mProvider, String d_id) {

        params = API.getUserParams();
        params.put("d_id", d_id);
        API.buildRequest(params,"dynamic_details").execute(new HTTPCallback<JSONObject>(mProvider) {

            @Override
            public void onSuccess(JSONObject jsonObject, String msg) {
                // String.valueOf gives the JSON text of the object, which fastjson then binds into
                // Dynamic.
                Dynamic dynamic = JSON.parseObject(String.valueOf(jsonObject), Dynamic.class);
                DynamicDetailsRequestImpl.this.requestOnSuccess(dynamic);

            }


            // Overriding this onError passes the failure text on through IRequestError, so the
            // caller can react to failed loads as well as successful ones.
            @Override
            public void onError(String message) {

                DynamicDetailsRequestImpl.this.requestOnError(message);
            }
        });
    }

}
