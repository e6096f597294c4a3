/*
 * Sends a "use_privilege" request carrying only the user's base parameters and reports the
 * server's message text to the subclass. Only the success path is overridden here.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

/**
 * 使用特权
 */
public abstract class UsePrivilegeRequestImpl extends BaseRequestImpl implements IRequestSuccess<String> {
  public void Useprivilege(LifecycleProvider mProvider) {
    params = API.getUserParams();
    API
        .buildRequest(params, "use_privilege")
        .execute(new HTTPCallback<JSONArray>(mProvider) {
          @Override
          public void onSuccess(JSONArray data, String message) {
            // The JSONArray payload is ignored, and the subclass receives just the message string.
            requestOnSuccess(message);

          }
        });
  }
}
