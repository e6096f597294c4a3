/*
 * Shows one friend application passed in the "memberDetails" intent extra and lets the user
 * accept, reject, open a chat or open the applicant's profile. The friend status drives the
 * buttons: null means pending, with both buttons shown; "2" shows only the chat button; "0" shows
 * only the reject label. Accept and reject go through ApplyDetailPresneter with type "1" or "2".
 * On success the activity sets RESULT_OK with an isAgree extra for the list screen, then redraws
 * the buttons from the new status.
 */
package com.tortedex.sevendayslovers.ui.main.message.friend.applylist.applydetail;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.ui.main.message.friend.applylist.ApplyListFragment;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;
import com.tortedex.sevendayslovers.wangyi.ChatLauncher;
import com.makeramen.roundedimageview.RoundedImageView;

public class ApplyDetailActivity extends BaseActivity<ApplyDetailContract.View, ApplyDetailPresneter> implements ApplyDetailContract.View {
    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;
    @BindView(R.id.apply_detail_avatar)
    RoundedImageView applyDetailAvatar;
    @BindView(R.id.apply_detail_name)
    TextView applyDetailName;
    @BindView(R.id.apply_detail_gender)
    ImageView applyDetailGender;
    @BindView(R.id.apply_detail_remark)
    TextView applyDetailRemark;
    @BindView(R.id.apply_detail_msg)
    TextView applyDetailMsg;
    @BindView(R.id.apply_detail_accept)
    TextView applyDetailAccept;
    @BindView(R.id.apply_detail_reject)
    TextView applyDetailReject;
    private MemberDetails memberDetails;
    /**
     * Remembers which answer was sent, so the reply handler can report it and apply it.
     */
    private boolean isAgree;

    @Override
    protected int bindLayout() {
        return R.layout.activity_apply_detail;
    }

    @Override
    protected ApplyDetailPresneter bindPresenter() {
        return new ApplyDetailPresneter(this);
    }

    @Override
    protected void onViewInit() {
        // Every later step reads this object, so the extra must be present.
        memberDetails = (MemberDetails) getIntent().getSerializableExtra("memberDetails");
        //状态栏
        initToolBar(toolbar);
        mActionBar.setTitle("好友申请").setLeftIcon(R.mipmap.left)
                .addLeftIconAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // CommonUtil chooses the avatar address from the flag, the url and the default header.
        Glide.with(this).load(CommonUtil.getAvatarPath(memberDetails.getAvatar_url_flag(),memberDetails.getAvatar_url(),
                memberDetails.getHeader_default())).into(applyDetailAvatar);
        applyDetailName.setText(memberDetails.getNick_name());
        // Gender "1" shows the man icon; any other value, null included, shows the woman icon.
        applyDetailGender.setImageResource("1".equals(memberDetails.getGender()) ? R.mipmap.icon_man : R.mipmap.icon_woman);
        // Age and star sign both come from the birthday and are joined with school and city by
        // "·".
        applyDetailRemark.setText(CommonUtil.getAge(memberDetails.getBirthday()) + "岁·" + CommonUtil.getConstellation(memberDetails.getBirthday())
                + "·" + memberDetails.getSchool() + "·" + memberDetails.getCity());

        applyDetailMsg.setText(memberDetails.getMsg());
        // Accept stays visible while pending (null) or accepted ("2"), where it serves as the chat
        // button; any other status, such as "0" or "1", hides it.
        applyDetailAccept.setVisibility(memberDetails.getFriend_status() == null || "2".equals(memberDetails.getFriend_status()) ? View.VISIBLE : View.GONE);
        // Reject stays visible while pending (null) or rejected ("0").
        applyDetailReject.setVisibility(memberDetails.getFriend_status() == null || "0".equals(memberDetails.getFriend_status()) ? View.VISIBLE : View.GONE);
        applyDetailAccept.setText("2".equals(memberDetails.getFriend_status()) ? "去聊天" : "通过申请");
        applyDetailReject.setText("0".equals(memberDetails.getFriend_status()) ? "已拒绝" : "拒绝请求");
        applyDetailReject.setBackgroundResource("0".equals(memberDetails.getFriend_status()) ? R.drawable.shape_cfcfcf_25 : R.drawable.shape_white_25);
    }

    @Override
    public void onError(Throwable e) {

    }

    @OnClick({R.id.apply_detail_reject, R.id.apply_detail_accept, R.id.apply_detail_avatar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apply_detail_reject:
                // A reject is sent only while pending; once the status is "0" the label stays
                // visible, but tapping it does nothing.
                if (memberDetails.getFriend_status() == null) {
                    isAgree = false;
                    getPresenter().AgreeAddFriend(memberDetails.getId(), "2");
                }
                break;
            case R.id.apply_detail_accept:
                // An accepted application opens a chat using getYx_user_id() and the member id;
                // otherwise the tap sends an accept with type "1".
                if ("2".equals(memberDetails.getFriend_status())) {
                    ChatLauncher
                            .init()
                            .launchChat(this, memberDetails.getYx_user_id(), memberDetails.getId());
                } else {
                    isAgree = true;
                    getPresenter().AgreeAddFriend(memberDetails.getId(), "1");
                }
                break;
            case R.id.apply_detail_avatar:
                StartIntentActivity.init().StartUserDetailActivity(memberDetails.getId(), memberDetails.getNick_name());
                break;
        }
    }

    @Override
    public void AgreeAddFriendRetuen(String message) {
        // RESULT_OK with isAgree lets the list screen mark its own row the same way: true becomes
        // "2" and false becomes "0".
        setResult(RESULT_OK, new Intent(this, ApplyListFragment.class).putExtra("isAgree", isAgree));
        // The buttons are redrawn with the same rules as onViewInit. For example, a reject gives
        // "0": accept is hidden, and reject shows "已拒绝" on shape_cfcfcf_25.
        memberDetails.setFriend_status(isAgree ? "2" : "0");
        applyDetailAccept.setVisibility(memberDetails.getFriend_status() == null || "2".equals(memberDetails.getFriend_status()) ? View.VISIBLE : View.GONE);
        applyDetailReject.setVisibility(memberDetails.getFriend_status() == null || "0".equals(memberDetails.getFriend_status()) ? View.VISIBLE : View.GONE);
        applyDetailAccept.setText("2".equals(memberDetails.getFriend_status()) ? "去聊天" : "通过申请");
        applyDetailReject.setText("0".equals(memberDetails.getFriend_status()) ? "已拒绝" : "拒绝请求");
        applyDetailReject.setBackgroundResource("0".equals(memberDetails.getFriend_status()) ? R.drawable.shape_cfcfcf_25 : R.drawable.shape_white_25);
    }


}
