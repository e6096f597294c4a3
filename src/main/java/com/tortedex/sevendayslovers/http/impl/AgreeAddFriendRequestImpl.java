/*
 * Answers a friend request from by_user_id through "agree_add_friend", sending type exactly as
 * given. Only the server message is passed to requestOnSuccess.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class AgreeAddFriendRequestImpl extends BaseRequestImpl implements IRequestSuccess<String>{

    public void AgreeAddFriend(LifecycleProvider mProvider,String by_user_id,String type){
        params = API.getUserParams();
        params.put("by_user_id",by_user_id);
        params.put("type",type);
        // The JSONArray payload is ignored. The caller sees the outcome as the message text alone
        // and learns nothing else from the response.
        API.buildRequest(params, "agree_add_friend").execute(new HTTPCallback<JSONArray>(mProvider) {
            @Override
            public void onSuccess(JSONArray data, String message) {
                requestOnSuccess(message);
            }
        });
    }
}
