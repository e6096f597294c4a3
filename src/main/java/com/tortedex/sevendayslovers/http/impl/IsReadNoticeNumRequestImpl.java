/*
 * Reads a count from "is_read_notice_num" as a String and forwards it unparsed, so any conversion
 * to a number is left to the implementer of requestOnSuccess.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class IsReadNoticeNumRequestImpl extends BaseRequestImpl implements IRequestSuccess<String> {

    public void IsReadNoticeNum(LifecycleProvider mProvider) {
        params = API.getUserParams();

        API.buildRequest(params, "is_read_notice_num").execute(new HTTPCallback<String>(mProvider) {
            @Override
            public void onSuccess(String data, String message) {
                // The data is passed on exactly as HTTPCallback delivers it.
                requestOnSuccess(data);
            }
        });
    }
}
