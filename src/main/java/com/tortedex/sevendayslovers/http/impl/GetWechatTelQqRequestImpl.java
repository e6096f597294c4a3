/*
 * Asks the "get_wechat_tel_qq" endpoint for contact details of the given type for by_user_id, and
 * passes the bound GetWechatTelQqResult to requestOnSuccess. It uses a plain OkGo StringCallback
 * rather than HTTPCallback, so it takes no LifecycleProvider and unwraps the response envelope
 * itself.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.tortedex.sevendayslovers.result.GetWechatTelQqResult;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class GetWechatTelQqRequestImpl extends BaseRequestImpl implements IRequestSuccess<GetWechatTelQqResult> {

    public void GetWechatTelQq(String type, String by_user_id) {
        params = API.getUserParams();
        // Both values are sent exactly as the caller passes them, on top of the user params.
        params.put("type", type);
        params.put("by_user_id", by_user_id);

        API.buildRequest(params, "get_wechat_tel_qq").execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    // Only the envelope's "data" object is bound. If the body is not JSON or has
                    // no "data" object, the exception is caught and printed, and requestOnSuccess
                    // is not called.
                    JSONObject jsonObject = JSON.parseObject(s);
                    GetWechatTelQqResult getWechatTelQqResult = JSON.parseObject(jsonObject.getJSONObject("data").toJSONString(), GetWechatTelQqResult.class);
                    requestOnSuccess(getWechatTelQqResult);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }
}
