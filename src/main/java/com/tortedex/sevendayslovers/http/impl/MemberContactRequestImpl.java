/*
 * Fetches a member's direct contact details by yx_user_id and delivers them as a
 * MemberContactResult. Unlike the other requests here, it takes no lifecycle provider and uses an
 * OkGo StringCallback, so it parses the raw response body itself.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.tortedex.sevendayslovers.result.MemberContactResult;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class MemberContactRequestImpl extends BaseRequestImpl implements IRequestSuccess<MemberContactResult> {

    /**
     * 直接联系方式
     */
    public void MemberContact(String yx_user_id){
        params = API.getUserParams();
        params.put("yx_user_id",yx_user_id);
        API.buildRequest(params, "member_contact").execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Object data = JSON.parseObject(s).get("data");
                // Anything other than a JSON object under data ends the callback without notifying
                // the listener, whether the key is missing, null or an array such as in
                // {"data":[]}.
                if (!(data instanceof JSONObject)) {
                    return;
                }
                MemberContactResult MemberContactResult = JSON.parseObject(JSON.toJSONString(data), MemberContactResult.class);
                requestOnSuccess(MemberContactResult);
            }
        });
    }
}
