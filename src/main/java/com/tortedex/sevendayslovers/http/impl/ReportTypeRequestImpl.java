/*
 * Fetches the report types from the report_type endpoint, sending only the user parameters, and
 * delivers them as ReportType beans. There is no error override, so failures stay with
 * HTTPCallback.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.bean.ReportType;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public abstract class ReportTypeRequestImpl extends BaseRequestImpl implements IRequestSuccess<List<ReportType>>{
    public void ReportType(LifecycleProvider mProvider){
        params = API.getUserParams();
        API.buildRequest(params, "report_type")
                .execute(new HTTPCallback<JSONArray>(mProvider) {
                    @Override
                    public void onSuccess(JSONArray data, String message) {
                        // Turns the array back into JSON text and binds each element to a
                        // ReportType, keeping the server's order.
                        List<ReportType> reportTypeList = JSON.parseArray(data.toJSONString(),ReportType.class);
                        requestOnSuccess(reportTypeList);
                    }
                });
    }
}
