/*
 * Lists tasks by their content text. Tapping a row opens the dynamic publish screen through
 * StartIntentActivity, passing 7, two new empty lists, an empty string and the tapped Task.
 */
package com.tortedex.sevendayslovers.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.bean.Task;

import java.util.ArrayList;

public class DialogTaskNewAdapter extends BaseQuickAdapter<Task, BaseViewHolder> {

    public DialogTaskNewAdapter() {
        super(R.layout.item_popupwindow_task_new);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Task item) {

        helper.getView(R.id.item_popupwindow_task_new_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // New lists are built on each tap, so the opened screen never shares them with an
                // earlier tap.
                StartIntentActivity.init().StartDynamicPublishActivty(7, new ArrayList(), "", new ArrayList(), item);
            }
        });

        helper.setText(R.id.item_popupwindow_task_new_content, item.getContent());
    }

}
