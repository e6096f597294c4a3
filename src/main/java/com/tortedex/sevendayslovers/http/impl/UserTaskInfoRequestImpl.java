/*
 * Fetches task information for one day via "user_task_info". It parses the returned JSON object
 * into a UserTaskInfo bean and hands it to requestOnSuccess.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tortedex.sevendayslovers.bean.UserTaskInfo;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

/**
 * 获取用户任务信息
 */
public abstract class UserTaskInfoRequestImpl extends BaseRequestImpl implements IRequestSuccess<UserTaskInfo> {
  public void UserTaskInfo(LifecycleProvider mProvider, String few_days) {
    params = API.getUserParams();
    // few_days is sent as the caller's string, and its format is passed through unchecked.
    params.put("few_days", few_days);
    API
      .buildRequest(params, "user_task_info")
      .execute(new HTTPCallback<JSONObject>(mProvider) {
        @Override
        public void onSuccess(JSONObject data, String message) {
          //3.转化成自己封装的实体类
          UserTaskInfo userTaskInfo = JSON.parseObject(String.valueOf(data), UserTaskInfo.class);
          requestOnSuccess(userTaskInfo);

        }
      });
  }
}
