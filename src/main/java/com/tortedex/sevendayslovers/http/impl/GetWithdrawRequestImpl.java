/*
 * Loads withdraw information from "get_withdraw" and delivers exactly one GetWithdraw on each
 * success callback. Data arrives untyped, so its shape is checked before binding.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.tortedex.sevendayslovers.bean.GetWithdraw;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class GetWithdrawRequestImpl extends BaseRequestImpl implements IRequestSuccess<GetWithdraw> {

    public void GetWithdraw(LifecycleProvider mProvider) {

        params = API.getUserParams();

        API.buildRequest(params, "get_withdraw").execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object data, String message) {
                // Only text that starts with "{" and ends with "}" is bound as an object. Anything
                // else, such as "[]" or a bare string, yields a default-constructed GetWithdraw,
                // so the caller still receives a non-null bean.
                if (data.toString().startsWith("{") && data.toString().endsWith("}")) {
                    GetWithdraw getWithdraw = JSON.parseObject(data.toString(), GetWithdraw.class);
                    requestOnSuccess(getWithdraw);
                }else {
                    requestOnSuccess(new GetWithdraw());
                }
            }
        });
    }
}
