/*
 * Fetches the mask list for the home screen and delivers it as a list of MaskListResult beans. The
 * payload arrives untyped, so its text is checked for array shape before parsing.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.tortedex.sevendayslovers.result.MaskListResult;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public abstract class MaskListRequestImpl extends BaseRequestImpl implements IRequestSuccess<List<MaskListResult>> {

    /**
     * 首页蒙版列表
     */
    public void MaskList(LifecycleProvider mProvider){
        params = API.getUserParams();
        API.buildRequest(params,"mask_list").execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object data, String message) {
                // Only text that starts with [ and ends with ] is parsed. For an object such as {}
                // or any other payload, nothing is delivered and no callback fires.
                if(data.toString().startsWith("[") && data.toString().endsWith("]")){
                    List<MaskListResult> MaskListResult = JSON.parseArray(data.toString(), MaskListResult.class);
                    requestOnSuccess(MaskListResult);
                }
            }
        });
    }
}
