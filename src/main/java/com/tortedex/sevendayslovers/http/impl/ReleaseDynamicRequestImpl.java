/*
 * Posts a dynamic through four ReleaseDynamic overloads. Each overload reassigns the inherited
 * params from API.getUserParams(), adds its own fields and sends them with API.buildRequest.
 * Results come back through an HTTPCallback built with the given LifecycleProvider. The shortest
 * overload reports the server message, and the two middle ones report the id of the first returned
 * Dynamic. The longest one uses ct_id to choose between two endpoints. Every overload passes
 * failures to requestOnError with the server's message.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.bean.Dynamic;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestError;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public abstract class ReleaseDynamicRequestImpl extends BaseRequestImpl implements IRequestSuccess<String>, IRequestError {
    /**
     * Sends only image and text; the returned array is ignored and only the server message reaches
     * requestOnSuccess.
     */
    public void ReleaseDynamic(LifecycleProvider mProvider , String img , String msg) {
        params = API.getUserParams();
        params.put("img", img);
        params.put("msg", msg);
        API.buildRequest(params, "release_dynamic")
                .execute(new HTTPCallback<JSONArray>(mProvider) {
                    @Override
                    public void onSuccess(JSONArray data, String message) {
                        requestOnSuccess(message);
                    }

                    @Override
                    public void onError(String message) {
                        requestOnError(message);
                    }
                });

    }

    /**
     * Adds t_id and area to the basic fields and reports the new dynamic's id instead of the
     * message.
     */
    public void ReleaseDynamic(LifecycleProvider mProvider, String img, String msg, String t_id, String area) {
        params = API.getUserParams();
        params.put("img", img);
        params.put("msg", msg);
        params.put("t_id", t_id);
        params.put("area", area);
        API.buildRequest(params, "release_dynamic")
                .execute(new HTTPCallback<JSONArray>(mProvider) {

                    @Override
                    public void onSuccess(JSONArray data, String message) {
                        // Turns the array back into JSON text to bind it to Dynamic beans. The
                        // array must hold at least one element, since only element 0 is read and
                        // its id becomes the success value.
                        List<Dynamic> dynamicList = JSONArray.parseArray(data.toJSONString(), Dynamic.class);
                        requestOnSuccess(dynamicList.get(0).getId());
                    }

                    @Override
                    public void onError(String message) {
                        requestOnError(message);
                    }
                });
    }

    /**
     * Same id-returning flow as the previous overload, with wish, voice, visibility and coordinate
     * fields added; all are sent as the caller's strings.
     */
    public void ReleaseDynamic(LifecycleProvider mProvider, String img, String msg, String t_id, String area, String wish_id
            , String voice, String voice_time, String is_open, String lat, String lng) {
        params = API.getUserParams();
        params.put("img", img);
        params.put("msg", msg);
        params.put("t_id", t_id);
        params.put("area", area);
        params.put("wish_id", wish_id);
        params.put("voice", voice);
        params.put("voice_time", voice_time);
        params.put("is_open", is_open);
        params.put("lat", lat);
        params.put("lng", lng);
        API.buildRequest(params, "release_dynamic")
                .execute(new HTTPCallback<JSONArray>(mProvider) {

                    @Override
                    public void onSuccess(JSONArray data, String message) {
                        List<Dynamic> dynamicList = JSONArray.parseArray(data.toJSONString(), Dynamic.class);
                        requestOnSuccess(dynamicList.get(0).getId());
                    }

                    @Override
                    public void onError(String message) {
                        requestOnError(message);
                    }
                });
    }


    /**
     * A ct_id of "-1" selects the release_dynamic endpoint and sends ct_id as an empty string. Any
     * other value is sent unchanged to punch_card.
     */
    public void ReleaseDynamic(LifecycleProvider mProvider,String ct_id, String flag, String img, String msg, String t_id, String area, String wish_id
            , String voice, String voice_time, String is_open, String lat, String lng) {
        params = API.getUserParams();
        params.put("ct_id",("-1".equals(ct_id))?"":ct_id);
        params.put("flag",flag);
        params.put("img", img);
        params.put("msg", msg);
        params.put("t_id", t_id);
        params.put("area", area);
        params.put("wish_id", wish_id);
        params.put("voice", voice);
        params.put("voice_time", voice_time);
        params.put("is_open", is_open);
        params.put("lat", lat);
        params.put("lng", lng);
        API.buildRequest(params, ("-1".equals(ct_id))?"release_dynamic":"punch_card")
                .execute(new HTTPCallback<Object>(mProvider) {

                    @Override
                    public void onSuccess(Object data, String message) {
                        try {
                            // For release_dynamic the id is read from the object under key "0";
                            // for example, {"0":{"id":"42"}} gives "42". For punch_card the server
                            // message is passed on instead.
                            requestOnSuccess(("-1".equals(ct_id))?JSON.parseObject(data.toString()).getJSONObject("0").getString("id"):message);
                        } catch (Exception e) {
                            // Runs if the first read throws. It reads data again as an array and
                            // takes element 0's id, so [{"id":"42"}] also gives "42". With any
                            // ct_id other than "-1" this path passes the message as before. An
                            // exception thrown here is not caught.
                            requestOnSuccess(("-1".equals(ct_id))?JSON.parseObject(JSON.parseArray(data.toString()).get(0).toString()).getString("id"):message);
                        }

                    }

                    @Override
                    public void onError(String message) {
                        requestOnError(message);
                    }
                });
    }
}
