/*
 * Creates a recharge order through "huawei_recharge" and delivers the payment details, taken from
 * the "info" member of the response data, as a PayHuaWei. Every argument except diamond_id is
 * always sent.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tortedex.sevendayslovers.bean.PayHuaWei;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class HuaWeiRechargeRequestImpl extends BaseRequestImpl implements IRequestSuccess<PayHuaWei> {

    public void HuaWeiRecharge(LifecycleProvider mProvider, String cp_id, String amount_id, String money, String recharge_type, String wish_id, String money_id,String diamond_id) {
        params = API.getUserParams();
        // These six values are put even when empty, so the server receives an explicit empty value
        // rather than a missing key.
        params.put("cp_id", cp_id);
        params.put("amount_id", amount_id);
        params.put("money", money);
        params.put("recharge_type", recharge_type);
        params.put("wish_id", wish_id);
        params.put("money_id", money_id);
        // diamond_id is the one optional field; an empty string leaves the key out of the request.
        if(!"".equals(diamond_id)){
            params.put("diamond_id", diamond_id);
        }

        API.buildRequest(params, "huawei_recharge").execute(new HTTPCallback<JSONObject>(mProvider) {

            @Override
            public void onSuccess(JSONObject data, String message) {
                // Only data's "info" member is bound. getString renders it as text, and that text
                // is parsed into PayHuaWei; the rest of data is discarded.
                PayHuaWei payHuaWei = JSON.parseObject(data.getString("info"), PayHuaWei.class);
                requestOnSuccess(payHuaWei);
            }
        });
    }
}
