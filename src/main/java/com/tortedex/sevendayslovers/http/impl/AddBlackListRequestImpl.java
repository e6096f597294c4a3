/*
 * Sends the "add_blacklist" request for one target user and, on success, hands the server's
 * message string to requestOnSuccess while ignoring the JSONArray payload. The class stays
 * abstract, so a subclass must supply requestOnSuccess from IRequestSuccess<String>.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class AddBlackListRequestImpl extends BaseRequestImpl implements IRequestSuccess<String> {

    public void AddBlackList(LifecycleProvider mProvider, String by_user_id){
        // params is rebuilt from API.getUserParams before the target id is added to it.
        params = API.getUserParams();
        params.put("by_user_id",by_user_id);
        API.buildRequest(params, "add_blacklist").execute(new HTTPCallback<JSONArray>(mProvider) {
            @Override
            public void onSuccess(JSONArray data, String message) {
                requestOnSuccess(message);
            }
        });
    }
}
