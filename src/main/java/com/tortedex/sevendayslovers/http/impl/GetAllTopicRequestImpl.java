/*
 * Fetches one page of topics from the "get_all_topic" endpoint and delivers them as Topic beans.
 * Because the callback is typed as Object, the reply is checked as text before it is parsed.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.tortedex.sevendayslovers.bean.Topic;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public abstract class GetAllTopicRequestImpl extends BaseRequestImpl implements IRequestSuccess<List<Topic>>{


    public void GetAllTopic(LifecycleProvider mProvider,
                            String page_num){
        params = API.getUserParams();
        params.put("page_num", page_num);
        API.buildRequest(params, "get_all_topic").execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object data, String message) {
                // only a JSON array payload is delivered
                if (data.toString().startsWith("[") && data.toString().endsWith("]")){
                    // Reached only when the text starts with [ and ends with ], so a reply such as
                    // "[{...}]" becomes Topics. A reply like "{}", or " []" with a leading space,
                    // fails the test and requestOnSuccess is not called.
                    requestOnSuccess(JSON.parseArray(data.toString(),Topic.class));
                }
            }
        });
    }

}
