/*
 * Fetches one page of activity reminders from the "dynamic_remind" endpoint and delivers them as a
 * list of DynamicRemind beans. The request carries the user parameters plus page_num and runs
 * under an HTTPCallback tied to the given lifecycle provider. Its JSON array reply is parsed
 * element by element before requestOnSuccess receives it.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.bean.DynamicRemind;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public abstract class DynamicRemindListRequestImpl extends BaseRequestImpl implements IRequestSuccess<List<DynamicRemind>> {

    /**
     * 动态消息列表
     * @param mProvider
     * @param page_num
     */
    public void DynamicRemindList(LifecycleProvider mProvider,
                                  String page_num){
        params = API.getUserParams();
        // page_num is sent exactly as the caller's string, and no range or format check is made
        // here.
        params.put("page_num", page_num);
        API.buildRequest(params, "dynamic_remind").execute(new HTTPCallback<JSONArray>(mProvider) {
            @Override
            public void onSuccess(JSONArray data, String message) {
                List<DynamicRemind> dynamicRemindList = JSON.parseArray(String.valueOf(data), DynamicRemind.class);
                requestOnSuccess(dynamicRemindList);
            }
        });
    }


}
