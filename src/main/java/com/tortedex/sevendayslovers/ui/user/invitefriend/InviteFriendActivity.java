/*
 * Shows the user's own invite code from the cached member details and offers several ways to
 * invite. The two share buttons build invite parameters from the member id and pass them to
 * ShareDialog. Two buttons open the address-book invitation list and the user's own invitation
 * list. The input button opens a dialog whose confirmed text goes to the presenter, and on success
 * inputFillInviteCodeReturn shows a toast and closes that dialog, which is why the dialog is kept
 * in a field.
 */
package com.tortedex.sevendayslovers.ui.user.invitefriend;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bilibili.socialize.share.core.SocializeMedia;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.view.DialogHelper;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;
import com.tortedex.sevendayslovers.view.ShareDialog;

/**
 * 邀请好友页面
 */
public class InviteFriendActivity extends BaseActivity<InviteFriendContract.View, InviteFriendPresneter>
        implements InviteFriendContract.View {
    @BindView(R.id.myself_invite_code)
    TextView myselfInviteCode;
    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;


    private MemberDetails memberDetails;
    private SocializeMedia socializeMedia;
    /**
     * Set only when the input-code button is tapped, and kept so the success reply can dismiss it.
     */
    private Dialog inputCodeDialog;


    @Override
    protected int bindLayout() {
        return R.layout.activity_myself_invite;
    }

    @Override
    protected InviteFriendPresneter bindPresenter() {
        return new InviteFriendPresneter(this);
    }

    @Override
    protected void onViewInit() {
        initToolBar(toolbar);
        // The toolbar's left icon closes this screen with finish().
        mActionBar.setTitle("邀请好友")
                .setLeftIcon(R.mipmap.left)
                .addLeftIconAction(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        finish();
                    }
                });
        // The code shown is self_code from the member details cached in Preferences as JSON.
        memberDetails = JSON.parseObject(Preferences.getMemberDetails(), MemberDetails.class);
        myselfInviteCode.setText(memberDetails.getSelf_code());
    }

    @OnClick({R.id.myself_invite_friend_wx, R.id.myself_invite_friend_qq, R.id.myself_invite_friend_addressbook, R.id.myself_invite_input, R.id.myself_invite_myinvite})
    public void onViewClicked(android.view.View view) {
        switch (view.getId()) {
            case R.id.myself_invite_friend_wx:

                // Both share buttons build the same parameters from the member id. They differ
                // only in the channel index passed to doShare: 0 here and 2 for the next button.
                ShareDialog.getNewInstance(CommonUtil.getInviteShareParam(memberDetails.getId())).doShare(0);

                break;
            case R.id.myself_invite_friend_qq:

                ShareDialog.getNewInstance(CommonUtil.getInviteShareParam(memberDetails.getId())).doShare(2);
                break;
            case R.id.myself_invite_friend_addressbook:
                // {#通信录邀请#} 跳转到通信录邀请列表
                StartIntentActivity.init().StartAddressBookListActivity();
                break;
            case R.id.myself_invite_input:
                // onConfirm forwards the typed string unchanged to the presenter, and onCancel
                // does nothing here.
                inputCodeDialog = DialogHelper.inputInviteCode(this, new DialogHelper.DialogHelperStringCallback() {
                    @Override
                    public void onConfirm(String s) {

                        getPresenter().inputFillInviteCode(s);
                    }

                    @Override
                    public void onCancel(String s) {
                    }
                });
                break;
            case R.id.myself_invite_myinvite:
                // {#通信录邀请#} 跳转到我的邀请列表
                StartIntentActivity.init().StartInviteFriendListActivity();
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    /**
     * Only a successful reply closes the dialog. Because onError is empty, a failed submission
     * leaves the dialog open with no message.
     */
    @Override
    public void inputFillInviteCodeReturn(String data) {
        MyToast.getInstance().show("邀请码填写成功",1);
        inputCodeDialog.dismiss();
    }
}
