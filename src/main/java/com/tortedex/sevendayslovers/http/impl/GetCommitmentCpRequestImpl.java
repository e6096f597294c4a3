/*
 * Queries the "get_commitment_cp" endpoint for one cp_id and delivers the JSON object reply as a
 * GetCommitmentCp bean through requestOnSuccess. Only cp_id is added to the user parameters, and
 * only the success path is handled.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tortedex.sevendayslovers.bean.GetCommitmentCp;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class GetCommitmentCpRequestImpl extends BaseRequestImpl implements IRequestSuccess<GetCommitmentCp>{


    public void GetCommitmentCp(LifecycleProvider mProvider,
                                String cp_id){
        params = API.getUserParams();
        params.put("cp_id", cp_id);
        API.buildRequest(params, "get_commitment_cp").execute(new HTTPCallback<JSONObject>(mProvider) {
            @Override
            public void onSuccess(JSONObject data, String message) {
                // toJSONString writes the reply object back out as text so fastjson can map it
                // onto the bean's fields.
                GetCommitmentCp getCommitmentCp = JSON.parseObject(data.toJSONString(), GetCommitmentCp.class);
                requestOnSuccess(getCommitmentCp);
            }
        });
    }

}
