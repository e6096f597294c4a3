/*
 * Shows the user's education verification record. On view init it sets up the toolbar and asks the
 * presenter for the record. The presenter then calls GetEduReturn with the result, which fills six
 * text views. The layout comes from bindLayout and the presenter from bindPresenter, both supplied
 * to the base class.
 */
package com.tortedex.sevendayslovers.ui.main.myself.education.result;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.result.GetEduResult;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

public class EducationResultActivity extends BaseActivity<EducationResultContract.View, EducationResultPresneter> implements EducationResultContract.View {
    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;
    @BindView(R.id.activity_education_result_status)
    TextView activityEducationResultStatus;
    @BindView(R.id.activity_education_result_school)
    TextView activityEducationResultSchool;
    @BindView(R.id.activity_education_result_school_time)
    TextView activityEducationResultSchoolTime;
    @BindView(R.id.activity_education_result_edu)
    TextView activityEducationResultEdu;
    @BindView(R.id.activity_education_result_type)
    TextView activityEducationResultType;
    @BindView(R.id.activity_education_result_time)
    TextView activityEducationResultTime;

    @Override
    protected int bindLayout() {
        return R.layout.activity_education_result;
    }

    @Override
    protected EducationResultPresneter bindPresenter() {
        // The activity itself is passed as the LifecycleProvider that the presenter hands to its
        // requests.
        return new EducationResultPresneter(this);
    }

    @Override
    protected void onViewInit() {
        // initToolBar runs first, ahead of the inherited mActionBar setup, which sets the title
        // and a back icon that closes the screen.
        initToolBar(toolbar);
        mActionBar.reset()
                .setTitle("学历认证")
                .setLeftIcon(R.mipmap.left)
                .addLeftIconAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        // The request is sent once per view init and nothing here retries it; its result arrives
        // later through GetEduReturn.
        getPresenter().GetEdu();
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void GetEduReturn(GetEduResult getEduResult) {
        // The status label gets the same fixed text whatever the record holds, while the other
        // five views take the record's fields as returned.
        activityEducationResultStatus.setText("已认证");
        activityEducationResultSchool.setText(getEduResult.getSchool());
        activityEducationResultSchoolTime.setText(getEduResult.getSchool_time());
        activityEducationResultEdu.setText(getEduResult.getEdu());
        activityEducationResultType.setText(getEduResult.getAuth_type());
        activityEducationResultTime.setText(getEduResult.getStatus_time());
    }
}
