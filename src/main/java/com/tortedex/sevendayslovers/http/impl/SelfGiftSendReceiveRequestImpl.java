/*
 * Requests one page from self_gift_send_receive, with type and page_num as given, and maps the
 * reply object onto SelfGiftSendReceiveResult. If the mapping throws, a fallback result is sent
 * instead. That way requestOnSuccess is still called once for every successful response, whether
 * or not the reply could be mapped.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.tortedex.sevendayslovers.result.SelfGiftSendReceiveResult;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class SelfGiftSendReceiveRequestImpl extends BaseRequestImpl implements IRequestSuccess<SelfGiftSendReceiveResult> {
    public void SelfGiftSendReceive(LifecycleProvider mProvider , String type, String page_num) {
        params = API.getUserParams();
        params.put("type",type);
        params.put("page_num",page_num);
        API.buildRequest(params, "self_gift_send_receive")
                .execute(new HTTPCallback<JSONObject>(mProvider) {

                    @Override
                    public void onSuccess(JSONObject data, String message) {
                        // Any exception during conversion, including one from a null data object,
                        // falls into the catch below.
                        try {
                            SelfGiftSendReceiveResult selfGiftSendReceiveResult = JSON.parseObject(data.toJSONString(), SelfGiftSendReceiveResult.class);
                            requestOnSuccess(selfGiftSendReceiveResult);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The fallback is a new SelfGiftSendReceiveResult whose gift_num is
                            // "0", with its other fields at their defaults, so the receiver gets
                            // an object rather than no callback.
                            SelfGiftSendReceiveResult empty = new SelfGiftSendReceiveResult();
                            empty.setGift_num("0");
                            requestOnSuccess(empty);
                        }
                    }
                });

    }
}
