/*
 * Submits a payment for the given cp_id, amount_id and money and reports the outcome as text. On
 * success the server message goes to requestOnSuccess. On failure the error message goes to
 * requestOnError through the callback's single-argument onError. The payload array is never read.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestError;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class PayCommitRequestImpl extends BaseRequestImpl implements IRequestSuccess<String>, IRequestError {

    public void PayCommit(LifecycleProvider mProvider, String cp_id, String amount_id, String money) {
        params = API.getUserParams();
        params.put("cp_id", cp_id, new boolean[0]);
        params.put("amount_id", amount_id, new boolean[0]);
        // money is sent as the caller's string unchanged, and nothing here formats or validates
        // it.
        params.put("money", money, new boolean[0]);
        API.buildRequest(params, "pay_commit")
                .execute(new HTTPCallback<JSONArray>(mProvider) {
                    @Override
                    public void onSuccess(final JSONArray data, String message) {
                        PayCommitRequestImpl.this.requestOnSuccess(message);
                    }

                    @Override
                    public void onError(String message) {
                        // Failure messages reach the subclass only through this override, which
                        // forwards them to its IRequestError hook.
                        PayCommitRequestImpl.this.requestOnError(message);
                    }
                });
    }
}
