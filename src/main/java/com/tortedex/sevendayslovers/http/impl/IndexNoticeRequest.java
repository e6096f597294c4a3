/*
 * Fetches the index notice from API.INDEXNOTICE and delivers it as an IndexNoticeResult when the
 * data is a JSON object. The class does not extend BaseRequestImpl and builds its params locally.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.tortedex.sevendayslovers.result.IndexNoticeResult;
import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class IndexNoticeRequest implements IRequestSuccess<IndexNoticeResult> {

    public void IndexNotice(LifecycleProvider mProvider) {
        // This is a local variable, not a shared field, so overlapping calls on one instance each
        // build their own params.
        HttpParams params = API.getUserParams();

        API.buildRequest(params, API.INDEXNOTICE).execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object data, String message) {
                // Data that is not wrapped in braces, such as "[]", results in no callback.
                if (data.toString().startsWith("{") && data.toString().endsWith("}")) {
                    requestOnSuccess(JSON.parseObject(data.toString(), IndexNoticeResult.class));
                }
            }
        });
    }
}
