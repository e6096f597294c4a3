/*
 * Posts a review or reply through "add_review" and turns the JSONObject payload into a ReviewId
 * for requestOnSuccess. All eight string arguments are put under their own keys with no filtering.
 * Only the success path is overridden, so any failure is left to HTTPCallback's default handling.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tortedex.sevendayslovers.bean.ReviewId;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class AddReviewRequestImpl extends BaseRequestImpl implements IRequestSuccess<ReviewId> {

    public void AddReview(LifecycleProvider mProvider,String pcw_id,String d_id,String upper_id,String msg,String at_nick_name,String at_user_id,String reply_user_id,String reply_nick_name ){
        params = API.getUserParams();
        params.put("pcw_id",pcw_id);
        params.put("d_id",d_id);
        params.put("upper_id",upper_id);
        params.put("msg",msg);
        params.put("at_nick_name",at_nick_name);
        params.put("at_user_id",at_user_id);
        params.put("reply_user_id",reply_user_id);
        params.put("reply_nick_name",reply_nick_name);
        API.buildRequest(params, "add_review").execute(new HTTPCallback<JSONObject>(mProvider) {
            @Override
            public void onSuccess(JSONObject data, String message) {

                // String.valueOf turns the payload back into JSON text, which fastjson then parses
                // into ReviewId by mapping the keys onto the bean's properties.
                ReviewId reviewId = JSON.parseObject(String.valueOf(data),ReviewId.class);
                requestOnSuccess(reviewId);
            }
        });

    }

}
