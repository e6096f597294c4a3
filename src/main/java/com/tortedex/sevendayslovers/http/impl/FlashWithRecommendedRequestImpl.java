/*
 * Asks the "flash_with_recommended" endpoint for the users recommended for flash chat and delivers
 * the JSON object reply as a FlashWithRecommended bean. Only the user parameters are sent. After
 * fastjson maps the object, success goes to requestOnSuccess. Failures pass their message to
 * requestOnError, so the caller learns of both outcomes.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tortedex.sevendayslovers.bean.FlashWithRecommended;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestError;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class FlashWithRecommendedRequestImpl extends BaseRequestImpl implements IRequestSuccess<FlashWithRecommended>, IRequestError{

    /**
     * 闪聊推荐的用户
     * @param mProvider
     */
    public void FlashWithRecommended(LifecycleProvider mProvider){
        params = API.getUserParams();
        API.buildRequest(params, "flash_with_recommended").execute(new HTTPCallback<JSONObject>(mProvider) {
            @Override
            public void onSuccess(JSONObject data, String message){
                // String.valueOf turns the reply object into JSON text, which fastjson then maps
                // onto the bean's fields by name.
                FlashWithRecommended flashWithRecommended = JSON.parseObject(String.valueOf(data), FlashWithRecommended.class);
                requestOnSuccess(flashWithRecommended);
            }

            @Override
            public void onError(String message) {
                requestOnError(message);
            }
        });
    }


}
