/*
 * Sends the "allow_chatting" request for one target user and parses the JSONObject reply into a
 * StatusBean, which is delivered through requestOnSuccess. The server message is not passed on.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tortedex.sevendayslovers.bean.StatusBean;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class AllowChattingRequestImpl extends BaseRequestImpl implements IRequestSuccess<StatusBean> {


    public void AllowChatting(LifecycleProvider mProvider, String by_user_id){
        params = API.getUserParams();
        params.put("by_user_id",by_user_id);
        API.buildRequest(params, "allow_chatting").execute(new HTTPCallback<JSONObject>(mProvider) {
            @Override
            public void onSuccess(JSONObject data, String message) {

                // String.valueOf turns the payload back into JSON text before fastjson binds it to
                // StatusBean.
                StatusBean status = JSON.parseObject(String.valueOf(data),StatusBean.class);
                requestOnSuccess(status);
            }
        });
    }
}
