/*
 * Loads a single punch-card entry by pcw_id and returns it as a Dynamic bean through
 * requestOnSuccess.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tortedex.sevendayslovers.bean.Dynamic;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class PunchCardDetailsRequestImpl extends BaseRequestImpl implements IRequestSuccess<Dynamic> {
    public void PunchCardDetails(LifecycleProvider mProvider, String pcw_id) {
        params = API.getUserParams();
        // pcw_id is the only parameter added to the user parameters.
        params.put("pcw_id", pcw_id, new boolean[0]);
        API.buildRequest(params, "punch_card_details")
                .execute(new HTTPCallback<JSONObject>(mProvider) {
                    @Override
                    public void onSuccess(final JSONObject data, String message) {
                        // The JSONObject is turned back into text with String.valueOf and parsed
                        // into Dynamic. Unlike the calendar requests there is no try block here,
                        // so a parse exception is not caught.
                        Dynamic dynamic = JSON.parseObject(String.valueOf(data), Dynamic.class);
                        PunchCardDetailsRequestImpl.this.requestOnSuccess(dynamic);
                    }
                });
    }
}
