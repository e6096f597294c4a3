/*
 * Loads the list of commitment amounts from the "commitment_amount_list" endpoint, sending only
 * the parameters from API.getUserParams(), and hands the parsed list to requestOnSuccess.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.bean.CommitmentAmount;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

/**
 * 定金金额列表
 */
public abstract class CommitmentAmountListRequestImpl extends BaseRequestImpl implements IRequestSuccess<List<CommitmentAmount>> {

    public void CommitmentAmountList(LifecycleProvider mProvider) {

        params = API.getUserParams();
        API.buildRequest(params, "commitment_amount_list").execute(new HTTPCallback<JSONArray>(mProvider) {
            @Override
            public void onSuccess(JSONArray jsonArray, String msg) {
                // The array is written back to JSON text and bound element by element to
                // CommitmentAmount, so each array element becomes one CommitmentAmount in the same
                // order.
                List<CommitmentAmount> commitmentAmountList= JSON.parseArray(jsonArray.toJSONString(), CommitmentAmount.class);
                CommitmentAmountListRequestImpl.this.requestOnSuccess(commitmentAmountList);
            }
        });
    }
}
