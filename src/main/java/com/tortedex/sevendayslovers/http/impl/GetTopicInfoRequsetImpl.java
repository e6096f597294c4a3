/*
 * Fetches one topic's details from the "get_topic_info" endpoint by t_id and type and delivers the
 * JSON object reply as a Topic bean. The user parameters plus t_id and type form the request, and
 * only the success path is overridden.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tortedex.sevendayslovers.bean.Topic;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class GetTopicInfoRequsetImpl extends BaseRequestImpl implements IRequestSuccess<Topic> {

    public void GetTopicInfo(LifecycleProvider mProvider,
                             String t_id,
                             String type){
        params = API.getUserParams();
        params.put("t_id", t_id);
        params.put("type", type);
        API.buildRequest(params, "get_topic_info").execute(new HTTPCallback<JSONObject>(mProvider) {
            @Override
            public void onSuccess(JSONObject data, String message) {
                // JSONArray.parseObject is the static JSON.parseObject reached through the
                // subclass, so this maps a single object, not an array.
                Topic topic=JSONArray.parseObject(JSONObject.toJSONString(data), Topic.class);
                requestOnSuccess(topic);
            }
        });
    }
}
