/*
 * Loads a user's home page from "user_homepage", given a type and the target user id. It accepts
 * any payload type, converts only object-shaped JSON into a UserHomePageResult, and then hands
 * that result to requestOnSuccess.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.tortedex.sevendayslovers.result.UserHomePageResult;
import com.trello.rxlifecycle.LifecycleProvider;

/**
 * 用户主页
 */
public abstract class UserHomePageRequestImpl extends BaseRequestImpl implements IRequestSuccess<UserHomePageResult> {
  public void UserHomePage(LifecycleProvider mProvider, String type, String by_user_id) {
    params = API.getUserParams();
    params.put("type", type);
    params.put("by_user_id", by_user_id);
    API
      .buildRequest(params, "user_homepage")
      .execute(new HTTPCallback<Object>(mProvider) {
        @Override
        public void onSuccess(Object data, String message) {
          // 只处理 JSON 对象形式的返回数据
          if (data == null || !data.toString().startsWith("{") || !data.toString().endsWith("}")) {
            return;
          }
          //3.转化成自己封装的实体类
          UserHomePageResult userHomePageResult = JSON.parseObject(data.toString(), UserHomePageResult.class);
          requestOnSuccess(userHomePageResult);

        }
      });
  }
}
