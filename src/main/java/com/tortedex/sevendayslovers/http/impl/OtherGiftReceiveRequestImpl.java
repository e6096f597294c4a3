/*
 * Fetches one page of the gifts another user has received and turns the JSON array payload into a
 * list of OtherGiftReceiveResult. The success hook receives a list on both paths: the parsed list,
 * or an empty one when the conversion throws.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.tortedex.sevendayslovers.result.OtherGiftReceiveResult;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;

public abstract class OtherGiftReceiveRequestImpl extends BaseRequestImpl implements IRequestSuccess<List<OtherGiftReceiveResult>> {
    public void OtherGiftReceive(LifecycleProvider mProvider, String by_user_id, int page_num) {
        params = API.getUserParams();
        params.put("by_user_id", by_user_id, new boolean[0]);
        params.put("page_num", page_num, new boolean[0]);
        API.buildRequest(params, "other_gift_receive")
                .execute(new HTTPCallback<JSONArray>(mProvider) {
                    @Override
                    public void onSuccess(final JSONArray data, String message) {
                        try {
                            // The array is serialized back to text and re-parsed with fastjson, so
                            // each element is mapped onto OtherGiftReceiveResult fields.
                            OtherGiftReceiveRequestImpl.this.requestOnSuccess(JSON.parseArray(data.toJSONString(),OtherGiftReceiveResult.class));
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any conversion failure ends here, including a null data that makes
                            // toJSONString throw. Callers then see an empty page instead of
                            // getting no callback at all.
                            OtherGiftReceiveRequestImpl.this.requestOnSuccess(new ArrayList<OtherGiftReceiveResult>());
                        }
                    }
                });
    }
}
