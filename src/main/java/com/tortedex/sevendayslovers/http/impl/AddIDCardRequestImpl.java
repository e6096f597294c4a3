/*
 * Submits a real name, an ID card number and two image values through the "add_idcard" request.
 * The server message goes to requestOnSuccess on success or to requestOnError on failure. Both
 * images are put unconditionally, even when they are empty.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestError;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class AddIDCardRequestImpl extends BaseRequestImpl implements IRequestSuccess<String>, IRequestError {

    public void AddIDCard(LifecycleProvider mProvider, String real_name, String idcard_num, String img1, String img2){
        params = API.getUserParams();
        params.put("real_name",real_name);
        params.put("idcard_num",idcard_num);
        params.put("img1",img1);
        params.put("img2",img2);
        // The payload is typed Object and never read, so only the message reaches the caller on
        // either path.
        API.buildRequest(params, "add_idcard").execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object data, String message) {
                requestOnSuccess(message);
            }

            @Override
            public void onError(String message) {
                requestOnError(message);
            }
        });
    }
}
