/*
 * Asks the "is_activity" endpoint and forwards its data, typed by HTTPCallback as a String,
 * unchanged to requestOnSuccess.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class IsActivityRequestImpl extends BaseRequestImpl implements IRequestSuccess<String> {

    public void IsActivity(LifecycleProvider mProvider) {
        params = API.getUserParams();


        API.buildRequest(params,"is_activity").execute(new HTTPCallback<String>(mProvider) {
            @Override
            public void onSuccess(String data, String message) {
                // The raw string is passed through; any meaning of its value is left to the
                // implementer of requestOnSuccess.
                requestOnSuccess(data);
            }
        });
    }
}
