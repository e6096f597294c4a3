/*
 * Sends a friend application with an accompanying msg to by_user_id through "apply_friend". On
 * success only the server message is handed to requestOnSuccess, and the JSONArray payload is
 * dropped.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class ApplyFriendRequestImpl extends BaseRequestImpl implements IRequestSuccess<String> {

    public void ApplyFriend(LifecycleProvider mProvider,String by_user_id,String msg){
        // params is rebuilt from API.getUserParams on each call before the two fields are added.
        params = API.getUserParams();
        params.put("by_user_id",by_user_id);
        params.put("msg",msg);
        API.buildRequest(params, "apply_friend").execute(new HTTPCallback<JSONArray>(mProvider) {
            @Override
            public void onSuccess(JSONArray data, String message) {
                requestOnSuccess(message);
            }
        });
    }
}
