/*
 * Pages through another member's dynamics, sending them as strings alongside the user parameters:
 * by_user_id selects the member and page_num selects the page. The JSON array reply becomes a list
 * of Dynamic beans for requestOnSuccess.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.bean.Dynamic;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public abstract class MemberDynamicListRequestImpl extends BaseRequestImpl implements IRequestSuccess<List<Dynamic>> {

    /**
     * 查看他人动态列表
     */
    public void MemberDynamicList(LifecycleProvider mProvider, String by_user_id, String page_num){
        params = API.getUserParams();
        params.put("by_user_id",by_user_id);
        params.put("page_num",page_num);
        API.buildRequest(params,"member_dynamic_list").execute(new HTTPCallback<JSONArray>(mProvider) {
            @Override
            public void onSuccess(JSONArray data, String message) {
                // Each array element is bound to one Dynamic, and an empty array yields an empty
                // list, which is still delivered.
                List<Dynamic> dynamicList = JSON.parseArray(String.valueOf(data), Dynamic.class);
                requestOnSuccess(dynamicList);
            }
        });
    }
}
