/*
 * Fetches a sign-out message from API.INDEXSIGNOUT_MSG and delivers it as an
 * IndexSignoutMsgResult, but only when the data is object-shaped. The params are built locally
 * because there is no base class.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.tortedex.sevendayslovers.result.IndexSignoutMsgResult;
import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class IndexSignoutMsgRequest implements IRequestSuccess<IndexSignoutMsgResult> {

    public void IndexSignoutMsg(LifecycleProvider mProvider) {
        HttpParams params = API.getUserParams();

        API.buildRequest(params, API.INDEXSIGNOUT_MSG).execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object data, String message) {
                if (data.toString().startsWith("{") && data.toString().endsWith("}")) {
                    // The brace test gates delivery. For example, data "[]" or a plain string
                    // skips requestOnSuccess entirely.
                    requestOnSuccess(JSON.parseObject(data.toString(), IndexSignoutMsgResult.class));
                }
            }
        });
    }
}
