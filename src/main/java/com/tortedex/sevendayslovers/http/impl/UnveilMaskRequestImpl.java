/*
 * Sends unveil_mask for the user given by by_user_id, and reports success by passing the server
 * message to requestOnSuccess.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

/**
 * 脱面
 */
public abstract class UnveilMaskRequestImpl extends BaseRequestImpl implements IRequestSuccess<String> {

    public void UnveilMask(LifecycleProvider mProvider, String by_user_id) {
        params = API.getUserParams();
        params.put("by_user_id", by_user_id);

        API.buildRequest(params, "unveil_mask")
                .execute(new HTTPCallback<Object>(mProvider) {
                    // The Object payload is never read, and onError is not overridden, so only the
                    // success path reaches the subclass.
                    @Override
                    public void onSuccess(Object data, String message) {
                        requestOnSuccess(message);
                    }
                });
    }

}
