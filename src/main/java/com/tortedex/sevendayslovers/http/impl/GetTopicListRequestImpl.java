/*
 * Fetches the topic list of one kind from the "get_topic" endpoint and delivers the JSON array
 * reply as Topic beans through requestOnSuccess. The user parameters plus type form the request
 * under an HTTPCallback tied to the lifecycle provider.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.bean.Topic;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public abstract class GetTopicListRequestImpl extends BaseRequestImpl implements IRequestSuccess<List<Topic>> {


    /**
     * 获取话题列表
     * @param mProvider
     * @param type  1 热门 2 创建
     */
    public void GetTopicList(LifecycleProvider mProvider,
                             String type){
        params = API.getUserParams();
        params.put("type", type);
        API.buildRequest(params, "get_topic").execute(new HTTPCallback<JSONArray>(mProvider) {
            @Override
            public void onSuccess(JSONArray data, String message) {
                // String.valueOf writes the array out as JSON text, and fastjson parses it back
                // with one Topic per element.
                List<Topic> topicList = JSON.parseArray(String.valueOf(data), Topic.class);
                requestOnSuccess(topicList);
            }
        });
    }


}
