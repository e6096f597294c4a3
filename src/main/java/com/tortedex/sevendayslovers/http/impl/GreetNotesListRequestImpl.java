/*
 * Fetches one page of greeting notes from "greet_notes_list", filtered by type, and delivers them
 * as a List<GreetNotesList>. The data arrives as a JSONArray and each element is bound to a bean.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.bean.GreetNotesList;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public abstract class GreetNotesListRequestImpl extends BaseRequestImpl implements IRequestSuccess<List<GreetNotesList>> {

    public void GreetNotesList(LifecycleProvider mProvider, int type, int page_num) {

        params = API.getUserParams();
        // No paging state is kept here; each call asks for exactly the page_num the caller passes,
        // and the caller must advance it.
        params.put("type", type);
        params.put("page_num", page_num);

        API.buildRequest(params, "greet_notes_list").execute(new HTTPCallback<JSONArray>(mProvider) {
            @Override
            public void onSuccess(JSONArray data, String message) {

                // Serialising and re-parsing turns each array element into one GreetNotesList, so
                // an empty array gives an empty list.
                List<GreetNotesList> greetNotesListList = JSON.parseArray(data.toJSONString(), GreetNotesList.class);

                requestOnSuccess(greetNotesListList);
            }
        });
    }
}
