/*
 * Uploads two album images with a type to upload_album. When the reply is a JSON object, its
 * avatarrealpath field is pulled out as a List of String for requestOnSuccess.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

import java.io.File;
import java.util.List;

/**
 * 上传相册图片
 */
public abstract class UploadAlbumRequestImpl extends BaseRequestImpl implements IRequestSuccess<List<String>> {

    public void UploadAlbum(LifecycleProvider mProvider, String type, File image1, File image2) {
        params = API.getUserParams();
        params.put("type", type);
        params.put("image1", image1);
        // The File objects themselves go into params, so API.buildRequest has to handle file
        // values as well as strings.
        params.put("image2", image2);

        API.buildRequest(params, "upload_album")
                .execute(new HTTPCallback<Object>(mProvider) {
                    @Override
                    public void onSuccess(Object data, String message) {

                        // 只有返回对象时才取出 avatarrealpath 列表
                        if (data.toString().startsWith("{") && data.toString().endsWith("}")) {
                            // The reply is parsed twice: first into a JSONObject to read
                            // avatarrealpath, then that field's text is parsed as an array. For
                            // example, {"avatarrealpath":["a","b"]} yields the list [a, b].
                            List<String> avatarrealpath = JSON.parseArray(JSON.parseObject(data.toString()).get("avatarrealpath").toString(), String.class);
                            requestOnSuccess(avatarrealpath);
                        }
                    }
                });
    }

}
