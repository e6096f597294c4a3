/*
 * Sends a yx_user_id to update_yx_user and, unlike the message-only requests, hands the String
 * data payload to requestOnSuccess.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

/**
 * 更新yx用户id
 */
public abstract class UpdataYxUserRequestImpl extends BaseRequestImpl implements IRequestSuccess<String> {

    public void UpdataYxUser(LifecycleProvider mProvider, String yx_user_id) {
        params = API.getUserParams();
        params.put("yx_user_id", yx_user_id);

        API.buildRequest(params, "update_yx_user")
                .execute(new HTTPCallback<String>(mProvider) {
                    // The callback is typed String, so the reply data is received as text and
                    // passed on without parsing; the message is ignored.
                    @Override
                    public void onSuccess(String data, String message) {

                        requestOnSuccess(data);
                    }
                });
    }

}
