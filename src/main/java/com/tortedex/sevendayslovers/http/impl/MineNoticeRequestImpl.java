/*
 * Loads one page of system notices for the current user and passes them to requestOnSuccess as
 * Notification beans parsed from the JSON array reply.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.bean.Notification;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public abstract class MineNoticeRequestImpl extends BaseRequestImpl implements IRequestSuccess<List<Notification>> {

    /**
     * 我的系统通知
     */
    public void MineNotice(LifecycleProvider mProvider,String page_num){
        params = API.getUserParams();
        // page_num goes out as a string exactly as given, and this method neither validates nor
        // increments it.
        params.put("page_num",page_num);
        API.buildRequest(params,"mine_notice").execute(new HTTPCallback<JSONArray>(mProvider) {
            @Override
            public void onSuccess(JSONArray data, String message) {
                List<Notification> notificationList = JSON.parseArray(String.valueOf(data), Notification.class);
                requestOnSuccess(notificationList);
            }
        });
    }
}
