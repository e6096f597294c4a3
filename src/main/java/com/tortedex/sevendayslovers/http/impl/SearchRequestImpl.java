/*
 * Runs a query on the search endpoint with the given key, type and page_num and returns the
 * matches as MemberDetails beans through requestOnSuccess. All three values are sent as the caller
 * gave them, and only success is handled in this class.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public abstract class SearchRequestImpl extends BaseRequestImpl implements IRequestSuccess<List<MemberDetails>> {
    public void Search(LifecycleProvider mProvider, String key , String type,String page_num) {
        params = API.getUserParams();
        params.put("key",key);
        params.put("type",type);
        params.put("page_num",page_num);
        API.buildRequest(params, "search")
                .execute(new HTTPCallback<JSONArray>(mProvider) {
                    @Override
                    public void onSuccess(JSONArray data, String message) {
                        // Each element of the array becomes one MemberDetails, in the order the
                        // server returned them.
                        List<MemberDetails> memberDetailsList = JSON.parseArray(String.valueOf(data),MemberDetails.class);
                        requestOnSuccess(memberDetailsList);
                    }
                });
    }
}
