/*
 * Queries "homeindex_cp_status" with the user params and, when the data is a JSON object, delivers
 * it bound to HomeIndexCPStatusResult.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.tortedex.sevendayslovers.result.HomeIndexCPStatusResult;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class HomeIndexCPStatusRequestImpl extends BaseRequestImpl implements IRequestSuccess<HomeIndexCPStatusResult> {

    public void HomeIndexCPStatus(LifecycleProvider mProvider) {


        params = API.getUserParams();

        API.buildRequest(params, "homeindex_cp_status").execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object data, String message) {
                // The brace check is the only guard. If the data is anything else, such as "[]" or
                // a plain string, requestOnSuccess is never called, so a caller must not wait on a
                // result in that case.
                if (data.toString().startsWith("{") && data.toString().endsWith("}")) {
                    requestOnSuccess(JSON.parseObject(data.toString(), HomeIndexCPStatusResult.class));
                }
            }
        });
    }
}
