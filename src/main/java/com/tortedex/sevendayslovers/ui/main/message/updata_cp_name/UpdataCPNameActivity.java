/*
 * Lets the user change the CP name. On start it reads the stored member details and CP-status JSON
 * from Preferences, sets up a toolbar whose left icon closes the screen, and ties the submit
 * button's state to the trimmed input length. Submitting sends the trimmed name through the
 * presenter. On success the activity posts an EventBus event, shows the server's message, sends a
 * tip message to the other partner through the NIM SDK and closes.
 */
package com.tortedex.sevendayslovers.ui.main.message.updata_cp_name;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.event.EventHomeIndexCPStatus;
import com.tortedex.sevendayslovers.result.HomeIndexCPStatusResult;
import com.tortedex.sevendayslovers.util.MyEditTextUtils;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.greenrobot.eventbus.EventBus;

public class UpdataCPNameActivity extends BaseActivity<UpdataCPNameContract.View, UpdataCPNamePresneter> implements UpdataCPNameContract.View {


    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;
    @BindView(R.id.updata_cp_name_edit)
    EditText updataCpNameEdit;
    @BindView(R.id.updata_cp_name_submit)
    TextView updataCpNameSubmit;
    /**
     * Both fields are parsed once in onViewInit and only read later in UpdataCpNameReturn, where
     * they supply the nick name and the pair's two user ids.
     */
    private MemberDetails mMemberDetails;
    private HomeIndexCPStatusResult homeIndexCPStatusResult;

    @Override
    public void onError(Throwable e) {

    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_updata_cp_name;
    }

    @Override
    protected UpdataCPNamePresneter bindPresenter() {
        return new UpdataCPNamePresneter(this);
    }

    @Override
    protected void onViewInit() {
        mMemberDetails = JSON.parseObject(Preferences.getMemberDetails(), MemberDetails.class);
        homeIndexCPStatusResult = JSON.parseObject(Preferences.getHomeIndexCPStatusResult(), HomeIndexCPStatusResult.class);
        initToolBar(toolbar);
        mActionBar.setTitle("请输入CP名称")
                .setLeftIcon(R.mipmap.left)
                .addLeftIconAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        updataCpNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every text change and re-applies setMaxlenght with 7 to the edit field
                // before afterTextChanged checks the length.
                MyEditTextUtils.init().setMaxlenght(updataCpNameEdit, 7);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submit is enabled only when the trimmed text has at least two characters. For
                // example, " a " trims to "a" (length 1) and stays disabled, while "ab" enables
                // it. The next line switches the background by the same test, so the button looks
                // the way it behaves.
                updataCpNameSubmit.setEnabled(updataCpNameEdit.getText().toString().trim().length() >= 2);
                updataCpNameSubmit.setBackgroundResource(updataCpNameEdit.getText().toString().trim().length() >= 2 ? R.drawable.button_enable : R.drawable.button_disable);
            }
        });
    }


    @OnClick(R.id.updata_cp_name_submit)
    public void onViewClicked() {
        // Sends the trimmed text, the same value whose length gated the button, so leading and
        // trailing spaces are not sent.
        getPresenter().UpdataCpName(updataCpNameEdit.getText().toString().trim());
    }

    @Override
    public void UpdataCpNameReturn(String message, String cp_name) {
        // Posted first so any subscriber to EventHomeIndexCPStatus hears of the change before this
        // screen finishes.
        EventBus.getDefault().post(new EventHomeIndexCPStatus());
        MyToast.getInstance().show(message, 1);
        // Notify the partner in the P2P session that the CP name changed
        IMMessage msg = MessageBuilder.createTipMessage(Preferences.getUserId().equals(homeIndexCPStatusResult.getO_uid()) ? homeIndexCPStatusResult.getT_uid() : homeIndexCPStatusResult.getO_uid(), SessionTypeEnum.P2P);
        // cp_name is the value the presenter captured when it sent the request, so the tip shows
        // exactly the name that was submitted.
        msg.setContent(mMemberDetails.getNick_name() + "修改CP名为“" + cp_name + "”");
        NIMClient.getService(MsgService.class).sendMessage(msg, false);
        // Closes only on the success path; onError leaves the screen open with the text still in
        // place.
        finish();
    }
}
