/*
 * Deletes one review, identified by review_id, through "delete_review". On success the server's
 * message string, not the returned array, goes to requestOnSuccess.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class DeleteReviewRequestImpl extends BaseRequestImpl implements IRequestSuccess<String> {

    public void DeleteReview(LifecycleProvider mProvider, String review_id) {

        params = API.getUserParams();
        // review_id is the only key added to the base parameters from API.getUserParams().
        params.put("review_id", review_id);
        API.buildRequest(params, "delete_review").execute(new HTTPCallback<JSONArray>(mProvider) {

            @Override
            public void onSuccess(JSONArray jsonArray, String msg) {
                DeleteReviewRequestImpl.this.requestOnSuccess(msg);
            }
        });
    }

}
