/*
 * Marks friend views as read through set_read_friend, sending only the base user parameters, and
 * reports success by passing the server message to requestOnSuccess.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

/**
 * 好友查看置为已读
 */
public abstract class SetReadFriendRequestImpl extends BaseRequestImpl implements IRequestSuccess<String> {

    public void SetReadFriend(LifecycleProvider mProvider) {
        params = API.getUserParams();

        API.buildRequest(params, "set_read_friend")
                .execute(new HTTPCallback<JSONArray>(mProvider) {
                    // The JSONArray payload is ignored and only the message reaches the subclass;
                    // onError is not overridden here, so failures are left to HTTPCallback's own
                    // onError.
                    @Override
                    public void onSuccess(JSONArray data, String message) {
                        requestOnSuccess(message);
                    }
                });
    }

}
