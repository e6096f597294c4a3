/*
 * Pays for another user's contact and returns the contact string. It uses a plain StringCallback
 * with no lifecycle provider, so it parses the raw response text itself.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.IRequestError;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class PayDiamondContactRequestImpl extends BaseRequestImpl implements IRequestSuccess<String>, IRequestError {
    public void PayDiamondContact(String type, String by_user_id) {
        params = API.getUserParams();
        params.put("type", type, new boolean[0]);
        params.put("by_user_id", by_user_id, new boolean[0]);
        API.buildRequest(params, "pay_diamond_contact")
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            // For a body such as {"data":{"contact":"x"}}, this delivers "x". If
                            // data is absent, getJSONObject yields null and the chained getString
                            // throws, which drops into the fallback below.
                            PayDiamondContactRequestImpl.this.requestOnSuccess(JSON.parseObject(s).getJSONObject("data").getString("contact"));
                        }catch (Exception e){
                            try {
                                // The fallback reads the top-level message, so {"message":"m"}
                                // gives requestOnError("m"). If the text is not JSON either, the
                                // trace is printed and neither hook runs.
                                PayDiamondContactRequestImpl.this.requestOnError(JSON.parseObject(s).getString("message"));
                            }catch (Exception e1){
                                e1.printStackTrace();
                            }
                        }
                    }
                });
    }

}
