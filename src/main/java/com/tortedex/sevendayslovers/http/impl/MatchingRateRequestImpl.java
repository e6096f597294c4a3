/*
 * Requests the current user's matching rate and hands one MatchingRateResult to requestOnSuccess.
 * The untyped payload is parsed only when its text looks like a JSON object.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.tortedex.sevendayslovers.result.MatchingRateResult;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class MatchingRateRequestImpl extends BaseRequestImpl implements IRequestSuccess<MatchingRateResult> {

    /**
     * 匹配度
     */
    public void MatchingRate(LifecycleProvider mProvider){
        params = API.getUserParams();
        API.buildRequest(params,"matching_rate").execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object data, String message) {
                // A payload such as [] or a bare string fails the brace test, so the method ends
                // without calling requestOnSuccess and the caller receives nothing.
                if(data.toString().startsWith("{") && data.toString().endsWith("}")){
                    MatchingRateResult MatchingRateResult = JSON.parseObject(data.toString(), MatchingRateResult.class);
                    requestOnSuccess(MatchingRateResult);
                }
            }
        });
    }
}
