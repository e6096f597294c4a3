/*
 * Fetches the diamond task list from "diamond_task" with only the base parameters. For an
 * object-shaped reply, it delivers a DiamondTaskResult to requestOnSuccess.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.tortedex.sevendayslovers.result.DiamondTaskResult;
import com.trello.rxlifecycle.LifecycleProvider;

/**
 * 钻石任务列表
 */
public abstract class DiamondTaskRequestImpl extends BaseRequestImpl implements IRequestSuccess<DiamondTaskResult> {

    public void DiamondTask(LifecycleProvider mProvider) {

        params = API.getUserParams();
        API.buildRequest(params, "diamond_task").execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object jsonObject, String msg) {

                // Only data whose string form starts with "{" and ends with "}" is parsed. An
                // array reply, for example, produces no success callback at all.
                if ((jsonObject.toString()).startsWith("{")&&(jsonObject.toString()).endsWith("}")){
                    DiamondTaskRequestImpl.this.requestOnSuccess(JSON.parseObject(jsonObject.toString(), DiamondTaskResult.class));
                }
            }

        });
    }

}
