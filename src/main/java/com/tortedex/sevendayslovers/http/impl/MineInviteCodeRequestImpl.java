/*
 * Fetches the user's invite code from mine_invite_code and delivers it as a MineInviteCode bean.
 * The method that sends the request is named AppStart.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tortedex.sevendayslovers.bean.MineInviteCode;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class MineInviteCodeRequestImpl extends BaseRequestImpl implements IRequestSuccess<MineInviteCode> {

    /**
     * 我的邀请码
     */
    public void AppStart(LifecycleProvider mProvider){
        params = API.getUserParams();
        API.buildRequest(params,"mine_invite_code").execute(new HTTPCallback<JSONObject>(mProvider) {
            @Override
            public void onSuccess(JSONObject data, String message) {
                // The callback is typed JSONObject, so the payload is bound directly, without the
                // text-shape test that the untyped requests use.
                MineInviteCode mineInviteList = JSON.parseObject(String.valueOf(data), MineInviteCode.class);
                requestOnSuccess(mineInviteList);
            }
        });
    }


}
