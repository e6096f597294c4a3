/*
 * Fetches one page of income or expense records from "income_expenses_list", selected by the type
 * and page_num strings, and delivers them as a List<IncomeExpensesListResult>. Unlike the other
 * list requests, a success response always produces exactly one callback, even when binding fails.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.tortedex.sevendayslovers.result.IncomeExpensesListResult;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;

public abstract class IncomeExpensesListRequestImpl extends BaseRequestImpl implements IRequestSuccess<List<IncomeExpensesListResult>> {

    public void IncomeExpensesList(LifecycleProvider mProvider,String type,String page_num) {

        params = API.getUserParams();
        // Both values are sent as strings, so the caller formats them, for example page_num "1".
        params.put("type", type);
        params.put("page_num", page_num);


        API.buildRequest(params, "income_expenses_list").execute(new HTTPCallback<JSONArray>(mProvider) {
            @Override
            public void onSuccess(JSONArray data, String message) {
                // A binding failure is printed and the caller receives an empty list for
                // that page.
                try {
                    // The array's JSON text is rebound into one result per element; an empty array
                    // gives an empty list.
                    List<IncomeExpensesListResult> incomeExpensesListResultList = JSON.parseArray(data.toJSONString(), IncomeExpensesListResult.class);

                    requestOnSuccess(incomeExpensesListResultList);
                }catch (Exception e){
                    e.printStackTrace();
                    // The caller still gets a callback, with zero rows, so code waiting on this
                    // page receives an answer instead of nothing.
                    requestOnSuccess(new ArrayList<IncomeExpensesListResult>());
                }
            }
        });
    }
}
