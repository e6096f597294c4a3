/*
 * Fetches a page of replies for upper_id from review_reply_list and passes them on as ReviewReply
 * beans. page_num is sent as given. Errors have no override here, so HTTPCallback keeps them.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.bean.ReviewReply;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public abstract class ReviewReplyListRequestImpl extends BaseRequestImpl implements IRequestSuccess<List<ReviewReply>> {
    public void ReviewReplyList(LifecycleProvider mProvider, String upper_id, String page_num) {
        params = API.getUserParams();
        params.put("upper_id", upper_id);
        params.put("page_num",page_num);
        API.buildRequest(params, "review_reply_list")
                .execute(new HTTPCallback<JSONArray>(mProvider) {
                    @Override
                    public void onSuccess(JSONArray data, String message) {
                        // Turns the array back into JSON text and maps it onto ReviewReply, one
                        // bean per element in the server's order.
                        List<ReviewReply> reviewReplyList = JSON.parseArray(String.valueOf(data),ReviewReply.class);
                        requestOnSuccess(reviewReplyList);
                    }
                });
    }
}
