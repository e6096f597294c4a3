/*
 * Fetches the task list from task_list and converts the JSON array reply into a List of Task
 * beans, which is handed to requestOnSuccess; the server message is not forwarded.
 */
package com.tortedex.sevendayslovers.http.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.tortedex.sevendayslovers.bean.Task;
import com.tortedex.sevendayslovers.http.API;
import com.tortedex.sevendayslovers.http.BaseRequestImpl;
import com.tortedex.sevendayslovers.http.HTTPCallback;
import com.tortedex.sevendayslovers.http.IRequestSuccess;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

/**
 * 返回任务列表
 */
public abstract class TaskListRequestImpl extends BaseRequestImpl implements IRequestSuccess<List<Task>> {

    public void TaskList(LifecycleProvider mProvider) {
        params = API.getUserParams();

        API.buildRequest(params, "task_list")
                .execute(new HTTPCallback<JSONArray>(mProvider) {
                    @Override
                    public void onSuccess(JSONArray data, String message) {

                        // The array is turned back into text and bound element by element to Task,
                        // so each array entry becomes one Task, in the same order.
                        List<Task> taskList = JSON.parseArray(String.valueOf(data), Task.class);
                        requestOnSuccess(taskList);
                    }
                });
    }

}
