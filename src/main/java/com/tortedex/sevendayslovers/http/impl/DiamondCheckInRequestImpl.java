/*
 * Performs the diamond check-in by calling "diamond_check_in" with the base parameters. When the
 * reply carries an object, it is delivered as a RengWuJiangLi.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.tortedex.sevendayslovers.bean.RengWuJiangLi;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

/**
 *  钻石签到
 */
public abstract class DiamondCheckInRequestImpl extends BaseRequestImpl implements IRequestSuccess<RengWuJiangLi> {

    public void DiamondCheckIn(LifecycleProvider mProvider) {

        params = API.getUserParams();
        API.buildRequest(params, "diamond_check_in").execute(new HTTPCallback<Object>(mProvider) {

            @Override
            public void onSuccess(Object jsonObject, String msg) {

                // The null test comes first, so toString is never called on null. A null, array or
                // other non-object reply ends the call without invoking requestOnSuccess.
                if (jsonObject != null && (jsonObject.toString()).startsWith("{")&&(jsonObject.toString()).endsWith("}")) {
                    DiamondCheckInRequestImpl.this.requestOnSuccess(JSON.parseObject(jsonObject.toString(), RengWuJiangLi.class));
                }
            }
        });
    }

}
