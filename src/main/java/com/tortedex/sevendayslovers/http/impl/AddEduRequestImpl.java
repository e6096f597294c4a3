/*
 * Submits education details through the "add_dedu" request with up to three optional image values,
 * then routes the outcome to requestOnSuccess or requestOnError. Both callbacks receive only the
 * server message, and the payload is discarded.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestError;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class AddEduRequestImpl extends BaseRequestImpl implements IRequestSuccess<String>, IRequestError {

    public void AddEdu(LifecycleProvider mProvider, String school, String school_time, String edu, String img1, String img2, String img3){
        params = API.getUserParams();
        params.put("school",school);
        params.put("school_time",school_time);
        params.put("edu",edu);
        // Each image is put only when it is not the empty string. A null argument is not equal to
        // "" and so is still put.
        if(!"".equals(img1)){
            params.put("img1",img1);
        }
        if(!"".equals(img2)){
            params.put("img2",img2);
        }
        if(!"".equals(img3)){
            params.put("img3",img3);
        }
        // The payload is typed Object and never read, so only the message text reaches the caller.
        API.buildRequest(params, "add_edu").execute(new HTTPCallback<Object>(mProvider) {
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
