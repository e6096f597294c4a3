/*
 * Loads one page of related users from the "friend_list" endpoint, with type choosing which
 * relationship list comes back. It delivers the JSON array reply as MemberDetails beans. The user
 * parameters plus type and page_num form the request under an HTTPCallback tied to the lifecycle
 * provider, and only the success path is overridden here.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public abstract class FriendListRequestImpl extends BaseRequestImpl implements IRequestSuccess<List<MemberDetails>> {


    /**
     * 互相关注的好友  关注的人  我的上下线
     * @param mProvider
     * @param type   类型：1关注的人 2我的好友
     * @param page_num
     */
    public void FriendList(LifecycleProvider mProvider,
                           String type,
                           String page_num){
        params = API.getUserParams();
        params.put("type", type);
        params.put("page_num", page_num);
        API.buildRequest(params, "friend_list").execute(new HTTPCallback<JSONArray>(mProvider) {
            @Override
            public void onSuccess(JSONArray data, String message) {
                // Each array element becomes one MemberDetails, kept in the order the server
                // returned them.
                List<MemberDetails> memberDetailsList = JSON.parseArray(String.valueOf(data), MemberDetails.class);
                requestOnSuccess(memberDetailsList);
            }
        });
    }


}
