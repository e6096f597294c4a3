/*
 * Queries the online status of the user given by by_user_id through "diamond_online_status". When
 * the reply is object-shaped text, it is delivered parsed as a DiamondOnlineStatusResult.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.tortedex.sevendayslovers.result.DiamondOnlineStatusResult;
import com.trello.rxlifecycle.LifecycleProvider;

/**
 * 查询在线状态
 */
public abstract class DiamondOnlineStatusRequestImpl extends BaseRequestImpl implements IRequestSuccess<DiamondOnlineStatusResult> {

    public void DiamondOnlineStatus(LifecycleProvider mProvider, String by_user_id) {
        params = API.getUserParams();
        params.put("by_user_id", by_user_id);
        API.buildRequest(params, "diamond_online_status").execute(new HTTPCallback<Object>(mProvider) {

            @Override
            public void onSuccess(Object jsonObject, String msg) {
                // The text is checked only by its first and last characters. A reply such as "[]"
                // or a plain string is dropped, and requestOnSuccess is never called for it.
                if ((jsonObject.toString()).startsWith("{")&&(jsonObject.toString()).endsWith("}")){
                    DiamondOnlineStatusRequestImpl.this.requestOnSuccess(JSON.parseObject(jsonObject.toString(), DiamondOnlineStatusResult.class));
                }
            }
        });
    }
}
