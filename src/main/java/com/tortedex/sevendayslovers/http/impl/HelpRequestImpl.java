/*
 * Loads help entries from the "help" endpoint and delivers them as a List<Help>, one entry per
 * element of the returned array.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.bean.Help;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public abstract class HelpRequestImpl extends BaseRequestImpl implements IRequestSuccess<List<Help>> {

    public void help(LifecycleProvider mProvider) {

        params = API.getUserParams();

        API.buildRequest(params, "help").execute(new HTTPCallback<JSONArray>(mProvider) {
            @Override
            public void onSuccess(JSONArray data, String message) {
                // String.valueOf calls the JSONArray's toString, which yields its JSON text.
                // parseArray then binds that text into Help objects.
                List<Help> helpList = JSON.parseArray(String.valueOf(data), Help.class);
                requestOnSuccess(helpList);

            }
        });


    }

}
