/*
 * Requests the "get_edu" endpoint with only the user parameters and delivers the reply as a
 * GetEduResult. The callback accepts any payload type, so the reply text is checked for
 * surrounding braces before fastjson parses it.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.tortedex.sevendayslovers.result.GetEduResult;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class GetEduRequestImpl extends BaseRequestImpl implements IRequestSuccess<GetEduResult> {


    public void GetEdu(LifecycleProvider mProvider){
        params = API.getUserParams();
        API.buildRequest(params, "get_edu").execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object data, String message) {
                // only a JSON object payload is delivered
                if (data.toString().startsWith("{") && data.toString().endsWith("}")){
                    // A reply like "[]" or a plain message string never reaches this line, which
                    // leaves requestOnSuccess uncalled.
                    requestOnSuccess(JSON.parseObject(data.toString(),GetEduResult.class));
                }
            }
        });
    }
}
