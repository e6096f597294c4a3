/*
 * Collects a new password in the forgot-password flow, using the phone number and verification
 * code from the launching Intent's "phone" and "phone_code" extras. A text watcher re-checks the
 * field after every edit, and submit is enabled only while TextUtil.isPassword accepts it. Submit
 * hands the phone, trimmed password and code to the presenter. When the presenter reports success,
 * the returned user id and auth token are stored in Preferences, and the activity finishes with
 * result code 1.
 */
package com.tortedex.sevendayslovers.ui.entry.forget.inputpassword;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.Login;
import com.tortedex.sevendayslovers.ui.entry.forget.inputauthcode.InputAuthCodeActivity;
import com.tortedex.sevendayslovers.util.MyEditTextUtils;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.util.TextUtil;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;
import com.netease.nim.uikit.api.NimUIKit;

public class InputPasswordActivity extends BaseActivity<InputPasswordContract.View,InputPasswordPresneter> implements InputPasswordContract.View {

    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;
    @BindView(R.id.forget_inputpassword)
    EditText forgetInputpassword;
    @BindView(R.id.forget_inputpassword_password_show)
    ImageView forgetInputpasswordPasswordShow;
    @BindView(R.id.forget_inputpassword_submit)
    TextView forgetInputpasswordSubmit;
    /**
     * Both values are read from Intent extras in onViewInit and are sent to the presenter
     * unchanged; an absent extra leaves them null.
     */
    private String phone;
    private String phone_code;

    @Override
    protected int bindLayout() {

        return R.layout.activity_forget_inputpassword;
    }

    @Override
    protected InputPasswordPresneter bindPresenter() {
        return new InputPasswordPresneter(this);
    }

    @Override
    protected void onViewInit() {
        initToolBar(toolbar);
        mActionBar.reset()
                .setLeftIcon(R.mipmap.left)
                .addLeftIconAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
        ;

        phone = getIntent().getStringExtra("phone");
        phone_code = getIntent().getStringExtra("phone_code");
        // Every edit ends in checkSubmit, so the button's state always follows the current field
        // content.
        forgetInputpassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkSubmit();
            }
        });

        // The shared password-visibility flag below is reset to false on each visit, so the toggle
        // starts from the same state every time the screen opens.
        NimUIKit.init(this);
        //密码显示与否
        MyEditTextUtils.init().passwordShow=false;
    }

    /**
     * The enabled state and the background both come from the same isPassword check, so the
     * button's look and clickability stay in step.
     */
    private void checkSubmit() {
        forgetInputpasswordSubmit.setEnabled(TextUtil.isPassword(forgetInputpassword));
        forgetInputpasswordSubmit.setBackgroundResource(TextUtil.isPassword(forgetInputpassword)? R.drawable.button_enable:R.drawable.button_disable);

    }


    @OnClick({R.id.forget_inputpassword_password_show, R.id.forget_inputpassword_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The shared MyEditTextUtils helper flips masking on the field and swaps the eye icon
            // between the two mipmaps.
            case R.id.forget_inputpassword_password_show:
                //密码显示与否
                MyEditTextUtils.init().passwordDisplayHidden(forgetInputpasswordPasswordShow,forgetInputpassword,R.mipmap.icon_mmbkj,R.mipmap.icon_mmkj);
                break;
            case R.id.forget_inputpassword_submit:
                // Only the password is trimmed; phone and phone_code are sent exactly as they came
                // from the Intent.
                getPresenter().toUpdateUserPassword(phone, forgetInputpassword.getText().toString().trim(),phone_code);
                break;
        }
    }

    /**
     * Errors reported to this view are not handled here, so the screen stays as it was.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void updateUserPasswordReturn(Login data) {

        // Storing the returned id and token leaves the user signed in before the screen closes.
        Preferences.saveUserId(data.getUser_id());
        Preferences.saveAuthToken(data.getAuth_token());
        // Result code 1 goes back to whichever activity started this one for a result; the class
        // set on the Intent does not choose the receiver.
        setResult(1,new Intent(InputPasswordActivity.this, InputAuthCodeActivity.class));
        finish();
    }


}
