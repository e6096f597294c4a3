/*
 * Fetches the current user's own profile, sending only the user parameters, and maps the JSON
 * object payload onto MemberDetails for requestOnSuccess.
 */
package com.tortedex.sevendayslovers.http.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class PersonalInfoRequestImpl extends BaseRequestImpl implements IRequestSuccess<MemberDetails> {

    public void PersonalInfo(LifecycleProvider mProvider) {
        params = API.getUserParams();
        API.buildRequest(params, "personal_info")
                .execute(new HTTPCallback<JSONObject>(mProvider) {
                    @Override
                    public void onSuccess(final JSONObject data, String message) {
                        // kk holds the start time so the debug log below can report how many
                        // milliseconds the parse took. For example, a start of 1000 and an end of
                        // 1012 logs 12.
                        long kk = System.currentTimeMillis();
                        // String.valueOf(data) turns the object back into JSON text, which
                        // fastjson then maps onto MemberDetails.
                        MemberDetails userDetail = JSON.parseObject(String.valueOf(data), MemberDetails.class);
                        Log.d("StartActivity", "存贮个人信息----" + (System.currentTimeMillis() - kk));
                        PersonalInfoRequestImpl.this.requestOnSuccess(userDetail);
                    }
                });
    }

}
