/*
 * Sends the "attention" request for by_user_id with an int type and forwards only the server
 * message to requestOnSuccess.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class AttentionRequestImpl extends BaseRequestImpl implements IRequestSuccess<String> {

    public void Attention(LifecycleProvider mProvider, String by_user_id,int type){
        params = API.getUserParams();
        params.put("by_user_id",by_user_id);
        params.put("type",type);
        // The callback is typed String here rather than JSONArray, but data is never read in
        // either case.
        API.buildRequest(params, "attention").execute(new HTTPCallback<String>(mProvider) {
            @Override
            public void onSuccess(String data, String message) {
                requestOnSuccess(message);
            }
        });
    }
}
