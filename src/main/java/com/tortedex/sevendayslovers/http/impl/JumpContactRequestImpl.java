/*
 * Sends a jump_contact request carrying the user parameters plus a jump_flag, and reports success
 * to requestOnSuccess as a plain message string.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class JumpContactRequestImpl extends BaseRequestImpl implements IRequestSuccess<String> {

    /**
     * 间接联系方式
     */
    public void jumpContact(LifecycleProvider mProvider, String jump_flag){
        params = API.getUserParams();
        params.put("jump_flag",jump_flag);
        API.buildRequest(params,"jump_contact").execute(new HTTPCallback<JSONArray>(mProvider) {
            @Override
            public void onSuccess(JSONArray data, String message) {
                // The JSONArray payload is dropped, and only the server's message reaches the
                // listener, which matches the String type argument.
                requestOnSuccess(message);
            }
        });
    }
}
