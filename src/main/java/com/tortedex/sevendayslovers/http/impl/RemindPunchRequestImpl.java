/*
 * Sends a remind_punch request for one cp_id and reports the server's message to requestOnSuccess.
 * Only onSuccess is overridden, so failures are left to HTTPCallback's own handling.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class RemindPunchRequestImpl extends BaseRequestImpl implements IRequestSuccess<String> {
    public void RemindPunch(LifecycleProvider mProvider , String cp_id) {
        params = API.getUserParams();
        params.put("cp_id",cp_id);
        API.buildRequest(params, "remind_punch")
                .execute(new HTTPCallback<JSONArray>(mProvider) {
                    @Override
                    public void onSuccess(JSONArray data, String message) {
                        // The data array is not read; the message alone is the result.
                        requestOnSuccess(message);
                    }
                });

    }
}
