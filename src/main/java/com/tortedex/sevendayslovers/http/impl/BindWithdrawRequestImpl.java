/*
 * Sends real_name, id_card, alipay_account, phone and code through "bind_withdraw" and reports the
 * server message via requestOnSuccess.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class BindWithdrawRequestImpl extends BaseRequestImpl implements IRequestSuccess<String> {


  public void BindWithdraw(LifecycleProvider mProvider,String real_name,String id_card,String alipay_account,String phone,String code){

      // All five values are put without any empty-string check, so each key is always present in
      // the request.
      params = API.getUserParams();
      params.put("real_name",real_name);
      params.put("id_card",id_card);
      params.put("alipay_account", alipay_account);
      params.put("phone",phone);
      params.put("code",code);
      // The JSONArray payload is ignored, so callers learn only the message text.
      API.buildRequest(params, "bind_withdraw").execute(new HTTPCallback<JSONArray>(mProvider) {
          @Override
          public void onSuccess(JSONArray data, String message) {
              requestOnSuccess(message);
          }
      });
  }
}
