/*
 * Loads one page of the unveil-mask list for a given type and page_num from unveil_mask_list, and
 * binds the array reply to UnveilMaskListResult items for requestOnSuccess. The callback fires
 * only when the serialised data is enclosed in square brackets; otherwise nothing is delivered to
 * the subclass.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.tortedex.sevendayslovers.result.UnveilMaskListResult;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

/**
 * 返回脱面列表
 */
public abstract class UnveilMaskListRequestImpl extends BaseRequestImpl implements IRequestSuccess<List<UnveilMaskListResult>> {

    public void UnveilMaskList(LifecycleProvider mProvider, String type, String page_num) {
        params = API.getUserParams();
        params.put("type", type);
        // page_num is a String and is passed unchanged, so paging arithmetic, such as moving from
        // "1" to "2", is left to the caller.
        params.put("page_num", page_num);

        API.buildRequest(params, "unveil_mask_list")
                .execute(new HTTPCallback<JSONArray>(mProvider) {
                    @Override
                    public void onSuccess(JSONArray data, String message) {

                        if (data.toJSONString().startsWith("[") && data.toJSONString().endsWith("]")) {
                            // Each array element becomes one UnveilMaskListResult, in the same
                            // order.
                            List<UnveilMaskListResult> unveilMaskListResult = JSON.parseArray(data.toJSONString(), UnveilMaskListResult.class);
                            requestOnSuccess(unveilMaskListResult);
                        }
                    }
                });
    }

}
