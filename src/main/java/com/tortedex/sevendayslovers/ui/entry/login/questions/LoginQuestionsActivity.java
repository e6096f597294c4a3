/*
 * A help screen for users who cannot log in. It shows a back-arrow toolbar and a contact phone
 * number taken from the start data cached in Preferences. Tapping submit returns result code 5 and
 * closes the screen, so the calling screen can react in onActivityResult. The presenter it binds
 * adds no behaviour of its own.
 */
package com.tortedex.sevendayslovers.ui.entry.login.questions;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.AppStart;
import com.tortedex.sevendayslovers.ui.entry.login.LoginActivity;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

public class LoginQuestionsActivity extends BaseActivity<LoginQuestionsContract.View,LoginQuestionsPresneter> implements LoginQuestionsContract.View{

    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;
    @BindView(R.id.login_questions_phone)
    TextView loginQuestionsPhone;

    private AppStart appStart;


    @Override
    protected int bindLayout() {
        return R.layout.activity_login_questions;
    }

    @Override
    protected LoginQuestionsPresneter bindPresenter() {
        return new LoginQuestionsPresneter(this);
    }

    @Override
    protected void onViewInit() {

        initToolBar(toolbar);
        mActionBar
                .reset()
                .setTitle("登录遇到问题")
                .setLeftIcon(R.mipmap.left)
                .addLeftIconAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // An empty stored string leaves appStart null. The next line checks the same string again,
        // so appStart is only dereferenced when data was stored, and the fallback number is shown
        // otherwise.
        if (!"".equals(Preferences.getAppStart())) {
            appStart = JSON.parseObject(Preferences.getAppStart(), AppStart.class);
        }
        loginQuestionsPhone.setText(!"".equals(Preferences.getAppStart())?appStart.getServer_tel():"000-00000000");
    }

    @Override
    public void onError(Throwable e) {

    }

    @OnClick(R.id.login_questions_submit)
    public void onViewClicked() {
        // The intent is only handed back as result data, not launched.
        setResult(5,new Intent(this,LoginActivity.class));
        finish();
    }
}
