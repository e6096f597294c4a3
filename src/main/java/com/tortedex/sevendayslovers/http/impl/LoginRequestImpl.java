/*
 * Issues the two login requests: one by phone and password, the other by a type and opend_id pair.
 * Each turns the returned JSON object into a Login bean for requestOnSuccess. Both methods refill
 * the params field inherited from BaseRequestImpl before building the request, so each call
 * replaces the map left there by any earlier call. Only the phone login forwards failures to
 * requestOnError.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tortedex.sevendayslovers.bean.Login;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestError;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.tortedex.sevendayslovers.util.MyEditTextUtils;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class LoginRequestImpl extends BaseRequestImpl implements IRequestSuccess<Login>, IRequestError {

    /**
     * 登录
     */
    public void Login(LifecycleProvider mProvider, String phone, String password){
        params = API.getUserParams();
        params.put("phone",phone);
        // The password key carries the output of toMD5, not the argument as given.
        params.put("password",MyEditTextUtils.init().toMD5(password));
        API.buildRequest(params,"login").execute(new HTTPCallback<JSONObject>(mProvider) {
            @Override
            public void onSuccess(JSONObject data, String message) {
                Login Login = JSON.parseObject(String.valueOf(data), Login.class);
                requestOnSuccess(Login);
            }

            @Override
            public void onError(String Error) {
                // The base handler runs first, and then the error text is passed on so the
                // subclass can react to a failed login.
                super.onError(Error);
                requestOnError(Error);
            }
        });
    }

    public void wechatQQLogin(LifecycleProvider mProvider, String type, String opend_id){
        params = API.getUserParams();
        params.put("type", type);
        params.put("opend_id", opend_id);
        API.buildRequest(params,"wechat_qq_login").execute(new HTTPCallback<JSONObject>(mProvider) {
            @Override
            public void onSuccess(JSONObject data, String message) {
                Login Login = JSON.parseObject(String.valueOf(data), Login.class);
                requestOnSuccess(Login);
            }
        });
    }

}
