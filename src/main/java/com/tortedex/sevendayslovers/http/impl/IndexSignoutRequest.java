/*
 * Calls API.INDEXSIGNOUT and reports only the server's message through requestOnSuccess. Its
 * method shares the name IndexSignoutMsg with IndexSignoutMsgRequest, but it hits a different
 * endpoint and returns plain text.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class IndexSignoutRequest implements IRequestSuccess<String> {

    public void IndexSignoutMsg(LifecycleProvider mProvider) {
        HttpParams params = API.getUserParams();

        API.buildRequest(params, API.INDEXSIGNOUT).execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object data, String message) {
                // The data is ignored; the message string is the whole result.
                requestOnSuccess(message);
            }
        });
    }
}
