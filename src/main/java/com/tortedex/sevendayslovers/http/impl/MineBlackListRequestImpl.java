/*
 * Retrieves one page of the current user's blacklist and reuses the MemberDetails bean for each
 * blocked entry, passing the list to requestOnSuccess.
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

public abstract class MineBlackListRequestImpl extends BaseRequestImpl implements IRequestSuccess<List<MemberDetails>> {

    /**
     * 我的黑名单
     */
    public void MineBlackList(LifecycleProvider mProvider, String page_num){
        params = API.getUserParams();
        // Only page_num is added beyond the user parameters, and no page size or sort order is
        // sent from here.
        params.put("page_num", page_num);
        API.buildRequest(params,"mine_blacklist").execute(new HTTPCallback<JSONArray>(mProvider) {
            @Override
            public void onSuccess(JSONArray data, String message) {
                // Entries are bound as MemberDetails, so any key in the reply that the bean has no
                // field for is left out of the result.
                List<MemberDetails> MineBlackList = JSON.parseArray(String.valueOf(data), MemberDetails.class);
                requestOnSuccess(MineBlackList);
            }
        });
    }
}
