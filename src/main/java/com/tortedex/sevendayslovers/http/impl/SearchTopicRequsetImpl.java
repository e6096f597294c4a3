/*
 * Looks up topics matching key through search_topic and delivers them as Topic beans. The request
 * carries the user parameters plus the key, and only onSuccess is overridden.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.bean.Topic;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public abstract class SearchTopicRequsetImpl extends BaseRequestImpl implements IRequestSuccess<List<Topic>> {
    public void SearchTopic(LifecycleProvider mProvider, String key) {
        params = API.getUserParams();
        params.put("key", key);
        API.buildRequest(params, "search_topic")
                .execute(new HTTPCallback<JSONArray>(mProvider) {
                    @Override
                    public void onSuccess(JSONArray data, String message) {
                        // JSONArray.toJSONString is the static method inherited from JSON; it
                        // gives the array's text before fastjson maps each element onto Topic.
                        List<Topic> topicList = JSONArray.parseArray(JSONArray.toJSONString(data),Topic.class);
                        requestOnSuccess(topicList);
                    }
                });
    }
}
