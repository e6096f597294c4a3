/*
 * Keeps one process-wide list of open activities, newest first, so code without its own Context
 * can reach the top one. An activity enters through addActivity and leaves through removeActivity,
 * finish or clearActivity, and each of these also finishes it. Preferences reads every setting
 * through getIndexActivity, so an activity must be added before any setting is used.
 */
package com.tortedex.sevendayslovers.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v7.app.AppCompatActivity;

import java.util.LinkedList;

public class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();

    private LinkedList<AppCompatActivity> mList = new LinkedList<AppCompatActivity>();

    private ActivityStack() {

    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(AppCompatActivity activity) {
        // Index 0 is the top of the stack; adding the same activity twice lists it twice.
        mList.add(0, activity);
    }

    /**
     * 移除堆栈中的Activity
     */
    public void removeActivity(Activity activity) {
        // An activity that is not in the list is neither removed nor finished; remove drops only
        // its first occurrence.
        if (mList.indexOf(activity) != -1) {
            mList.remove(activity);
            activity.finish();
        }
    }

    /**
     * 清空堆栈
     */
    public void clearActivity() {
        for (Activity activity : mList) {
            activity.finish();
        }
        mList.clear();
    }

    /**
     * 获取栈区
     */
    public LinkedList<AppCompatActivity> getList() {
        return mList;
    }

    /**
     * 获取栈顶
     */
    public AppCompatActivity getIndexActivity() {
        // On an empty list LinkedList.get(0) throws IndexOutOfBoundsException, so at least one
        // activity must have been added.
        return mList.get(0);
    }

    public void finish() {
        removeActivity(getIndexActivity());
    }

    /**
     * 获取版本名称
     */
    public String getVersionName(Context context) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A failed package lookup returns this placeholder text instead of throwing.
            versionName = "{error_unknown_version}";
        }
        return versionName;
    }

}
