/*
 * Cancels the user's sign-up by calling "del_sign_up" with only the base parameters from
 * API.getUserParams(); no key beyond those is sent.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

/**
 * 取消报名
 */

public abstract class DelSignUpRequestImpl extends BaseRequestImpl implements IRequestSuccess<String> {
    public void DelSignUp(LifecycleProvider mProvider) {

        params = API.getUserParams();
        API.buildRequest(params, "del_sign_up").execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object jsonObject, String msg) {
                // Whatever data comes back is discarded, and only the message string is forwarded.
                DelSignUpRequestImpl.this.requestOnSuccess(msg);
            }
        });
    }
}
