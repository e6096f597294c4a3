/*
 * Sends a latitude and longitude to the "get_address" endpoint and delivers the JSON array reply
 * as a list of strings. The type value picks which kind of location text is requested. The user
 * parameters plus lat, lng and type form the request, and only the success path is handled.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public abstract class GetAddressRequsetImpl extends BaseRequestImpl implements IRequestSuccess<List<String>> {


    /**
     * 获取位置信息
     * @param mProvider
     * @param lat
     * @param lng
     * @param type type 1 地址2经纬度3商圈
     */
    public void GetAddress(LifecycleProvider mProvider,
                           String lat,
                           String lng,
                           String type){
        params = API.getUserParams();
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("type", type);
        API.buildRequest(params, "get_address").execute(new HTTPCallback<JSONArray>(mProvider) {
            @Override
            public void onSuccess(JSONArray data, String message) {
                // JSONArray.parseArray and JSONArray.toJSONString are static methods that
                // fastjson's JSONArray inherits from JSON. This line therefore writes the array
                // out as text and reads it back with String elements.
                List<String> address=JSONArray.parseArray(JSONArray.toJSONString(data),String.class);
                requestOnSuccess(address);
            }
        });
    }

}
