/*
 * Uploads one file as file_data to upload_file and returns the avatarrealpath string from the JSON
 * object reply through requestOnSuccess; failures go to requestOnError.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSONObject;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestError;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

import java.io.File;

/**
 * 上传文件
 */
public abstract class UploadFileRequestImpl extends BaseRequestImpl implements IRequestSuccess<String>, IRequestError {

    public void UploadFile(LifecycleProvider mProvider, File file_data) {
        params = API.getUserParams();
        params.put("file_data", file_data);

        API.buildRequest(params, "upload_file")
                .execute(new HTTPCallback<JSONObject>(mProvider) {
                    @Override
                    public void onSuccess(JSONObject data, String message) {
                        // getString reads avatarrealpath as text, and the rest of the reply object
                        // is ignored.
                        requestOnSuccess(data.getString("avatarrealpath"));
                    }

                    @Override
                    public void onError(String message) {
                        // Only requestOnError runs here; unlike the sign_in request, the inherited
                        // onError is not called first.
                        requestOnError(message);
                    }
                });
    }

}
