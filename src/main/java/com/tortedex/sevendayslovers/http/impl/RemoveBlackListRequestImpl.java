/*
 * Asks the remove_blacklist endpoint to drop the user given by by_user_id and passes the server
 * message to requestOnSuccess. mProvider goes to HTTPCallback. With no onError override here,
 * errors stay with HTTPCallback.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class RemoveBlackListRequestImpl extends BaseRequestImpl implements IRequestSuccess<String> {
    public void RemoveBlackList(LifecycleProvider mProvider,String by_user_id) {
        params = API.getUserParams();
        params.put("by_user_id",by_user_id);
        API.buildRequest(params, "remove_blacklist")
                .execute(new HTTPCallback<JSONArray>(mProvider) {
                    @Override
                    public void onSuccess(JSONArray data, String message) {
                        // Returned data is discarded.
                        requestOnSuccess(message);
                    }
                });
    }
}
