/*
 * Sends the sign_up call with only the base user parameters and, on success, passes the server
 * message to requestOnSuccess.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

/**
 * sign_up 请求
 */
public abstract class SignUpRequestImpl extends BaseRequestImpl implements IRequestSuccess<String> {

    public void SignUp(LifecycleProvider mProvider) {
        params = API.getUserParams();

        API.buildRequest(params, "sign_up")
                .execute(new HTTPCallback<Object>(mProvider) {
                    // The data is typed as Object because the shape of the reply is never used;
                    // any payload type is accepted and then discarded.
                    @Override
                    public void onSuccess(Object data, String message) {
                        requestOnSuccess(message);
                    }
                });
    }

}
