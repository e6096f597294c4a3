/*
 * Sends cp_id and keep_on to "is_keep_on_cp" and reports the server's message string through
 * requestOnSuccess. The callback is typed JSONArray, but the data is never read.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class IsKeepOnCpRequestImpl extends BaseRequestImpl implements IRequestSuccess<String> {

    public void IsKeepOnCp(LifecycleProvider mProvider,String cp_id, int keep_on) {
        params = API.getUserParams();
        params.put("cp_id", cp_id);
        // keep_on is put as an int exactly as passed; no range check is made here.
        params.put("keep_on", keep_on);

        API.buildRequest(params, "is_keep_on_cp").execute(new HTTPCallback<JSONArray>(mProvider) {
            @Override
            public void onSuccess(JSONArray data, String message) {
                requestOnSuccess(message);
            }
        });
    }
}
