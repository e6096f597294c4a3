/*
 * Sends by_user_id and type to the remove_cp endpoint and reports the server message on success.
 * The callback is typed as Object, so data of any shape is accepted and ignored. Only onSuccess is
 * overridden.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class RemoveCpRequestImpl extends BaseRequestImpl implements IRequestSuccess<String> {
    public void RemoveCp(LifecycleProvider mProvider,String by_user_id,String type) {
        params = API.getUserParams();
        params.put("by_user_id",by_user_id);
        params.put("type",type);
        API.buildRequest(params, "remove_cp")
                .execute(new HTTPCallback<Object>(mProvider) {
                    @Override
                    public void onSuccess(Object data, String message) {
                        requestOnSuccess(message);
                    }
                });
    }
}
