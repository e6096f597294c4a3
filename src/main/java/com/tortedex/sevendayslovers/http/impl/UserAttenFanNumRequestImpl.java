/*
 * Asks the "user_attention_fan_num" endpoint for one user's following and follower counts. It
 * turns the returned JSON object into a UserAttenFanNum bean for requestOnSuccess.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tortedex.sevendayslovers.bean.UserAttenFanNum;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

/**
 * 用户关注、粉丝数量
 */
public abstract class UserAttenFanNumRequestImpl extends BaseRequestImpl implements IRequestSuccess<UserAttenFanNum> {
  public void UserAttenFanNum(LifecycleProvider mProvider, String by_user_id) {
    params = API.getUserParams();
    // by_user_id names the user whose counts are wanted, which can differ from the user in the
    // base parameters.
    params.put("by_user_id", by_user_id);
    API
        .buildRequest(params, "user_attention_fan_num")
        .execute(new HTTPCallback<JSONObject>(mProvider) {
          @Override
          public void onSuccess(JSONObject data, String message) {
            //3.转化成自己封装的实体类
            UserAttenFanNum userAttenFanNum = JSON.parseObject(data.toJSONString(), UserAttenFanNum.class);
            requestOnSuccess(userAttenFanNum);

          }
        });
  }
}
