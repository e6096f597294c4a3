/*
 * Shows the commitment money recorded for the pair whose id comes from the recommended record in
 * Preferences, together with the withdraw rule text. onViewInit parses that record and asks the
 * presenter for the rule and the pair's amount, and the answers come back through the two Return
 * callbacks. The pay button opens the pay screen with request code 3. When that screen finishes
 * with RESULT_OK, onActivityResult re-reads the record the pay screen saved to Preferences and
 * redraws the amount and layout with the same rules as GetCommitmentCpReturn.
 */
package com.tortedex.sevendayslovers.ui.main.message.manifesto.commitmentmoney;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.CommitmentWithdrawRule;
import com.tortedex.sevendayslovers.bean.FlashWithRecommended;
import com.tortedex.sevendayslovers.bean.GetCommitmentCp;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

public class CommitmentMoneyActivity extends BaseActivity<CommitmentMoneyContract.View, CommitmentMoneyPresneter> implements CommitmentMoneyContract.View {


    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;
    @BindView(R.id.commitmentmoney_money)
    TextView commitmentmoney;
    @BindView(R.id.commitmentmoney_btn)
    TextView commitmentmoneyBtn;
    @BindView(R.id.commitmentmoney_rule)
    TextView commitmentmoneyRule;
    @BindView(R.id.commitmentmoney_layout)
    LinearLayout commitmentmoneyLayout;

    private FlashWithRecommended flashWithRecommended;

    @Override
    protected int bindLayout() {
        return R.layout.activity_commitmentmoney;
    }

    @Override
    protected CommitmentMoneyPresneter bindPresenter() {
        return new CommitmentMoneyPresneter(this);
    }

    @Override
    protected void onViewInit() {
        initToolBar(toolbar);
        mActionBar.reset().setTitle("恋爱承诺金").setLeftIcon(R.mipmap.left).addLeftIconAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // This has to be set before the user can tap the pay button, because onViewClicked reads
        // the pair id from it.
        flashWithRecommended = JSON.parseObject(Preferences.getRecommended(), FlashWithRecommended.class);
        getPresenter().CommitmentWithdrawRule();
        getPresenter().GetCommitmentCp(flashWithRecommended.getCp_id());
    }

    @Override
    public void onError(Throwable e) {

    }

    @OnClick(R.id.commitmentmoney_btn)
    public void onViewClicked() {
        // The 3 is the request code the pay screen checks before it sets RESULT_OK, and
        // onActivityResult below checks for the same value.
        StartIntentActivity.init().StartManifestoPayActivity(3, flashWithRecommended.getCp_id());
    }


    @Override
    public void GetCommitmentCpReturn(GetCommitmentCp getCommitmentCp) {
        // A fallback to by_cp_money happens only when cp_money is exactly "0". For example, cp "0"
        // and by "0" show "0.00", cp "0" and by "12.5" show "12.5", and cp "50" shows "50".
        commitmentmoney.setText(("0".equals(getCommitmentCp.getCp_money()) ? (("0".equals(getCommitmentCp.getBy_cp_money())) ? "0.00" : getCommitmentCp.getBy_cp_money())
                : getCommitmentCp.getCp_money()));
        // The layout stays visible while no amount has been paid: null, "", "0" or "0.00". A value
        // such as "50" or "52.0" hides it.
        commitmentmoneyLayout.setVisibility(getCommitmentCp.getCp_money() == null || "".equals(getCommitmentCp.getCp_money()) || "0".equals(getCommitmentCp.getCp_money()) || "0.00".equals(getCommitmentCp.getCp_money()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void CommitmentWithdrawRuleReturn(CommitmentWithdrawRule commitmentWithdrawRule) {
        commitmentmoneyRule.setText(commitmentWithdrawRule.getCommitment_rule());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The pay screen overwrites cp_money in the stored record with its price before finishing,
        // so this branch reads that record rather than asking the server again.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            GetCommitmentCp getCommitmentCp = JSON.parseObject(Preferences.getGetCommitmentCp(), GetCommitmentCp.class);
            commitmentmoney.setText(("0".equals(getCommitmentCp.getCp_money()) ? (("0".equals(getCommitmentCp.getBy_cp_money())) ? "0.00" : getCommitmentCp.getBy_cp_money())
                    : getCommitmentCp.getCp_money()));
            commitmentmoneyLayout.setVisibility(getCommitmentCp.getCp_money() == null || "".equals(getCommitmentCp.getCp_money()) || "0".equals(getCommitmentCp.getCp_money()) || "0.00".equals(getCommitmentCp.getCp_money()) ? View.VISIBLE : View.GONE);
        }
    }
}
