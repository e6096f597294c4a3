/*
 * Deletes one post through "delete_dynamic", choosing the name of the id parameter from data_type,
 * and forwards the server message to requestOnSuccess.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

/**
 * 删除动态
 */
public abstract class DeleteDynamicRequestImpl extends BaseRequestImpl implements IRequestSuccess<String> {
    public void DeleteDynamic(LifecycleProvider mProvider, String data_type, String d_id) {

        params = API.getUserParams();
        // Only data_type "2" sends the id as "pcw_id". Any other value, including null, sends it
        // as "d_id"; for example, data_type "1" with d_id "9" puts d_id=9.
        params.put("2".equals(data_type) ? "pcw_id" : "d_id", d_id);
        API.buildRequest(params, "delete_dynamic").execute(new HTTPCallback<JSONArray>(mProvider) {
            @Override
            public void onSuccess(JSONArray jsonArray, String msg) {
                DeleteDynamicRequestImpl.this.requestOnSuccess(msg);
            }
        });
    }
}
