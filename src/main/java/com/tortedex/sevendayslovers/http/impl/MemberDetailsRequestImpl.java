/*
 * Loads the details of the member identified by by_user_id and binds the returned JSON object to a
 * MemberDetails bean for requestOnSuccess.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class MemberDetailsRequestImpl extends BaseRequestImpl implements IRequestSuccess<MemberDetails> {

    /**
     * 会员详情
     */
    public void MemberDetails(LifecycleProvider mProvider, String by_user_id){
        params = API.getUserParams();
        params.put("by_user_id",by_user_id);
        API.buildRequest(params,"member_details").execute(new HTTPCallback<JSONObject>(mProvider) {
            @Override
            public void onSuccess(JSONObject data, String message) {
                // String.valueOf turns the JSONObject back into JSON text so that parseObject can
                // bind it to the bean class by its keys.
                MemberDetails memberDetails = JSON.parseObject(String.valueOf(data), MemberDetails.class);
                requestOnSuccess(memberDetails);
            }
        });
    }
}
