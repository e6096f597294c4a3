/*
 * Fetches the commitment withdrawal rules from "commitment_withdraw_rule" using only the base
 * parameters from API.getUserParams(), and delivers them as one CommitmentWithdrawRule.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tortedex.sevendayslovers.bean.CommitmentWithdrawRule;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

/**
 * 定金规则
 */
public abstract class CommitmentWithdrawRuleRequestImpl extends BaseRequestImpl implements IRequestSuccess<CommitmentWithdrawRule> {

    public void CommitmentWithdrawRule(LifecycleProvider mProvider) {
        params = API.getUserParams();
        API.buildRequest(params, "commitment_withdraw_rule").execute(new HTTPCallback<JSONObject>(mProvider) {
            @Override
            public void onSuccess(JSONObject jsonObject, String msg) {
                // The JSONObject is written back to JSON text so fastjson can bind it into the
                // typed CommitmentWithdrawRule before it reaches requestOnSuccess.
                CommitmentWithdrawRule commitmentWithdrawRule = JSON.parseObject(jsonObject.toJSONString(), CommitmentWithdrawRule.class);
                CommitmentWithdrawRuleRequestImpl.this.requestOnSuccess(commitmentWithdrawRule);
            }
        });
    }
}
