/*
 * Runs the second step of a profile form. The user gives a WeChat ID, an optional phone number and
 * QQ number, a self description and a description of the other person. Any edit to the WeChat
 * field or either description re-runs checkSubmit, which enables submit only when all three pass
 * TextUtil.isNull as not null. Submit sends the five texts to TwoPresneter. On success,
 * customizedOneReturn copies the same field texts into the member details JSON stored in
 * Preferences, then opens the next activity.
 */
package com.tortedex.sevendayslovers.ui.custommade.two;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.util.TextUtil;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

public class TwoActivity extends BaseActivity<TwoContract.View, TwoPresneter> implements TwoContract.View {


    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;
    @BindView(R.id.custommade_two_weixin)
    EditText custommadeTwoWeixin;
    @BindView(R.id.custommade_two_qqandphone_show)
    LinearLayout custommadeTwoQqandphoneShow;
    @BindView(R.id.custommade_two_qq)
    EditText custommadeTwoQq;
    @BindView(R.id.custommade_two_phone)
    EditText custommadeTwoPhone;
    @BindView(R.id.custommade_two_qqandphone)
    LinearLayout custommadeTwoQqandphone;
    @BindView(R.id.custommade_two_iam)
    EditText custommadeTwoIam;
    @BindView(R.id.custommade_two_youare)
    EditText custommadeTwoYouare;
    @BindView(R.id.custommade_two_submit)
    TextView custommadeTwoSubmit;

    @Override
    protected int bindLayout() {
        return R.layout.activity_custommade_two;
    }

    @Override
    protected TwoPresneter bindPresenter() {
        return new TwoPresneter(this);
    }

    @Override
    protected void onViewInit() {
        initToolBar(toolbar);
        // The back icon opens the login activity and finishes this one, so this screen does not
        // stay on the back stack.
        mActionBar.reset().setLeftIcon(R.mipmap.left).addLeftIconAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartIntentActivity.init().StartLoginActivity();
                TwoActivity.this.finish();
            }
        });
        //监听状态
        custommadeTwoWeixin.addTextChangedListener(textWatcher);
        // Only these three fields are watched, so edits to QQ or phone never change the submit
        // button's state.
        custommadeTwoIam.addTextChangedListener(textWatcher);
        custommadeTwoYouare.addTextChangedListener(textWatcher);
    }

    @OnClick({R.id.custommade_two_qqandphone_show, R.id.custommade_two_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Revealing QQ and phone is one-way: the row is hidden and the panel shown, and
            // nothing here hides the panel again.
            case R.id.custommade_two_qqandphone_show:
                //显示手机和QQ
                custommadeTwoQqandphoneShow.setVisibility(View.GONE);
                custommadeTwoQqandphone.setVisibility(View.VISIBLE);
                break;
            // The texts are read at click time, and customizedOneReturn reads the fields again
            // later. An edit made while the request is running therefore reaches the saved details
            // but not the request.
            case R.id.custommade_two_submit:

                //提交信息
                getPresenter().customizedTwo(custommadeTwoWeixin.getText().toString(), custommadeTwoPhone.getText().toString(), custommadeTwoQq.getText().toString(), custommadeTwoIam.getText().toString(), custommadeTwoYouare.getText().toString());

                break;
        }
    }

    /**
     * The button's state is computed from scratch on each edit. For example, a blank self
     * description keeps submit disabled with the disabled background even when the other two
     * fields are filled.
     */
    private void checkSubmit() {

        //微信不为空
        boolean checked1 = !TextUtil.isNull(custommadeTwoWeixin);
        //自我介绍不为空
        boolean checked2 = !TextUtil.isNull(custommadeTwoIam);
        //对对方的描述不为空
        boolean checked3 = !TextUtil.isNull(custommadeTwoYouare);

        //判断按钮是否可用
        custommadeTwoSubmit.setEnabled(checked1 && checked2 && checked3);

        //判断按钮背景
        custommadeTwoSubmit.setBackgroundResource((checked1 && checked2 && checked3) ? R.drawable.button_enable : R.drawable.button_disable);

    }

    /**
     * Runs only after a successful request, and its data argument is unused. The stored JSON is
     * parsed, five fields are overwritten with the current texts, and the JSON is written back
     * before the next activity starts.
     */
    @Override
    public void customizedOneReturn(String data) {
        MemberDetails memberDetails = JSON.parseObject(Preferences.getMemberDetails(), MemberDetails.class);
        //微信
        memberDetails.setWechat(custommadeTwoWeixin.getText().toString());
        //手机号
        memberDetails.setTel(custommadeTwoPhone.getText().toString());

        //Qq
        memberDetails.setQq(custommadeTwoQq.getText().toString());

        //自我介绍和对对方的描述
        memberDetails.setA_self_info(custommadeTwoIam.getText().toString());

        memberDetails.setOther_info(custommadeTwoYouare.getText().toString());

        Preferences.saveMemberDetails(JSON.toJSONString(memberDetails));
        StartIntentActivity.init().StartThreeActivity();
    }

    TextWatcher textWatcher = new TextWatcher() {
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
    };

    @Override
    public void onError(Throwable e) {

    }
}
