/*
 * Fetches recommended accounts for the current user to follow, sending only the user parameters,
 * and returns them as a list of DynamicConcernListResult.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.bean.DynamicConcernListResult;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public abstract class RecommendAttentionRequestImpl extends BaseRequestImpl implements IRequestSuccess<List<DynamicConcernListResult>> {
    public void RecommendAttention(LifecycleProvider mProvider) {
        params = API.getUserParams();
        API.buildRequest(params, "recommend_attention")
                .execute(new HTTPCallback<JSONArray>(mProvider) {
                    @Override
                    public void onSuccess(final JSONArray data, String message) {
                        // Each array element is mapped onto DynamicConcernListResult by re-parsing
                        // the array's JSON text. There is no catch, so a mapping exception
                        // propagates out of onSuccess.
                        List<DynamicConcernListResult> dynamic = JSON.parseArray(data.toJSONString(), DynamicConcernListResult.class);
                        RecommendAttentionRequestImpl.this.requestOnSuccess(dynamic);
                    }
                });
    }
}
