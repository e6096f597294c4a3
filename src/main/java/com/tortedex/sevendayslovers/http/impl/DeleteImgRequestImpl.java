/*
 * Deletes an image identified by avatarrealpath through the "delete_img" endpoint and passes the
 * server's message to requestOnSuccess.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class DeleteImgRequestImpl extends BaseRequestImpl implements IRequestSuccess<String> {

    public void DeleteImg(LifecycleProvider mProvider, String avatarrealpath) {

        params = API.getUserParams();
        // The path value is sent exactly as the caller supplies it; nothing here checks or
        // normalises it.
        params.put("avatarrealpath", avatarrealpath);
        API.buildRequest(params,"delete_img").execute(new HTTPCallback<JSONArray>(mProvider) {

            @Override
            public void onSuccess(JSONArray jsonArray, String msg) {
                DeleteImgRequestImpl.this.requestOnSuccess(msg);
            }
        });
    }
}
