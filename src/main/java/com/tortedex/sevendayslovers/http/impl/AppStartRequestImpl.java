/*
 * Sends the "app_start" request, which carries only the user parameters, and delivers the
 * JSONObject reply as an AppStart bean. Failures arrive on two paths: the message-only onError and
 * the okhttp Call/Response/Exception onError. Both paths end in requestOnError, which is declared
 * below.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tortedex.sevendayslovers.bean.AppStart;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AppStartRequestImpl extends BaseRequestImpl implements IRequestSuccess<AppStart> {

    public void AppStart(LifecycleProvider mProvider){
        params = API.getUserParams();
        API.buildRequest(params, "app_start").execute(new HTTPCallback<JSONObject>(mProvider) {
            @Override
            public void onSuccess(JSONObject data, String message) {

                AppStart appStart = JSON.parseObject(String.valueOf(data),AppStart.class);
                requestOnSuccess(appStart);
            }

            @Override
            public void onError(String message) {
                requestOnError(message);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The base implementation runs first, so it stays in the chain before the message
                // is forwarded.
                super.onError(call, response, e);
                // The exception's message is passed on unchanged. It may be null for an exception
                // created without a message.
                requestOnError(e.getMessage());
            }
        });


    }

    /**
     * A failed request (server error code or network failure); empty unless overridden.
     */
    public void requestOnError(String message) {
    }
}
