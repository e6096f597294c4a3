/*
 * Sends a "hide_user" request for by_user_id and reports only the server's message string through
 * requestOnSuccess. The response data is ignored.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class HideUserRequestImpl extends BaseRequestImpl implements IRequestSuccess<String> {

    public  void HideUser(LifecycleProvider mProvider, String by_user_id){
        params = API.getUserParams();
        params.put("by_user_id", by_user_id);

        API.buildRequest(params, "hide_user").execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object data, String message) {
                // The data is typed Object because it is never read; the message text alone is the
                // result.
                requestOnSuccess(message);
            }
        });
    }
}
