/*
 * Loads one page of a user's fans from the "fan_list" endpoint and delivers the JSON array reply
 * as AttentionList beans through requestOnSuccess. The user parameters plus by_user_id and
 * page_num form the request, which runs under an HTTPCallback bound to the lifecycle provider.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.bean.AttentionList;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public abstract class FanListRequestImpl extends BaseRequestImpl implements IRequestSuccess<List<AttentionList>> {

    public void FanList(LifecycleProvider mProvider,
                        String  by_user_id,
                        int page_num) {

        params = API.getUserParams();
        params.put("by_user_id", by_user_id);
        // Unlike the string page numbers taken by the other list requests here, page_num goes into
        // params as an int.
        params.put("page_num", page_num);
        API.buildRequest(params, "fan_list").execute(new HTTPCallback<JSONArray>(mProvider) {
            @Override
            public void onSuccess(JSONArray data, String message) {
                List<AttentionList>  attentionListList = JSON.parseArray(data.toJSONString(), AttentionList.class);
                requestOnSuccess(attentionListList);
            }
        });
    }








}
