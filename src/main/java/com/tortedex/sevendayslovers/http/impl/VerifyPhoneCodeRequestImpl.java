/*
 * Checks a phone verification code with "verify_phone_code". It parses the returned JSON object
 * into a StatusBean and hands that to requestOnSuccess.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tortedex.sevendayslovers.bean.StatusBean;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

/**
 * 验证码有效性
 */
public abstract class VerifyPhoneCodeRequestImpl extends BaseRequestImpl implements IRequestSuccess<StatusBean> {
  public void VerifyPhoneCode(LifecycleProvider mProvider, String phone, String phone_code) {
    params = API.getUserParams();
    params.put("phone", phone);
    // The phone number and the code are sent as the caller gives them, with no formatting or
    // length checks here.
    params.put("phone_code", phone_code);
    API
        .buildRequest(params, "verify_phone_code")
        .execute(new HTTPCallback<JSONObject>(mProvider) {
          @Override
          public void onSuccess(JSONObject data, String message) {
            //3.转化成自己封装的实体类
            StatusBean status = JSON.parseObject(String.valueOf(data), StatusBean.class);
            requestOnSuccess(status);

          }
        });
  }
}
