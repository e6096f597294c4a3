/*
 * Loads one page of the punch-card wall filtered by type, cp_id and ct_id and returns the entries
 * as a list of Dynamic beans through requestOnSuccess.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.bean.Dynamic;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public abstract class PunchCardWallListRequestImpl extends BaseRequestImpl implements IRequestSuccess<List<Dynamic>> {
    /**
     * All four filters are strings, and each one is put into params, so every key is sent on each
     * call.
     */
    public void PunchCardWallList(LifecycleProvider mProvider, String type, String page_num, String cp_id, String ct_id) {
        params = API.getUserParams();
        params.put("type", type, new boolean[0]);
        params.put("page_num", page_num, new boolean[0]);
        params.put("cp_id", cp_id, new boolean[0]);
        params.put("ct_id",ct_id, new boolean[0]);
        API.buildRequest(params, "punch_card_wall_list")
                .execute(new HTTPCallback<JSONArray>(mProvider) {
                    @Override
                    public void onSuccess(final JSONArray data, String message) {
                        // String.valueOf renders the JSONArray as its JSON text, which parseArray
                        // maps element by element onto Dynamic. A parse exception here is not
                        // caught.
                        List<Dynamic> dynamic = JSON.parseArray(String.valueOf(data), Dynamic.class);
                        PunchCardWallListRequestImpl.this.requestOnSuccess(dynamic);
                    }
                });
    }
}
