/*
 * Requests "cp_task_info" for the given few_days value and binds the JSONObject reply to a
 * CPTaskInfo bean for requestOnSuccess. Callers invoke UserTaskInfo, whose name differs from both
 * the class and the endpoint it hits.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tortedex.sevendayslovers.bean.CPTaskInfo;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class CPTaskInfoRequestImpl extends BaseRequestImpl implements IRequestSuccess<CPTaskInfo>{


    public void UserTaskInfo(LifecycleProvider mProvider,String few_days){
        params = API.getUserParams();
        // few_days arrives as a string, for example "3", and is put unchanged.
        params.put("few_days",few_days);
        API.buildRequest(params,"cp_task_info").execute(new HTTPCallback<JSONObject>(mProvider) {
            @Override
            public void onSuccess(JSONObject data, String message) {
                // The payload is turned back into JSON text and parsed into CPTaskInfo before
                // delivery.
                CPTaskInfo cpTaskInfo = JSON.parseObject(String.valueOf(data),CPTaskInfo.class);
                requestOnSuccess(cpTaskInfo);
            }
        });
    }
}
