/*
 * Requests the "get_ph" endpoint with only the user parameters and delivers the reply as a
 * GetPHResult. The Object-typed callback checks the text form of the reply for surrounding braces
 * and parses it only then.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.tortedex.sevendayslovers.result.GetPHResult;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class GetPHRequestImpl extends BaseRequestImpl implements IRequestSuccess<GetPHResult> {


    public void GetPH(LifecycleProvider mProvider){
        params = API.getUserParams();
        API.buildRequest(params, "get_ph").execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object data, String message) {
                // only a JSON object payload is delivered
                if (data.toString().startsWith("{") && data.toString().endsWith("}")){
                    // The brace test runs on the raw text, so a reply like " {}" with leading
                    // whitespace fails it and is never delivered.
                    requestOnSuccess(JSON.parseObject(data.toString(),GetPHResult.class));
                }
            }
        });
    }

}
