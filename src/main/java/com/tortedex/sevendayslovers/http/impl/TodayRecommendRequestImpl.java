/*
 * Asks today_recommend for recommendations of a given type, optionally capped by limit_num. The
 * JSON object reply is parsed into a TodayRecommendResult for requestOnSuccess.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tortedex.sevendayslovers.bean.TodayRecommendResult;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

/**
 * 今日推荐
 */
public abstract class TodayRecommendRequestImpl extends BaseRequestImpl implements IRequestSuccess<TodayRecommendResult> {

    public void TodayRecommend(LifecycleProvider mProvider, int type, int limit_num) {
        params = API.getUserParams();
        params.put("type", type);
        // 为0时不传数量限制
        if (limit_num != 0) {
            // For example, a limit of 5 puts limit_num=5 into the map, while 0 leaves the key out
            // entirely.
            params.put("limit_num", limit_num);
        }


       API.buildRequest(params, "today_recommend")
               .execute(new HTTPCallback<JSONObject>(mProvider) {
                    @Override
                    public void onSuccess(JSONObject data, String message) {
                        // The reply is re-serialised with toJSONString and bound to
                        // TodayRecommendResult; the server message is not passed on.
                        TodayRecommendResult todayRecommendResult = JSON.parseObject(data.toJSONString(), TodayRecommendResult.class);
                        requestOnSuccess(todayRecommendResult);
                    }
                });
    }

}
