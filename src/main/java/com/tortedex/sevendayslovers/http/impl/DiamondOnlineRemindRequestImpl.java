/*
 * Sends an online-remind request for the user given by by_user_id to "diamond_online_remind" and
 * passes the server's message to requestOnSuccess.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

/**
 * 钻石在线提醒
 */
public abstract class DiamondOnlineRemindRequestImpl extends BaseRequestImpl implements IRequestSuccess<String> {

    public void DiamondOnlineRemind(LifecycleProvider mProvider, String by_user_id) {

        params = API.getUserParams();
        params.put("by_user_id", by_user_id);
        API.buildRequest(params, "diamond_online_remind").execute(new HTTPCallback<Object>(mProvider) {

            @Override
            public void onSuccess(Object jsonObject, String msg) {

                // The returned data is not inspected, so every successful response, whatever its
                // shape, is reported the same way.
                DiamondOnlineRemindRequestImpl.this.requestOnSuccess(msg);
            }


        });
    }
}
