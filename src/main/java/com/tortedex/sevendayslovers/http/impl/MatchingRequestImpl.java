/*
 * Sends the matching request with only the user parameters, and turns an object-shaped reply into
 * a MatchingResult for requestOnSuccess.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.tortedex.sevendayslovers.result.MatchingResult;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class MatchingRequestImpl extends BaseRequestImpl implements IRequestSuccess<MatchingResult> {

    /**
     * 寻找小伙伴
     */
    public void Matching(LifecycleProvider mProvider){
        params = API.getUserParams();
        API.buildRequest(params,"matching").execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object data, String message) {
                // The check relies on the text form of data: {...} passes, while an array reply
                // like [] is dropped without any callback instead of being parsed.
                if(data.toString().startsWith("{") && data.toString().endsWith("}")){
                    MatchingResult MatchingResult = JSON.parseObject(data.toString(), MatchingResult.class);
                    requestOnSuccess(MatchingResult);
                }
            }
        });
    }
}
