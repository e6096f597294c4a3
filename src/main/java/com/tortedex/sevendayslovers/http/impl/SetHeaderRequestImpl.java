/*
 * Sends two image files with ma_id to set_header and reports the server message to
 * requestOnSuccess. The callback is typed as Object, so the reply data is accepted in any shape
 * and ignored.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

import java.io.File;

public abstract class SetHeaderRequestImpl extends BaseRequestImpl implements IRequestSuccess<String> {
    public void SetHeader(LifecycleProvider mProvider,String ma_id, File image1, File image2) {
        params = API.getUserParams();
        params.put("ma_id",ma_id);
        // params takes File values as well as strings, so both images are sent with this request.
        params.put("image1",image1);
        params.put("image2",image2);
        API.buildRequest(params, "set_header").execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object data, String message) {
                requestOnSuccess(message);
            }
        });

    }
}
