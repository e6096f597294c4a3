/*
 * Loads one page of the attention list for by_user_id through "attention_list". Each element of
 * the JSONArray reply is mapped onto an AttentionList bean, and the resulting list is delivered
 * through requestOnSuccess.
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

public abstract class AttentionListRequestImpl extends BaseRequestImpl implements IRequestSuccess<List<AttentionList>> {

    public void AttentionList(LifecycleProvider mProvider, String by_user_id,int page_num){
        params = API.getUserParams();
        params.put("by_user_id",by_user_id);
        params.put("page_num",page_num);
        API.buildRequest(params, "attention_list").execute(new HTTPCallback<JSONArray>(mProvider) {
            @Override
            public void onSuccess(JSONArray data, String message) {
                // The array is serialized with toJSONString and reparsed by JSON.parseArray so
                // that each element binds to AttentionList. An empty array gives an empty list.
                List<AttentionList>  attentionListList = JSON.parseArray(data.toJSONString(),AttentionList.class);
                requestOnSuccess(attentionListList);
            }
        });


    }
}
