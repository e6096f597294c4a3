/*
 * Requests a page of feed entries from the "dynamic_list" endpoint and delivers them as a list of
 * Dynamic beans. Both overloads follow the same path. Each starts from API.getUserParams() and
 * adds its query keys, then builds and executes the request with an HTTPCallback bound to the
 * given lifecycle provider. The JSON array reply is then parsed and passed to requestOnSuccess.
 * The longer overload only adds t_id and t_order to the same endpoint.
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

/**
 * Declared abstract, so it is used through a subclass, and results arrive through the
 * IRequestSuccess callback requestOnSuccess.
 */
public abstract class DynamicListRequestImpl extends BaseRequestImpl implements IRequestSuccess<List<Dynamic>> {

    /**
     * 最新动态  热门动态
     * @param mProvider
     * @param type  类型
     * @param by_user_id
     * @param page_num
     */
    public void DynamicList(LifecycleProvider mProvider,
                            String type,
                            String by_user_id,
                            String page_num){
        // Reassigns the inherited params field on each call, and the keys below are added on top
        // of what API.getUserParams() returns.
        params = API.getUserParams();
        params.put("type", type);
        params.put("by_user_id", by_user_id);
        params.put("page_num", page_num);
        API.buildRequest(params, "dynamic_list").execute(new HTTPCallback<JSONArray>(mProvider) {
            @Override
            public void onSuccess(JSONArray data, String message) {
                // The array is written back out as JSON text and parsed by fastjson into Dynamic
                // objects, one per array element, in the order the server sent them.
                List<Dynamic> dynamicList = JSON.parseArray(String.valueOf(data), Dynamic.class);
                requestOnSuccess(dynamicList);
            }
        });
    }

    /**
     * 最新动态  热门动态
     * @param mProvider
     * @param type  类型
     * @param by_user_id
     * @param t_id
     * @param t_order
     * @param page_num
     */
    public void DynamicList(LifecycleProvider mProvider,
                            String type,
                            String by_user_id,
                            String t_id,
                            String t_order,
                            String page_num){
        params = API.getUserParams();
        params.put("type", type);
        params.put("by_user_id", by_user_id);
        params.put("t_id", t_id);
        params.put("t_order", t_order);
        params.put("page_num", page_num);
        API.buildRequest(params, "dynamic_list").execute(new HTTPCallback<JSONArray>(mProvider) {
            @Override
            public void onSuccess(JSONArray data, String message) {
                List<Dynamic> dynamicList = JSON.parseArray(String.valueOf(data), Dynamic.class);
                requestOnSuccess(dynamicList);
            }
        });
    }


}
