/*
 * Fetches "cp_status_friend" using only the user parameters and binds the JSONObject reply to a
 * CPStatusFriend bean passed to requestOnSuccess.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tortedex.sevendayslovers.bean.CPStatusFriend;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class CPStatusFriendRequestImpl extends BaseRequestImpl implements IRequestSuccess<CPStatusFriend> {

    public void CPStatusFriend(LifecycleProvider mProvider){
        params = API.getUserParams();
        API.buildRequest(params, "cp_status_friend").execute(new HTTPCallback<JSONObject>(mProvider) {
            @Override
            public void onSuccess(JSONObject data, String message) {

                // String.valueOf re-serializes the payload so fastjson can map its keys onto
                // CPStatusFriend properties. Keys with no matching property are skipped.
                CPStatusFriend cpStatusFriend = JSON.parseObject(String.valueOf(data),CPStatusFriend.class);
                requestOnSuccess(cpStatusFriend);
            }
        });
    }
}
