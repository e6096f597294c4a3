/*
 * Sends an online-remind request about another user and reports the server message string, not the
 * payload, to requestOnSuccess.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class OnlineRemindRequestImpl extends BaseRequestImpl implements IRequestSuccess<String> {
    /**
     * type is sent as an int and by_user_id as a string, both added on top of the user parameters.
     */
    public void OnlineRemind(LifecycleProvider mProvider, int type,String by_user_id) {
        params = API.getUserParams();
        params.put("type",type, new boolean[0]);
        params.put("by_user_id", by_user_id, new boolean[0]);
        API.buildRequest(params, "online_remind").execute(new HTTPCallback<JSONArray>(mProvider) {
            @Override
            public void onSuccess(JSONArray data, String message) {
                // The JSONArray payload is ignored, and only the message text reaches the
                // subclass.
                OnlineRemindRequestImpl.this.requestOnSuccess(message);
            }
        });
    }
}
