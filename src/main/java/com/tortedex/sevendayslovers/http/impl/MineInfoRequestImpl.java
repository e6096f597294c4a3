/*
 * Loads the signed-in user's own profile as a MineInfoResult. The untyped payload is parsed only
 * after a null check and an object-shape test, so odd replies produce no callback at all.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.tortedex.sevendayslovers.result.MineInfoResult;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class MineInfoRequestImpl extends BaseRequestImpl implements IRequestSuccess<MineInfoResult> {

    /**
     * 我的个人信息
     */
    public void MineInfo(LifecycleProvider mProvider){
        params = API.getUserParams();
        API.buildRequest(params,"mine_info").execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object data, String message) {
                // For example, data that is null, [] or a plain string fails this test, and the
                // method returns without calling requestOnSuccess.
                if(data != null  && data.toString().startsWith("{") && data.toString().endsWith("}")){
                    MineInfoResult MineInfoResult = JSON.parseObject(data.toString(), MineInfoResult.class);
                    requestOnSuccess(MineInfoResult);
                }
            }
        });
    }
}
