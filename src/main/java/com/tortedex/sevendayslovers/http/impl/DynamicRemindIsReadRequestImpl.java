/*
 * Tells the "dynamic_remind_is_read" endpoint to mark the user's activity reminders as read, and
 * delivers the server's JSON object reply as a DynamicRemindIsRead bean. Only the values from
 * API.getUserParams() are sent, and the request runs under an HTTPCallback bound to the caller's
 * lifecycle provider.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tortedex.sevendayslovers.bean.DynamicRemindIsRead;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class DynamicRemindIsReadRequestImpl extends BaseRequestImpl implements IRequestSuccess<DynamicRemindIsRead> {

    /**
     * 设置动态消息已经阅读
     * @param mProvider
     */
    public void DynamicRemindIsRead(LifecycleProvider mProvider){
        params = API.getUserParams();
        API.buildRequest(params, "dynamic_remind_is_read").execute(new HTTPCallback<JSONObject>(mProvider) {
            @Override
            public void onSuccess(JSONObject data, String message) {
                // The reply object is turned back into text and mapped onto DynamicRemindIsRead by
                // fastjson before requestOnSuccess receives it.
                DynamicRemindIsRead dynamicRemindIsRead = JSON.parseObject(String.valueOf(data),DynamicRemindIsRead.class);
                requestOnSuccess(dynamicRemindIsRead);
            }
        });
    }


}
