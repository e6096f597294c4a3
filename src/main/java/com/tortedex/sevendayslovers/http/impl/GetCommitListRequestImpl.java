/*
 * Sends a recharge request to the "get_commit_list" endpoint and delivers the JSON object reply as
 * an AlipayRecharge bean. cp_id, amount_id, money and recharge_type are added to the user
 * parameters. The request runs under an HTTPCallback tied to the lifecycle provider, and only the
 * success path is overridden.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tortedex.sevendayslovers.bean.AlipayRecharge;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class GetCommitListRequestImpl extends BaseRequestImpl implements IRequestSuccess<AlipayRecharge>{


    public void GetCommitList(LifecycleProvider mProvider,
                              String cp_id,
                              String amount_id,
                              String money,
                              String recharge_type){
        params = API.getUserParams();
        params.put("cp_id", cp_id);
        params.put("amount_id", amount_id);
        // money is sent as the caller's string without parsing or formatting, so whatever amount
        // text the caller passes is what the server receives.
        params.put("money", money);
        params.put("recharge_type", recharge_type);
        API.buildRequest(params, "get_commit_list").execute(new HTTPCallback<JSONObject>(mProvider) {
            @Override
            public void onSuccess(JSONObject data, String message) {
                AlipayRecharge alipayRecharge = JSON.parseObject(data.toJSONString(),AlipayRecharge.class);
                requestOnSuccess(alipayRecharge);
            }
        });
    }

}
