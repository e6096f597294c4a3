/*
 * Runs the sign_in call with a target user, a type and an other_side_code, parses the JSON object
 * reply into a StatusBean and returns it through requestOnSuccess. If direct parsing throws, the
 * reply is parsed as StatusBeans instead, and only its status and cp_id are copied into a fresh
 * StatusBean. Errors reach requestOnError after the inherited handling has run.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tortedex.sevendayslovers.bean.StatusBean;
import com.tortedex.sevendayslovers.bean.StatusBeans;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestError;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

/**
 * sign_in 请求，返回状态
 */
public abstract class SignInRequestImpl extends BaseRequestImpl implements IRequestSuccess<StatusBean>, IRequestError {

    public void SignIn(LifecycleProvider mProvider, String by_user_id, String type, String other_side_code) {
        params = API.getUserParams();
        params.put("by_user_id", by_user_id);
        params.put("type", type);
        params.put("other_side_code", other_side_code);

        API.buildRequest(params, "sign_in")
                .execute(new HTTPCallback<JSONObject>(mProvider) {
                    @Override
                    public void onSuccess(JSONObject data, String message) {

                        StatusBean status;
                        try {
                            // String.valueOf turns the JSONObject back into text so that fastjson
                            // can bind it to StatusBean.
                            status = JSON.parseObject(String.valueOf(data), StatusBean.class);
                        }catch(Exception e) {
                            // 解析失败时改用 StatusBeans 取出状态和cp_id
                            status = new StatusBean();
                            StatusBeans statusBeans = JSON.parseObject(String.valueOf(data), StatusBeans.class);
                            status.setStatus(statusBeans.getStatus());
                            status.setCp_id(statusBeans.getCp_id());
                        }

                        requestOnSuccess(status);
                    }

                    @Override
                    public void onError(String message) {
                        // The inherited onError runs first and the subclass is told afterwards
                        // through requestOnError, so both the default handling and the caller's
                        // own reaction take place.
                        super.onError(message);

                        requestOnError(message);
                    }
                });


    }

}
