/*
 * Submits a withdrawal of the given amount to "withdraw". It reports the server's message string
 * to the subclass.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

/**
 * 用户提现
 */
public abstract class WithdrawRequestImpl extends BaseRequestImpl implements IRequestSuccess<String> {
  public void Withdraw(LifecycleProvider mProvider, String money) {
    params = API.getUserParams();
    // The amount travels as the caller's string, and no numeric parsing or range check happens
    // here.
    params.put("money", money);
    API
        .buildRequest(params, "withdraw")
        .execute(new HTTPCallback<JSONArray>(mProvider) {
          @Override
          public void onSuccess(JSONArray data, String message) {
            // Any JSONArray payload is dropped, and only the message reaches requestOnSuccess.
            requestOnSuccess(message);

          }
        });
  }
}
