/*
 * Pages through the dynamics feed, sending seven filter values with the user parameters, and
 * converts the JSON array reply into Dynamic beans for requestOnSuccess.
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

public abstract class NewDynamicListRequestImpl extends BaseRequestImpl implements IRequestSuccess<List<Dynamic>> {

    /**
     * 动态列表
     */
    public void NewDynamicList(LifecycleProvider mProvider, String page_num, String type, String by_user_id, String t_id, String t_order, String lat, String lng){
        // Every argument is put as given, lat and lng included as strings, and this method does
        // not drop or default any of them.
        params = API.getUserParams();
        params.put("page_num",page_num);
        params.put("type",type);
        params.put("by_user_id",by_user_id);
        params.put("t_id",t_id);
        params.put("t_order",t_order);
        params.put("lat",lat);
        params.put("lng",lng);
        API.buildRequest(params,"new_dynamic_list").execute(new HTTPCallback<JSONArray>(mProvider) {
            @Override
            public void onSuccess(JSONArray data, String message) {
                // An empty array gives an empty list, which is still passed on so the caller can
                // tell that the page is empty.
                List<Dynamic> Dynamic = JSON.parseArray(data.toJSONString(), Dynamic.class);
                requestOnSuccess(Dynamic);
            }
        });
    }
}
