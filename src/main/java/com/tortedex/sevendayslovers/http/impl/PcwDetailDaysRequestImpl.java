/*
 * Loads the details of one days value for a cp_id and maps the JSON object payload onto
 * PcwDetailDaysResult, which is passed to requestOnSuccess.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tortedex.sevendayslovers.bean.PcwDetailDaysResult;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class PcwDetailDaysRequestImpl extends BaseRequestImpl implements IRequestSuccess<PcwDetailDaysResult> {

    public void PcwDetailDays(LifecycleProvider mProvider, String cp_id, String days) {
        params = API.getUserParams();
        params.put("cp_id", cp_id, new boolean[0]);
        // days is sent as a string exactly as the caller passes it.
        params.put("days", days, new boolean[0]);
        API.buildRequest(params, "pcw_detail_days")
                .execute(new HTTPCallback<JSONObject>(mProvider) {
                    @Override
                    public void onSuccess(final JSONObject data, String message) {
                        try {
                            // The round trip through toJSONString and parseObject turns the
                            // generic JSONObject into the typed PcwDetailDaysResult bean.
                            PcwDetailDaysRequestImpl.this.requestOnSuccess(JSON.parseObject(data.toJSONString(), PcwDetailDaysResult.class));
                        } catch (Exception e) {
                            e.printStackTrace();
                            // On a mapping failure, the stack trace is printed and the exception
                            // is handed to the callback's three-argument onError instead of the
                            // success hook.
                            onError(null, null, e);
                        }
                    }
                });
    }
}
