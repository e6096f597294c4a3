/*
 * Retrieves the user's past topics from "history_topic" and delivers them as a List<Topic>.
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

public abstract class HistoryTopicRequsetImpl extends BaseRequestImpl implements IRequestSuccess<List<Topic>> {

    public void HistoryTopic(LifecycleProvider mProvider){
        params = API.getUserParams();

        API.buildRequest(params, "history_topic").execute(new HTTPCallback<JSONArray>(mProvider) {
            @Override
            public void onSuccess(JSONArray data, String message) {
                // toJSONString is the static JSON method reached through JSONArray. It produces
                // the array's text, which parseArray rebinds into one Topic per element.
                List<Topic> topicList = JSONArray.parseArray(JSONArray.toJSONString(data), Topic.class);
                requestOnSuccess(topicList);
            }
        });
    }
}
