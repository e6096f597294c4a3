/*
 * Screen for sending a friend request to another member. It reads the target member from the
 * Intent, fills the header with their avatar, name, gender icon and a summary line, and builds a
 * greeting hint from the signed-in user's nickname stored in Preferences. The toolbar's right text
 * action sends the request through ApplyPresneter; on success the activity returns RESULT_OK to
 * its caller and closes.
 */
package com.tortedex.sevendayslovers.ui.main.home.apply;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.ui.main.home.detail.DetailActivity;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;
import com.makeramen.roundedimageview.RoundedImageView;

public class ApplyActivity extends BaseActivity<ApplyContract.View, ApplyPresneter> implements ApplyContract.View {
    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;
    @BindView(R.id.apply_avatar)
    RoundedImageView applyAvatar;
    @BindView(R.id.apply_name)
    TextView applyName;
    @BindView(R.id.apply_gender)
    ImageView applyGender;
    @BindView(R.id.apply_remark)
    TextView applyRemark;
    @BindView(R.id.apply_msg)
    EditText applyMsg;
    /**
     * The member receiving the request, taken from the "memberDetails" Intent extra.
     */
    private MemberDetails memberDetails;
    /**
     * The signed-in user, parsed from the JSON in Preferences; only the nickname is used, for the
     * greeting.
     */
    private MemberDetails mMemberDetails;
    /**
     * Chooses which detail activity the result Intent names; 1 unless the caller passes something
     * else.
     */
    private int requestCode;


    @Override
    protected int bindLayout() {
        return R.layout.activity_apply;
    }

    @Override
    protected ApplyPresneter bindPresenter() {
        return new ApplyPresneter(this);
    }

    @Override
    protected void onViewInit() {
        // Must run before the hint is set; if Preferences holds nothing parseable the result is
        // null and the next line throws.
        mMemberDetails = JSON.parseObject(Preferences.getMemberDetails(), MemberDetails.class);
        applyMsg.setHint("我是" + mMemberDetails.getNick_name() + "，很高兴认识你。");
        memberDetails = (MemberDetails) getIntent().getSerializableExtra("memberDetails");
        requestCode = getIntent().getIntExtra("requestCode", 1);
        initToolBar(toolbar);
        mActionBar.setTitle("申请好友")
                .setLeftIcon(R.mipmap.left)
                .addLeftIconAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setRightText("发送")
                .addRightTextAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When the trimmed text is empty the default greeting with the user's
                        // nickname is sent; otherwise the text is sent untrimmed, so "  hi " goes
                        // out with its spaces.
                        getPresenter().ApplyFriend(memberDetails.getId(), applyMsg.getText().toString().trim().equals("") ? "我是" + mMemberDetails.getNick_name() + "，很高兴认识你。" : applyMsg.getText().toString());
                    }
                });
        mActionBar.getRightTextView().setTextColor(getResources().getColor(R.color.c_FF4F7B));
        // CommonUtil picks the image path from the flag, the uploaded URL and the default header,
        // and Glide loads it into the rounded view.
        Glide.with(this).load(CommonUtil.getAvatarPath(memberDetails.getAvatar_url_flag(), memberDetails.getAvatar_url(), memberDetails.getHeader_default())).into(applyAvatar);
        applyName.setText(memberDetails.getNick_name());
        // Only the string "1" gets the male icon; any other value, null included, gets the female
        // icon.
        applyGender.setImageResource("1".equals(memberDetails.getGender()) ? R.mipmap.icon_man : R.mipmap.icon_woman);
        // Age and constellation are both worked out from the birthday; the four parts are joined
        // with "·".
        applyRemark.setText(CommonUtil.getAge(memberDetails.getBirthday()) + "岁" + "·" + CommonUtil.getConstellation(memberDetails.getBirthday()) + "·" + memberDetails.getSchool() + "·" + memberDetails.getCity());
    }


    @Override
    public void onError(Throwable e) {

    }

    /**
     * requestCode 1 names the home DetailActivity in the result Intent; any other value names the
     * dynamic DetailActivity. Either way the caller gets RESULT_OK and the activity finishes.
     */
    @Override
    public void ApplyFriendRetuen(String data) {
        if (requestCode == 1) {
            setResult(RESULT_OK, new Intent(this, DetailActivity.class));
        } else {
            setResult(RESULT_OK, new Intent(this, com.tortedex.sevendayslovers.ui.main.dynamic.detail.DetailActivity.class));
        }
        finish();

    }
}
