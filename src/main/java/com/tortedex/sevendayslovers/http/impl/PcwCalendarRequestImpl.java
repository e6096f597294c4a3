/*
 * Loads the calendar for a cp_id and month and maps the JSON object payload onto CalendaResult,
 * which is passed to requestOnSuccess.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tortedex.sevendayslovers.bean.CalendaResult;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class PcwCalendarRequestImpl extends BaseRequestImpl implements IRequestSuccess<CalendaResult> {

    public void PcwCalendar(LifecycleProvider mProvider, String cp_id, String month) {
        params = API.getUserParams();
        params.put("cp_id", cp_id, new boolean[0]);
        // month is passed through exactly as the caller gives it, and its format is not checked
        // here.
        params.put("month", month, new boolean[0]);
        API.buildRequest(params, "pcw_calendar")
                .execute(new HTTPCallback<JSONObject>(mProvider) {
                    @Override
                    public void onSuccess(final JSONObject data, String message) {
                        try {
                            // Serializing the JSONObject and parsing it again converts the generic
                            // map into the typed CalendaResult bean.
                            PcwCalendarRequestImpl.this.requestOnSuccess(JSON.parseObject(data.toJSONString(), CalendaResult.class));
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A mapping failure goes to the callback's three-argument onError with
                            // the caught exception, so requestOnSuccess is not called for that
                            // response.
                            onError(null, null, e);
                        }
                    }
                });
    }
}
