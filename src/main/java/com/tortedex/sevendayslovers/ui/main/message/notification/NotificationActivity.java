/*
 * Shows a paged list of notifications and lets the user mark them all as read. The list base calls
 * getData with a page number, which asks the presenter for that page. The reply comes back through
 * MineNoticeRetuen, which replaces the list on page 1 and appends to it on later pages. The action
 * bar's right text sends a mark-all-read request; its reply reaches SetReadNoticeReturn, which
 * updates the rows already loaded.
 */
package com.tortedex.sevendayslovers.ui.main.message.notification;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.adapter.NotificationAdapter;
import com.tortedex.sevendayslovers.base.BaseListActivity;
import com.tortedex.sevendayslovers.bean.Notification;
import com.tortedex.sevendayslovers.view.LightActionBar;

import java.util.List;

public class NotificationActivity extends BaseListActivity<NotificationContract.View, NotificationPresneter> implements NotificationContract.View {

    /**
     * Typed handle on the adapter returned by bindAdapter, kept so SetReadNoticeReturn can walk
     * its items and flag them.
     */
    private NotificationAdapter notificationAdapter;

    @Override
    protected NotificationPresneter bindPresenter() {
        return new NotificationPresneter(this);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void setTitle(LightActionBar fragmentListActionbar) {
        fragmentListActionbar.setTitle("通知")
                .setLeftIcon(R.mipmap.left)
                .addLeftIconAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setRightText("忽略未读")
                .addRightTextAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Nothing changes on screen when this is tapped; rows are flagged only
                        // once the server reply reaches SetReadNoticeReturn.
                        getPresenter().SetReadNotice();
                    }
                });
    }

    @Override
    public BaseQuickAdapter bindAdapter() {
        notificationAdapter = new NotificationAdapter(this);
        return notificationAdapter;
    }

    @Override
    public void getData(int mPage) {
        // The page number is sent as a decimal string, so page 2 becomes "2".
        getPresenter().MineNotice(mPage + "");
    }

    @Override
    public void MineNoticeRetuen(List<Notification> notificationList) {
        // mPage is the base list's current page; page 1 replaces the whole list, while later pages
        // append, and only when the list is not null.
        if (mPage == 1) {
            baseQuickAdapter.setNewData(notificationList);
        } else if (notificationList != null) {
            baseQuickAdapter.addData(notificationList);
        }

        // A null or empty page counts as the end and stops further load-more calls; any non-empty
        // page, even a short one, lets another page be requested.
        if (notificationList != null && notificationList.size() != 0) {
            baseQuickAdapter.loadMoreComplete();
        } else {
            baseQuickAdapter.loadMoreEnd();
        }
        // Runs after every reply, so pull-to-refresh works again and its spinner stops.
        fragmentListRefresh.setEnabled(true);
        fragmentListRefresh.setRefreshing(false);
    }

    @Override
    public void SetReadNoticeReturn(String message) {
        // Only the items already in the adapter are flagged locally, and the message tab is told to
        // hide its notice dot. The reply message is not used.
        for (Notification notification : notificationAdapter.getData()) {
            notification.setIs_read("1");
        }
        notificationAdapter.notifyDataSetChanged();
        sendBroadcast(new android.content.Intent("com.tortedex.sevendayslovers.SetReadNoticeReturn"));
    }
}
