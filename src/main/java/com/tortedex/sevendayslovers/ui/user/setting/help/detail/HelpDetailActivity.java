/*
 * Shows the title and message of one Help entry passed in through the launching intent. It has a
 * back action in the toolbar and a bottom button that opens the report screen. A toast confirms
 * the report when it returns with request code 1 and an OK result.
 */
package com.tortedex.sevendayslovers.ui.user.setting.help.detail;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.Help;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

public class HelpDetailActivity extends BaseActivity<HelpDetailContract.View, HelpDetailPresneter> implements HelpDetailContract.View {

    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;
    @BindView(R.id.help_detail_title)
    TextView helpDetailTitle;
    @BindView(R.id.help_detail_content)
    TextView helpDetailContent;

    private Help help;

    @Override
    protected int bindLayout() {
        return R.layout.activity_help_detail;
    }

    @Override
    protected HelpDetailPresneter bindPresenter() {
        return new HelpDetailPresneter(this);
    }

    @Override
    public void onError(Throwable e) {

    }


    @Override
    protected void onViewInit() {
        initToolBar(toolbar);
        mActionBar.setTitle("帮助")
                .setLeftIcon(R.mipmap.left)
                .addLeftIconAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        // The launching intent must carry a Serializable Help under the key "help"; otherwise help
        // is null and the next line throws.
        help = (Help) getIntent().getSerializableExtra("help");
        helpDetailTitle.setText(help.getTitle());
        helpDetailContent.setText(help.getMsg());

    }

    @OnClick(R.id.help_detail_bottom)
    public void onViewClicked() {
        // Same report entry as on the help list; the trailing 1 matches the requestCode tested in
        // onActivityResult.
        StartIntentActivity.init().StartReportActivity(4,"",1);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 1) {
            // -1 is Activity.RESULT_OK.
            if (resultCode == -1) {
                MyToast.getInstance().show("反馈成功",1);
            }
        }
    }

}
