/*
 * Requests a code for the given phone number from send_phone_code. Like the dynamic-posting
 * requests, it also implements IRequestError, so both outcomes come back to the receiver. On
 * success the server message goes to requestOnSuccess; on failure the error message goes to
 * requestOnError.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestError;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class SendPhoneCodeRequestImpl extends BaseRequestImpl implements IRequestSuccess<String>, IRequestError {
    public void SendPhoneCode(LifecycleProvider mProvider, String phone) {
        params = API.getUserParams();
        params.put("phone", phone);
        API.buildRequest(params, "send_phone_code")
                .execute(new HTTPCallback<JSONArray>(mProvider) {
                    @Override
                    public void onSuccess(JSONArray data, String message) {
                        // The reply array is not used; only the message is reported.
                        requestOnSuccess(message);
                    }

                    @Override
                    public void onError(String message) {
                        requestOnError(message);
                    }
                });
    }
}
