/*
 * Shows the help entries from HelpPresneter as one list with no paging, and a bottom button that
 * opens the report screen for feedback. The base list activity calls getData, and the presenter's
 * success callback returns the list through getHelpReturn. A toast confirms a report when
 * onActivityResult sees the matching request code and an OK result.
 */
package com.tortedex.sevendayslovers.ui.user.setting.help;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.adapter.HelpAdapter;
import com.tortedex.sevendayslovers.base.BaseListActivity;
import com.tortedex.sevendayslovers.bean.Help;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.view.LightActionBar;

import java.util.List;

public class HelpActivity extends BaseListActivity<HelpContract.View, HelpPresneter> implements HelpContract.View {

    @BindView(R.id.help_bottom)
    TextView helpBottom;

    @Override
    protected HelpPresneter bindPresenter() {
        return new HelpPresneter(this);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void setTitle(LightActionBar fragmentListActionbar) {

        fragmentListActionbar.reset()
                .setTitle("帮助与反馈")
                .setLeftIcon(R.mipmap.left)
                .addLeftIconAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        // The bottom button is wired and shown from setTitle; the trailing 1 matches the
        // requestCode that onActivityResult checks.
        helpBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartIntentActivity.init().StartReportActivity(4,"",1);
            }
        });
        helpBottom.setVisibility(View.VISIBLE);

    }

    @Override
    public BaseQuickAdapter bindAdapter() {
        return new HelpAdapter();
    }

    @Override
    public void getData(int mPage) {
        // The page number is ignored; every load fetches the whole list.
        getPresenter().getHelp();
    }

    @Override
    public void getHelpReturn(List<Help> helpList) {

        // Rows are always replaced and load-more ended at once, since the whole list comes in one
        // response.
        baseQuickAdapter.setNewData(helpList);
        baseQuickAdapter.loadMoreEnd();

        fragmentListRefresh.setEnabled(true);
        fragmentListRefresh.setRefreshing(false);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 1) {
            // -1 is Activity.RESULT_OK, so the toast shows only for a successful report.
            if (resultCode == -1) {
                MyToast.getInstance().show("反馈成功",1);
            }
        }
    }


}
