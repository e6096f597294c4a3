/*
 * Sends the set_is_couple call with the user's base parameters plus an is_couple value, and
 * forwards the server message to requestOnSuccess; the response array itself is ignored.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

/**
 * 修改cp绑定情况
 */
public abstract class SetIsCoupleRequestImpl extends BaseRequestImpl implements IRequestSuccess<String> {

    public void SetIsCouple(LifecycleProvider mProvider, String is_couple) {
        params = API.getUserParams();
        // The value is sent as given and nothing checks it here, so the caller is responsible for
        // its format.
        params.put("is_couple", is_couple);

        API.buildRequest(params, "set_is_couple")
                .execute(new HTTPCallback<JSONArray>(mProvider) {
                    @Override
                    public void onSuccess(JSONArray data, String message) {
                        requestOnSuccess(message);
                    }
                });
    }

}
