/*
 * Shows the title, time and message of one money-log entry that arrives in the launching intent
 * under the "memberMoneyLog" key. The screen reuses the notification-detail layout, whose views
 * the generated binding places in the fields. onViewInit reads the entry, sets up the toolbar with
 * a back icon that finishes the screen, then fills the three text views.
 */
package com.tortedex.sevendayslovers.ui.main.myself.account.statement.details;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.MemberMoneyLog;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

public class StatementDetailsActivity extends BaseActivity<StatementDetailsContract.View, StatementDetailsPresneter> implements StatementDetailsContract.View {

    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;
    private MemberMoneyLog memberMoneyLog;
    @BindView(R.id.item_notification_detail_title)
    TextView itemNotificationDetailTitle;
    @BindView(R.id.item_notification_detail_time)
    TextView itemNotificationDetailTime;
    @BindView(R.id.item_notification_detail_content)
    TextView itemNotificationDetailContent;

    @Override
    public void onError(Throwable e) {

    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_notification_detail;
    }

    @Override
    protected StatementDetailsPresneter bindPresenter() {
        return new StatementDetailsPresneter(this);
    }

    @Override
    protected void onViewInit() {
        // The intent must carry this extra, because the lines below call methods on it with no
        // null check.
        memberMoneyLog = (MemberMoneyLog) getIntent().getSerializableExtra("memberMoneyLog");
        initToolBar(toolbar);
        mActionBar.setTitle("通知").setLeftIcon(R.mipmap.left).addLeftIconAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        itemNotificationDetailTitle.setText(memberMoneyLog.getTitle());
        itemNotificationDetailTime.setText(memberMoneyLog.getAdd_time());
        itemNotificationDetailContent.setText(memberMoneyLog.getMsg());
    }

}
