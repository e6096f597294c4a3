/*
 * Requests a user ranking list from "user_top", filtered by type and d_id. The subclass receives
 * only the server's message string.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

/**
 * 用户榜单接口
 */
public abstract class UserTopRequestImpl extends BaseRequestImpl implements IRequestSuccess<String> {
  public void UserTop(LifecycleProvider mProvider, String type, String d_id) {
    params = API.getUserParams();
    params.put("type", type);
    params.put("d_id", d_id);
    API
        .buildRequest(params, "user_top")
        .execute(new HTTPCallback<JSONArray>(mProvider) {
          @Override
          public void onSuccess(JSONArray data, String message) {
            // The JSONArray payload is discarded. Callers needing the ranking entries get nothing
            // beyond the message.
            requestOnSuccess(message);

          }
        });
  }
}
