/*
 * Fetches the current user's money data from the "get_user_money" endpoint and hands it to
 * requestOnSuccess as a GetUserMoney bean. The caller's LifecycleProvider is passed straight into
 * the HTTPCallback, and nothing is added to the user params.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tortedex.sevendayslovers.bean.GetUserMoney;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class GetUserMoneyRequestImpl extends BaseRequestImpl implements IRequestSuccess<GetUserMoney> {

    public void GetUserMoney(LifecycleProvider mProvider) {

        // The inherited params field is replaced on every call, so the request carries only what
        // API.getUserParams returns.
        params = API.getUserParams();

        API.buildRequest(params, "get_user_money").execute(new HTTPCallback<JSONObject>(mProvider) {
            @Override
            public void onSuccess(JSONObject data, String message) {
                // The JSONObject is written back to JSON text and parsed again, which binds its
                // keys onto GetUserMoney's properties.
                GetUserMoney getUserMoney = JSON.parseObject(data.toJSONString(), GetUserMoney.class);
                requestOnSuccess(getUserMoney);
            }
        });
    }
}
