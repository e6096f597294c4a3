/*
 * Uploads a list of image files in one "upload_img" request built on the user's base parameters.
 * It parses the returned JSON object into an UploadImg bean and passes it to the subclass through
 * requestOnSuccess. A failure message is passed through requestOnError. The params field is
 * replaced on each call, so earlier parameters do not carry over.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tortedex.sevendayslovers.bean.UploadImg;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestError;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

import java.io.File;
import java.util.List;

/**
 * 上传图片
 */
public abstract class UploadImgRequestImpl extends BaseRequestImpl implements IRequestSuccess<UploadImg>, IRequestError {
  public void UploadImg(LifecycleProvider mProvider, List<File> fileData) {
    params = API.getUserParams();
    // Each file gets an indexed key, so three files are sent as fileData0, fileData1 and
    // fileData2; an empty list sends only the user parameters.
    for (int i = 0; i < fileData.size(); i++) {
      params.put("fileData" + i, fileData.get(i));
    }
    API
        .buildRequest(params, "upload_img")
        .execute(new HTTPCallback<JSONObject>(mProvider) {
          @Override
          public void onSuccess(JSONObject data, String message) {
            //3.转化成自己封装的实体类
            UploadImg uploadImg = JSON.parseObject(String.valueOf(data), UploadImg.class);
            requestOnSuccess(uploadImg);
          }

          @Override
          public void onError(String message) {
            // The server's error text is forwarded unchanged, so the subclass decides how to show
            // it.
            requestOnError(message);
          }
        });
  }
}
