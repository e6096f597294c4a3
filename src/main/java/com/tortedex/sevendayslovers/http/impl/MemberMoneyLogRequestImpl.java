/*
 * Fetches one page of the user's gold coin log, keyed by page_num, and converts the JSON array
 * reply into MemberMoneyLog beans for requestOnSuccess.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.bean.MemberMoneyLog;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public abstract class MemberMoneyLogRequestImpl extends BaseRequestImpl implements IRequestSuccess<List<MemberMoneyLog>> {

    /**
     * 获取金币记录
     */
    public void MemberMoneyLog(LifecycleProvider mProvider, String page_num){
        params = API.getUserParams();
        // page_num is sent as given, so the caller controls paging and must pass the page it wants
        // next.
        params.put("page_num",page_num);
        API.buildRequest(params,"member_money_log").execute(new HTTPCallback<JSONArray>(mProvider) {
            @Override
            public void onSuccess(JSONArray data, String message) {
                // toJSONString reserializes the array so that parseArray can bind each element to
                // MemberMoneyLog.
                List<MemberMoneyLog> MemberMoneyLog = JSON.parseArray(data.toJSONString(), MemberMoneyLog.class);
                requestOnSuccess(MemberMoneyLog);
            }
        });
    }
}
