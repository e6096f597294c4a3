/*
 * Saves a new avatar URL through update_avatar_url and forwards the server message to
 * requestOnSuccess; the array payload is discarded.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

/**
 * 修改用户头像
 */
public abstract class UpdataAvatarUrlRequestImpl extends BaseRequestImpl implements IRequestSuccess<String> {

    public void UpdataAvatarUrl(LifecycleProvider mProvider, String avatar_url) {
        params = API.getUserParams();
        // The URL is sent as a plain string, and this request attaches no file.
        params.put("avatar_url", avatar_url);

        API.buildRequest(params, "update_avatar_url")
                .execute(new HTTPCallback<JSONArray>(mProvider) {
                    @Override
                    public void onSuccess(JSONArray data, String message) {
                        // The subclass receives the message string, not the reply data.
                        requestOnSuccess(message);
                    }
                });
    }

}
