/*
 * Requests the gift list from "gift_list" using only the user params, and delivers the response's
 * "data" object as a GiftListResult. It reads the raw body through a StringCallback, so no
 * lifecycle provider is involved and the envelope is unwrapped here.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.tortedex.sevendayslovers.result.GiftListResult;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class GiftListRequestImpl extends BaseRequestImpl implements IRequestSuccess<GiftListResult> {

    public void GiftList() {
        params = API.getUserParams();

        API.buildRequest(params, "gift_list").execute(new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    // A body that is not JSON, or that has no "data" object, throws inside the try
                    // block. The exception is printed and the caller gets no callback.
                    JSONObject jsonObject = JSON.parseObject(s);
                    GiftListResult giftListResult = JSON.parseObject(jsonObject.getJSONObject("data").toJSONString(), GiftListResult.class);
                    requestOnSuccess(giftListResult);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}
