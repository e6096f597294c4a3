/*
 * Posts a punch card for a ct_id with its day count, image and flag. It then reports the server
 * message to requestOnSuccess or the error message to requestOnError.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestError;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class PunchCardRequestImpl extends BaseRequestImpl implements IRequestSuccess<String>, IRequestError {

    /**
     * All four values are sent as strings, and img goes into the form exactly as the caller
     * supplies it.
     */
    public void PunchCard(LifecycleProvider mProvider, String ct_id, String few_days, String img, String flag) {

        params = API.getUserParams();
        params.put("ct_id", ct_id, new boolean[0]);
        params.put("few_days", few_days, new boolean[0]);
        params.put("img", img, new boolean[0]);
        params.put("flag", flag, new boolean[0]);
        API.buildRequest(params, "punch_card")
                .execute(new HTTPCallback<JSONArray>(mProvider) {
                    @Override
                    public void onSuccess(final JSONArray data, String message) {
                        PunchCardRequestImpl.this.requestOnSuccess(message);
                    }

                    @Override
                    public void onError(String message) {
                        // The error override forwards the failure text so the subclass's
                        // IRequestError hook can react. The JSONArray payload on success is not
                        // read.
                        PunchCardRequestImpl.this.requestOnError(message);
                    }
                });
    }
}
