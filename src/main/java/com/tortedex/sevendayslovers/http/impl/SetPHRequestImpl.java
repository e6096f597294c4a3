/*
 * Posts the user's profile preferences (cp_type, tendency_area and an age range) to set_ph. Only
 * the server message goes to requestOnSuccess, because the success payload is taken as a plain
 * Object and never read.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

/**
 * 修改用户画像
 */
public abstract class SetPHRequestImpl extends BaseRequestImpl implements IRequestSuccess<String> {

    public void SetPH(LifecycleProvider mProvider, String cp_type, String tendency_area, int age_range_min, int age_range_max) {
        params = API.getUserParams();
        params.put("cp_type", cp_type);
        params.put("tendency_area", tendency_area);
        // The two ages are put as ints and never compared, so a pair such as min 30 and max 20 is
        // passed through unchanged.
        params.put("age_range_min", age_range_min);
        params.put("age_range_max", age_range_max);

        API.buildRequest(params, "set_ph")
                .execute(new HTTPCallback<Object>(mProvider) {
                    @Override
                    public void onSuccess(Object data, String message) {
                        requestOnSuccess(message);
                    }
                });
    }

}
