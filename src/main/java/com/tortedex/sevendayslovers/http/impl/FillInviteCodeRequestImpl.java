/*
 * Submits an invite code to the "fill_invite_code" endpoint and reports the result as text. On
 * success requestOnSuccess gets the server message, and the JSON array payload is not read. On
 * failure requestOnError gets the error message.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestError;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class FillInviteCodeRequestImpl extends BaseRequestImpl implements IRequestSuccess<String>, IRequestError{

    /**
     * 填写邀请码
     * @param mProvider
     * @param invite_code
     */
    public void FillInviteCode(LifecycleProvider mProvider,
                               String invite_code){
        params = API.getUserParams();
        // invite_code is sent as given, and no empty or format check is made before the request.
        params.put("invite_code", invite_code);
        API.buildRequest(params, "fill_invite_code").execute(new HTTPCallback<JSONArray>(mProvider) {
            @Override
            public void onSuccess(JSONArray data, String message){
                requestOnSuccess(message);
            }

            @Override
            public void onError(String message) {
                requestOnError(message);
            }
        });
    }


}
