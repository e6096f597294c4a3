/*
 * Shows the current user's ID card verification details. When the views are set up, the screen
 * configures the toolbar with a back action and asks the presenter for the ID card record. The
 * presenter later calls GetIDCardReturn with the result, which fills five text views. onError
 * leaves the views as the layout defines them.
 */
package com.tortedex.sevendayslovers.ui.main.myself.idcard.result;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.result.GetIDCardResult;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

public class IDCardResultActivity extends BaseActivity<IDCardResultContract.View, IDCardResultPresneter> implements IDCardResultContract.View {
    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;
    @BindView(R.id.activity_idcard_result_status)
    TextView activityIdcardResultStatus;
    @BindView(R.id.activity_idcard_result_name)
    TextView activityIdcardResultName;
    @BindView(R.id.activity_idcard_result_num)
    TextView activityIdcardResultNum;
    @BindView(R.id.activity_idcard_result_type)
    TextView activityIdcardResultType;
    @BindView(R.id.activity_idcard_result_time)
    TextView activityIdcardResultTime;

    @Override
    protected int bindLayout() {
        return R.layout.activity_idcard_result;
    }

    @Override
    protected IDCardResultPresneter bindPresenter() {
        return new IDCardResultPresneter(this);
    }

    @Override
    protected void onViewInit() {
        initToolBar(toolbar);
        // The left icon's click finishes the activity, so the back icon behaves like the system
        // back action.
        mActionBar.reset()
                .setTitle("身份证认证")
                .setLeftIcon(R.mipmap.left)
                .addLeftIconAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        // This runs after the toolbar is set up and the views are bound. The reply arrives later
        // through GetIDCardReturn, never from this call.
        getPresenter().GetIDCard();
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void GetIDCardReturn(GetIDCardResult getIDCardResult) {
        // The status label is a fixed text written on every result, not read from getIDCardResult.
        // The other four fields come straight from the response.
        activityIdcardResultStatus.setText("已认证");
        activityIdcardResultName.setText(getIDCardResult.getReal_name());
        activityIdcardResultNum.setText(getIDCardResult.getIdcard_num());
        activityIdcardResultType.setText(getIDCardResult.getIdcard_type());
        activityIdcardResultTime.setText(getIDCardResult.getStatus_time());
    }
}
