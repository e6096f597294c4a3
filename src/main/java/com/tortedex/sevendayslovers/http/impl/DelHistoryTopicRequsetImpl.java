/*
 * Clears the user's topic history through "del_history_topic", sending only the base parameters
 * from API.getUserParams(), and reports the server's message to requestOnSuccess.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class DelHistoryTopicRequsetImpl extends BaseRequestImpl implements IRequestSuccess<String> {

    public void DelHistoryTopic(LifecycleProvider mProvider) {

        params = API.getUserParams();
        API.buildRequest(params,"del_history_topic").execute(new HTTPCallback<JSONArray>(mProvider) {

            @Override
            public void onSuccess(JSONArray jsonArray, String msg) {
                // The JSONArray argument is ignored; success is signalled solely by passing msg
                // on.
                DelHistoryTopicRequsetImpl.this.requestOnSuccess(msg);
            }
        });
    }
}
