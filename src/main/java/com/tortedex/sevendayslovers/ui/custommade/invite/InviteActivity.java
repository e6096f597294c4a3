/*
 * Screen for entering an optional invite code in the custom-made flow. Submit is enabled only once
 * the trimmed code has at least four characters. Submit passes the code to InvitePresneter, and a
 * success reply opens the register-succeeded dialog. The toolbar's back icon and the "跳过" skip
 * text open the same dialog without sending anything. The hardware back key bypasses the dialog
 * and goes straight to the main screen, clearing the activity stack.
 */
package com.tortedex.sevendayslovers.ui.custommade.invite;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.popupwindow.DialogRegisterSucceed;
import com.tortedex.sevendayslovers.popupwindow.i.IPopupWindowRegisterSucceed;
import com.tortedex.sevendayslovers.util.ActivityStack;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

/**
 * 定制 之 邀请码
 */
public class InviteActivity extends BaseActivity<InviteContract.View, InvitePresneter> implements InviteContract.View {

    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;
    @BindView(R.id.custommade_invite_code)
    EditText custommadeInviteCode;
    @BindView(R.id.custommade_invite_submit)
    TextView custommadeInviteSubmit;

    @Override
    protected int bindLayout() {
        return R.layout.activity_custommade_invite;
    }

    @Override
    protected InvitePresneter bindPresenter() {
        return new InvitePresneter(this);
    }

    @Override
    protected void onViewInit() {
        initToolBar(toolbar);
        mActionBar.setLeftIcon(R.mipmap.left).addLeftIconAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterSuccess();
            }
        }).setRightText("跳过").addRightTextAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterSuccess();
            }
        });
        custommadeInviteCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both lines recompute the trimmed length on every edit. For example, "ab12 "
                // trims to 4 characters and enables the button, while "abc" keeps it disabled. The
                // enabled state and the background are set from the same test so they stay in
                // step.
                custommadeInviteSubmit.setEnabled(custommadeInviteCode.getText().toString().trim().length() >= 4);
                custommadeInviteSubmit.setBackgroundResource(custommadeInviteCode.getText().toString().trim().length() >= 4 ? R.drawable.button_enable : R.drawable.button_disable);
            }
        });
    }

    /**
     * A failed submit changes nothing on screen, so the user stays here and can still use skip.
     */
    @Override
    public void onError(Throwable e) {

    }


    @OnClick(R.id.custommade_invite_submit)
    public void onViewClicked() {
        getPresenter().inputFillInviteCode(custommadeInviteCode.getText().toString().trim());
    }

    @Override
    public void inputFillInviteCodeReturn(String message) {
        RegisterSuccess();
    }

    /**
     * The dialog lets the user go on to the profile edit screen via StartEditActivity(1) or to the
     * main screen. The main-screen choice also calls clearActivity on the shared ActivityStack.
     */
    private void RegisterSuccess() {
        final DialogRegisterSucceed dialogRegisterSucceed = DialogRegisterSucceed.getNewInstance(this);
        dialogRegisterSucceed.setiPopupWindowRegisterSucceed(new IPopupWindowRegisterSucceed() {
            @Override
            public void toInformation() {
                StartIntentActivity.init().StartEditActivity(1);
            }

            @Override
            public void toMain() {
                StartIntentActivity.init().StartMainActivity();
                ActivityStack.getInstance().clearActivity();
            }
        });
        dialogRegisterSucceed.show(getSupportFragmentManager(), null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leaves without showing the dialog. It opens the main screen, clears the stack and
        // returns true, so the default key handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            StartIntentActivity.init().StartMainActivity();
            ActivityStack.getInstance().clearActivity();
            return true;
        }
        // Other keys keep their default handling.
        return super.onKeyDown(keyCode, event);
    }

}
