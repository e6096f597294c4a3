/*
 * Requests one page of the new-visit list for the current user and hands the parsed
 * NewVisitListResult to the subclass's requestOnSuccess. The inherited params field is rebuilt
 * from API.getUserParams on every call, so each request carries the user parameters plus page_num.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.tortedex.sevendayslovers.result.NewVisitListResult;
import com.trello.rxlifecycle.LifecycleProvider;

public abstract class NewVisitListRequestImpl extends BaseRequestImpl implements IRequestSuccess<NewVisitListResult> {
    public void NewVisitList(LifecycleProvider mProvider, String page_num) {
        params = API.getUserParams();
        params.put("page_num", page_num, new boolean[0]);
        API.buildRequest(params, "new_visit_list")
                .execute(new HTTPCallback<Object>(mProvider) {
                    @Override
                    public void onSuccess(Object data, String message) {
                        // Only a payload whose text is wrapped in braces is parsed. For example, a
                        // "[]" payload fails this check and requestOnSuccess is never called for
                        // that response.
                        if (data.toString().startsWith("{") && data.toString().endsWith("}")) {
                            NewVisitListRequestImpl.this.requestOnSuccess(JSON.parseObject(data.toString(), NewVisitListResult.class));
                        }
                    }
                });
    }
}
