/*
 * A full-screen dialog lists up to three of the day's tasks, and tapping one opens the publish
 * screen for that task. Two factories fill shared static fields. One takes plain label texts and
 * has no task list. The other takes a task list, a day value and a type, and copies the first
 * three task contents into the labels. onCreateView shows a row only when its label is not null
 * according to TextUtil.isNull, and each row's handler looks up the task at its index. Every tap
 * dismisses the dialog.
 */
package com.tortedex.sevendayslovers.popupwindow;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.bean.Task;
import com.tortedex.sevendayslovers.util.TextUtil;
import com.tortedex.sevendayslovers.view.NoTitleDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class DialogTask extends NoTitleDialogFragment {
    /**
     * All of these are statics, so the most recent factory call decides what any instance shows.
     */
    private static String mOne;
    private static String mThree;
    private static String mTwo;
    private static String mPcw_days;
    private static Context context;
    private static List<Task> taskList;
    /**
     * Passed to the publish screen. It is set only by the task-list factory.
     */
    private static int mType;

    /**
     * Sets only the context and the label texts and clears taskList. mType and mPcw_days keep
     * whatever an earlier call stored, and the rows' click handlers read taskList.
     */
    public static DialogTask getNewInstance(Context mContext,
                                                  String one, String two, String three) {
        DialogTask dialog = new DialogTask();
        // A null context is allowed and kept as null.
        context = mContext != null ? mContext.getApplicationContext() : null;
        taskList = null;
        mOne = one;
        mTwo = two;
        mThree = three;
        return dialog;
    }

    /**
     * task_list must not be null, because its size is read directly. The day value and type are
     * kept for the view and the click handlers.
     */
    public static DialogTask getNewInstance(List<Task> task_list, String pcw_days, int type) {
        DialogTask dialog = new DialogTask();
        taskList = task_list;
        mType = type;
        mPcw_days = pcw_days;
        // clear texts left over from an earlier, longer task list
        mOne = null;
        mTwo = null;
        mThree = null;
        // Index 0 fills the first label, index 1 the second and index 2 the third. Later indices
        // are not shown. An empty list leaves all three null.
        for (int i = 0; i < task_list.size(); i++) {
            if (i == 0) mOne = task_list.get(i).getContent();
            else if (i == 1) mTwo = task_list.get(i).getContent();
            else if (i == 2) mThree = task_list.get(i).getContent();
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(
                R.layout.popupwindow_task, container, false);
        popupwindow_task_few_days = (TextView) mContentView.findViewById(R.id.popupwindow_task_few_days);
        // The day text is built by concatenating mPcw_days, which the label-only factory leaves
        // unchanged.
        popupwindow_task_few_days.setText("第" + mPcw_days + "天任务");
        popupwindow_task_one_layout = (LinearLayout) mContentView.findViewById(R.id.popupwindow_task_one_layout);
        popupwindow_task_two_layout = (LinearLayout) mContentView.findViewById(R.id.popupwindow_task_two_layout);
        popupwindow_task_three_layout = (LinearLayout) mContentView.findViewById(R.id.popupwindow_task_three_layout);
        popupwindow_task_cencel = (LinearLayout) mContentView.findViewById(R.id.popupwindow_task_cencel);
        popupwindow_task_one_label = (TextView) mContentView.findViewById(R.id.popupwindow_task_one_label);
        popupwindow_task_two_label = (TextView) mContentView.findViewById(R.id.popupwindow_task_two_label);
        popupwindow_task_three_label = (TextView) mContentView.findViewById(R.id.popupwindow_task_three_label);

        popupwindow_task_one_label.setText(mOne);
        popupwindow_task_two_label.setText(mTwo);
        popupwindow_task_three_label.setText(mThree);

        // A row whose label is null by TextUtil.isNull is hidden. For example, a two-task list
        // shows rows one and two and hides row three.
        popupwindow_task_one_layout.setVisibility(TextUtil.isNull(mOne) ? View.GONE : View.VISIBLE);
        popupwindow_task_two_layout.setVisibility(TextUtil.isNull(mTwo) ? View.GONE : View.VISIBLE);
        popupwindow_task_three_layout.setVisibility(TextUtil.isNull(mThree) ? View.GONE : View.VISIBLE);

        popupwindow_task_one_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the publish screen with this row's task, when taskList holds one, before
                // closing.
                if (taskList != null && taskList.size() > 0) StartIntentActivity.init().StartDynamicPublishActivty(mType, new ArrayList<>(), "", new ArrayList<>(), taskList.get(0));
                dismiss();
            }
        });
        // Needs at least two tasks before it opens the publish screen. It dismisses either way.
        popupwindow_task_two_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (taskList != null && taskList.size() > 1) StartIntentActivity.init().StartDynamicPublishActivty(mType, new ArrayList<>(), "", new ArrayList<>(), taskList.get(1));
                dismiss();
            }
        });
        // Needs at least three tasks. With a list from the label-only factory, where taskList is
        // null, every row only dismisses.
        popupwindow_task_three_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (taskList != null && taskList.size() > 2) StartIntentActivity.init().StartDynamicPublishActivty(mType, new ArrayList<>(), "", new ArrayList<>(), taskList.get(2));
                dismiss();
            }
        });
        // Closes the dialog without opening any screen.
        popupwindow_task_cencel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return mContentView;
    }

    /**
     * These fields are filled in onCreateView and tied to that view.
     */
    private View mContentView;
    private TextView popupwindow_task_few_days;
    private TextView popupwindow_task_one_label;
    private TextView popupwindow_task_two_label;
    private TextView popupwindow_task_three_label;
    private LinearLayout popupwindow_task_one_layout;
    private LinearLayout popupwindow_task_two_layout;
    private LinearLayout popupwindow_task_three_layout;
    private LinearLayout popupwindow_task_cencel;

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        assert window != null;
        // Fills the screen, and a null background leaves the drawing to the layout.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(null);
    }
}
