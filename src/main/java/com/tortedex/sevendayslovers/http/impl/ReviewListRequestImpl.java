/*
 * Loads one page of reviews from review_list, selected by pcw_id and d_id, with page_num choosing
 * the page. The results go to requestOnSuccess as Review beans. Only the success path is
 * overridden, so errors stay with HTTPCallback.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.bean.Review;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public abstract class ReviewListRequestImpl extends BaseRequestImpl implements IRequestSuccess<List<Review>> {
    /**
     * All three arguments are sent exactly as given, so the caller must format page_num as a
     * string.
     */
    public void ReviewList(LifecycleProvider mProvider, String pcw_id, String d_id, String page_num) {
        params = API.getUserParams();
        params.put("pcw_id", pcw_id);
        params.put("d_id", d_id);
        params.put("page_num",page_num);
        API.buildRequest(params, "review_list")
                .execute(new HTTPCallback<JSONArray>(mProvider) {
                    @Override
                    public void onSuccess(JSONArray data, String message) {
                        // String.valueOf gives the array's JSON text, which fastjson then maps
                        // element by element onto Review.
                        List<Review> reviewList = JSON.parseArray(String.valueOf(data),Review.class);
                        requestOnSuccess(reviewList);
                    }
                });
    }
}
