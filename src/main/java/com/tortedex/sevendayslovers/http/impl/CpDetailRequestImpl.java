/*
 * Fetches the detail of one matchmaker by cp_id from "cp_detail" and delivers it to
 * requestOnSuccess as a CPDetail parsed from the returned object.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tortedex.sevendayslovers.bean.CPDetail;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

/**
 * 红娘详情
 */
public abstract class CpDetailRequestImpl extends BaseRequestImpl implements IRequestSuccess<CPDetail> {

    public void CpDetail(LifecycleProvider mProvider, String cp_id) {

        params = API.getUserParams();
        // cp_id is the only key added to the base parameters, and it selects which record is
        // requested.
        params.put("cp_id", cp_id);
        API.buildRequest(params, "cp_detail").execute(new HTTPCallback<JSONObject>(mProvider) {
            @Override
            public void onSuccess(JSONObject jsonObject, String msg) {
                // Serialising the JSONObject and parsing it again turns the untyped map into a
                // CPDetail instance.
                CPDetail cpDetail = JSON.parseObject(jsonObject.toJSONString(), CPDetail.class);
                CpDetailRequestImpl.this.requestOnSuccess(cpDetail);
            }
        });
    }
}
