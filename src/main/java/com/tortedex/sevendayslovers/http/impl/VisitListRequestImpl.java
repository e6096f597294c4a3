/*
 * Fetches one page of the visitor list from "visit_list". It parses the returned JSON array into a
 * list of VisitList beans for requestOnSuccess.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.bean.VisitList;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

/**
 * 获取访客列表
 */
public abstract class VisitListRequestImpl extends BaseRequestImpl implements IRequestSuccess<List<VisitList>> {
  public void VisitList(LifecycleProvider mProvider, int page_num) {
    params = API.getUserParams();
    // page_num is placed in the parameters as an int, and the page numbering base is whatever the
    // server expects.
    params.put("page_num", page_num);
    API
      .buildRequest(params, "visit_list")
      .execute(new HTTPCallback<JSONArray>(mProvider) {
        @Override
        public void onSuccess(JSONArray data, String message) {
          //3.转化成自己封装的实体类
          List<VisitList> visitListList = JSON.parseArray(data.toJSONString(), VisitList.class);
          requestOnSuccess(visitListList);

        }
      });
  }
}
