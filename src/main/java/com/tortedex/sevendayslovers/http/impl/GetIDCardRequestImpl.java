/*
 * Requests the "get_idcard" endpoint with only the user parameters and delivers the reply as a
 * GetIDCardResult. Because the callback is typed as Object, the reply text must start with { and
 * end with } before it is parsed.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.tortedex.sevendayslovers.result.GetIDCardResult;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class GetIDCardRequestImpl extends BaseRequestImpl implements IRequestSuccess<GetIDCardResult>{


    public void GetIDCard(LifecycleProvider mProvider){
        params = API.getUserParams();
        API.buildRequest(params, "get_idcard").execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object data, String message) {
                // only a JSON object payload is delivered
                if (data.toString().startsWith("{") && data.toString().endsWith("}")){
                    // Anything else, such as an array or a bare string, is dropped without a
                    // success call.
                    requestOnSuccess(JSON.parseObject(data.toString(),GetIDCardResult.class));
                }
            }
        });
    }

}
