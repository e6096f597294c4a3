/*
 * Requests today_privilege_num with the base user parameters and binds the JSON object reply to a
 * TodayPrivilegeNum bean. That bean is passed to requestOnSuccess, and the server message is not
 * forwarded.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tortedex.sevendayslovers.bean.TodayPrivilegeNum;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

/**
 * 一些特权的数量
 */
public abstract class TodayPrivilegeNumRequestImpl extends BaseRequestImpl implements IRequestSuccess<TodayPrivilegeNum> {

    public void TodayPrivilegeNum(LifecycleProvider mProvider) {
        params = API.getUserParams();

        API.buildRequest(params, "today_privilege_num")
                .execute(new HTTPCallback<JSONObject>(mProvider) {
                    @Override
                    public void onSuccess(JSONObject data, String message) {

                        // The object is serialised with String.valueOf and parsed again, so that
                        // fastjson maps its fields onto the bean's properties by name.
                        TodayPrivilegeNum todayPrivilegeNum = JSON.parseObject(String.valueOf(data), TodayPrivilegeNum.class);
                        requestOnSuccess(todayPrivilegeNum);
                    }
                });
    }

}
