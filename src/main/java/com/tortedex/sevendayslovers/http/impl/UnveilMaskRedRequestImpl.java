/*
 * Polls unveil_mask_red with the base user parameters and, when the reply is a JSON object, binds
 * it to UnveilMaskRedResult for requestOnSuccess.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.tortedex.sevendayslovers.result.UnveilMaskRedResult;
import com.trello.rxlifecycle.LifecycleProvider;

/**
 * 脱面红点
 */
public abstract class UnveilMaskRedRequestImpl extends BaseRequestImpl implements IRequestSuccess<UnveilMaskRedResult> {

    public void UnveilMaskRed(LifecycleProvider mProvider) {
        params = API.getUserParams();

        API.buildRequest(params, "unveil_mask_red")
                .execute(new HTTPCallback<Object>(mProvider) {
                    @Override
                    public void onSuccess(Object data, String message) {

                        // The data arrives as a plain Object, so its toString is checked for
                        // surrounding braces before parsing; a reply such as an empty array "[]"
                        // fails this test, and then no callback is made.
                        if (data.toString().startsWith("{") && data.toString().endsWith("}")) {
                            UnveilMaskRedResult unveilMaskRedResult = JSON.parseObject(data.toString(), UnveilMaskRedResult.class);
                            requestOnSuccess(unveilMaskRedResult);
                        }
                    }
                });
    }

}
