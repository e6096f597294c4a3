/*
 * Loads the detail record named by cp_id and delivers it as a NewCpDetail bean. Parsing is wrapped
 * so that an exception ends the callback quietly instead of propagating.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tortedex.sevendayslovers.bean.NewCpDetail;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class NewCpDetailRequestImpl extends BaseRequestImpl implements IRequestSuccess<NewCpDetail> {

    public void NewCpDetail(LifecycleProvider mProvider, String cp_id){
        params = API.getUserParams();
        params.put("cp_id",cp_id);
        API.buildRequest(params,"new_cp_detail").execute(new HTTPCallback<JSONObject>(mProvider) {
            @Override
            public void onSuccess(JSONObject data, String message) {
                // The try also encloses requestOnSuccess, so an exception thrown by the listener
                // is swallowed too and no error path runs.
                try {
                    NewCpDetail NewCpDetail = JSON.parseObject(data.toJSONString(), NewCpDetail.class);
                    requestOnSuccess(NewCpDetail);
                }catch(Exception e){
                    // parse failures are ignored
                }
            }
        });
    }
}
