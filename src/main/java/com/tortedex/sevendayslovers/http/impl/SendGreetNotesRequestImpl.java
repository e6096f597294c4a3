/*
 * Sends greet notes to the user given by by_user_id through send_greet_notes and passes the
 * server's message to requestOnSuccess. The returned array is ignored, and there is no error
 * override.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class SendGreetNotesRequestImpl extends BaseRequestImpl implements IRequestSuccess<String> {
    /**
     * Adds only by_user_id to the user parameters.
     */
    public void SendGreetNotes(LifecycleProvider mProvider,String by_user_id) {
        params = API.getUserParams();
        params.put("by_user_id",by_user_id);
        API.buildRequest(params, "send_greet_notes")
                .execute(new HTTPCallback<JSONArray>(mProvider) {
                    @Override
                    public void onSuccess(JSONArray data, String message) {
                        requestOnSuccess(message);
                    }
                });
    }
}
