/*
 * Fetches the current user's gold coin information and binds the returned JSON object to a
 * MoneyMsg bean for requestOnSuccess.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tortedex.sevendayslovers.bean.MoneyMsg;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class MoneyMsgRequestImpl extends BaseRequestImpl implements IRequestSuccess<MoneyMsg> {

    /**
     * 我的金币信息
     */
    public void MoneyMsg(LifecycleProvider mProvider){
        params = API.getUserParams();
        API.buildRequest(params,"money_msg").execute(new HTTPCallback<JSONObject>(mProvider) {
            @Override
            public void onSuccess(JSONObject data, String message) {
                // data is written back out with toJSONString and then bound by key onto MoneyMsg.
                MoneyMsg moneyMsg = JSON.parseObject(data.toJSONString(), MoneyMsg.class);
                requestOnSuccess(moneyMsg);
            }
        });
    }
}
