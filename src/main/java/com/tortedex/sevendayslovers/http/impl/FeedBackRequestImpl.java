/*
 * Submits a feedback or report to the "feedback" endpoint and reports the outcome to the caller as
 * text. Six caller values are added to the user parameters before the request runs under an
 * HTTPCallback bound to the lifecycle provider. On success the server's message goes to
 * requestOnSuccess and the JSON array data is not read. On error the error message goes to
 * requestOnError, so a subclass hears about both outcomes.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestError;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class FeedBackRequestImpl extends BaseRequestImpl implements IRequestSuccess<String>, IRequestError {


    /**
     * 反馈
     * @param mProvider
     * @param by_user_id  反馈对象id
     * @param d_id    动态id
     * @param pcw_id    举报得对象  类型：动态为动态id 用户为用户id
     * @param type    类型：1动态 2用户
     * @param msg
     * @param img
     */
    public void FeedBack(LifecycleProvider mProvider,
                         String by_user_id,
                         String d_id,
                         String pcw_id,
                         String type,
                         String msg,
                         String img){
        params = API.getUserParams();
        // d_id and pcw_id are both added on every call whatever type says, so the caller decides
        // which of them carries a meaningful value.
        params.put("by_user_id", by_user_id);
        params.put("d_id", d_id);
        params.put("pcw_id", pcw_id);
        params.put("type", type);
        params.put("msg", msg);
        params.put("img", img);
        API.buildRequest(params, "feedback").execute(new HTTPCallback<JSONArray>(mProvider) {
            @Override
            public void onSuccess(JSONArray data, String message) {
                // A subclass sees only the server's message string here, never the contents of the
                // data array.
                requestOnSuccess(message);
            }

            @Override
            public void onError(String message) {
                // Failure text reaches the subclass through IRequestError rather than being
                // handled in this class.
                requestOnError(message);
            }
        });
    }

}
