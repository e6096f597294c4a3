/*
 * Sends a like or unlike to "zan" for the item zan_id, with type passed along. The subclass
 * receives only the server's message.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

/**
 * 点赞//取消点赞
 */
public abstract class ZanRequestImpl extends BaseRequestImpl implements IRequestSuccess<String> {
  public void Zan(LifecycleProvider mProvider, String zan_id,String type) {
    params = API.getUserParams();
    params.put("zan_id", zan_id);
    params.put("type", type);
    API
        .buildRequest(params, "zan")
        .execute(new HTTPCallback<Object>(mProvider) {
          @Override
          public void onSuccess(Object data, String message) {
            requestOnSuccess(message);

          }
        });
  }
}
