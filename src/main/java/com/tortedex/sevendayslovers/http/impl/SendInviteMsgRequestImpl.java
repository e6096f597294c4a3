/*
 * Asks send_invite_msg to send an invite to the given phone number and reports the server message
 * on success. The phone string is sent as given, and the returned array is not read.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class SendInviteMsgRequestImpl extends BaseRequestImpl implements IRequestSuccess<String> {
    /**
     * Failures have no override here, so HTTPCallback keeps them.
     */
    public void SendInviteMsg(LifecycleProvider mProvider, String phone) {
        params = API.getUserParams();
        params.put("phone", phone);
        API.buildRequest(params, "send_invite_msg")
                .execute(new HTTPCallback<JSONArray>(mProvider) {
                    @Override
                    public void onSuccess(JSONArray data, String message) {
                        requestOnSuccess(message);
                    }
                });
    }
}
