/*
 * Loads the diamond transaction details from "diamond_list" using only the base parameters, and
 * delivers them as a DiamondListResult, with failures redirected into the callback's error path.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.tortedex.sevendayslovers.result.DiamondListResult;
import com.trello.rxlifecycle.LifecycleProvider;

/**
 * 钻石明细
 */
public abstract class DiamondListRequestImpl extends BaseRequestImpl implements IRequestSuccess<DiamondListResult> {

    public void DiamondList(LifecycleProvider mProvider) {

        params = API.getUserParams();
        API.buildRequest(params, "diamond_list").execute(new HTTPCallback<JSONObject>(mProvider) {
            @Override
            public void onSuccess(JSONObject data , String msg) {
                // A parse failure, or an exception thrown inside requestOnSuccess, is printed and
                // passed to the callback's error handling.
                try {
                    // data is written back to JSON text and parsed into the typed result. A null
                    // data value would throw here and so also end up in the catch.
                    DiamondListRequestImpl.this.requestOnSuccess(JSON.parseObject(data.toJSONString(), DiamondListResult.class));
                } catch (Exception e) {
                    e.printStackTrace();
                    // Both message arguments are null, so the exception is the only error detail
                    // passed on.
                    onError(null, null, e);
                }
            }

        });
    }

}
