/*
 * Loads the home index from "homeindex" with optional gender, province, city and refresh values.
 * It sends only the values the caller fills in, and delivers a HomeIndexResult only when the data
 * is object-shaped.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.tortedex.sevendayslovers.result.HomeIndexResult;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class HomeIndexRequestImpl extends BaseRequestImpl implements IRequestSuccess<HomeIndexResult> {

    public void HomeIndex(LifecycleProvider mProvider, String gender, String province, String city,String refresh) {


        params = API.getUserParams();

        // An empty string means "leave this key out", not "send it blank". For example, gender "1"
        // with province, city and refresh all "" sends only gender. Only the exact empty string is
        // skipped; null passes this check.
        if (!"".equals(gender)) {
            params.put("gender", gender);
        }
        if (!"".equals(province)) {
            params.put("province", province);
        }
        if (!"".equals(city)) {
            params.put("city", city);
        }
        if (!"".equals(refresh)) {
            params.put("refresh", refresh);
        }

        API.buildRequest(params, "homeindex").execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object data, String message) {
                // Data that is not wrapped in braces produces no callback at all.
                if (data.toString().startsWith("{") && data.toString().endsWith("}")) {
                    requestOnSuccess(JSON.parseObject(data.toString(), HomeIndexResult.class));
                }
            }
        });
    }
}
