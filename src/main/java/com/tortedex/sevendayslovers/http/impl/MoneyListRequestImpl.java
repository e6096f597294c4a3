/*
 * Requests the list of gold coin amounts for a given type and delivers the JSON array reply as
 * MoneyList beans through requestOnSuccess.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.bean.MoneyList;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public abstract class MoneyListRequestImpl extends BaseRequestImpl implements IRequestSuccess<List<MoneyList>> {

    /**
     * 金币金额列表
     */
    public void MoneyList(LifecycleProvider mProvider, int type){
        params = API.getUserParams();
        // type is the only int argument among these requests, and it is put into params as a
        // number rather than converted to a string here.
        params.put("type",type);
        API.buildRequest(params,"money_list").execute(new HTTPCallback<JSONArray>(mProvider) {
            @Override
            public void onSuccess(JSONArray data, String message) {
                List<MoneyList> MoneyList = JSON.parseArray(data.toJSONString(), MoneyList.class);
                requestOnSuccess(MoneyList);
            }
        });
    }
}
