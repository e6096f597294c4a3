/*
 * Shows a full-screen dialog listing the tasks for a single day. getNewInstance puts the context,
 * the full task list and the day string into static fields, and onCreateView reads them later to
 * build the title and keep only the tasks whose getFew_days() equals that day string. Because
 * these values are static, getNewInstance must run before the view is created, and the most recent
 * call's values are what any instance shows. ButterKnife binds the three views in onCreateView,
 * and onDestroyView releases them.
 */
package com.tortedex.sevendayslovers.popupwindow;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.adapter.DialogTaskNewAdapter;
import com.tortedex.sevendayslovers.bean.Task;
import com.tortedex.sevendayslovers.view.NoTitleDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class DialogTaskNew extends NoTitleDialogFragment {

    private View mContentView;
    /**
     * TaskList holds the unfiltered input; mTaskList is rebuilt from scratch on every onCreateView
     * with the matching subset.
     */
    private static List<Task> TaskList, mTaskList;

    private static String mPcwDays;

    private DialogTaskNewAdapter dialogTaskNewAdapter;


    public static DialogTaskNew getNewInstance(Context context, List<Task> taskList, String pcw_days) {
        DialogTaskNew dialogManifesto = new DialogTaskNew();
        // Only the application context is kept; it is used solely for the RecyclerView's layout
        // manager.
        mContext = context.getApplicationContext();
        TaskList = taskList;
        mPcwDays = pcw_days;
        return dialogManifesto;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.popupwindow_task_new, container, false);
        unbinder = ButterKnife.bind(this, mContentView);

        popupwindowTaskNewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The title wraps the day string, so "3" becomes "第3天任务".
        popupwindowTaskNewNum.setText("第" + mPcwDays + "天任务");

        popupwindowTaskNewRecycler.setLayoutManager(new LinearLayoutManager(mContext));

        dialogTaskNewAdapter = new DialogTaskNewAdapter();
        popupwindowTaskNewRecycler.setAdapter(dialogTaskNewAdapter);

        mTaskList = new ArrayList<>();
        // Matching is an exact string comparison: with day "2" and tasks whose few_days are "1",
        // "2", "2", two rows are shown. A null day string throws here, while a task with a null
        // few_days simply does not match.
        for (Task task : TaskList) {
            if (mPcwDays.equals(task.getFew_days())) {
                mTaskList.add(task);
            }
        }

        dialogTaskNewAdapter.setNewData(mTaskList);


        return mContentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        assert window != null;
        // Fills the whole screen, and the null background removes the default dialog frame.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(null);

    }

    private static Context mContext;

    @BindView(R.id.popupwindow_task_new_recycler)
    RecyclerView popupwindowTaskNewRecycler;
    @BindView(R.id.popupwindow_task_new_num)
    TextView popupwindowTaskNewNum;
    @BindView(R.id.popupwindow_task_new_close)
    ImageView popupwindowTaskNewClose;
    Unbinder unbinder;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the binding throws if it is unbound a second time.
        unbinder.unbind();
    }
}
