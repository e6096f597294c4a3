/*
 * Screen where the user confirms pairing with a recommended person passed in by the caller. Submit
 * sends a sign-in through the presenter and shows a blocking progress overlay, which a result or
 * an error hides again. The returned status picks the path: 1 marks the local pairing record and
 * opens the wait screen, 2 shows a success dialog with back, share and chat actions, and 3 shows a
 * notice and closes. onActivityResult passes the wait screen's result back up to the caller, keyed
 * by the request code this screen was started with.
 */
package com.tortedex.sevendayslovers.ui.main.message.manifesto;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.tortedex.sevendayslovers.Config;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.FlashWithRecommend;
import com.tortedex.sevendayslovers.bean.FlashWithRecommended;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.bean.StatusBean;
import com.tortedex.sevendayslovers.popupwindow.DialogManifesto;
import com.tortedex.sevendayslovers.popupwindow.i.IPopupWindowManifesto;
import com.tortedex.sevendayslovers.ui.invite.InviteActivity;
import com.tortedex.sevendayslovers.ui.main.MainActivity;
import com.tortedex.sevendayslovers.ui.main.home.HomeFragment;
import com.tortedex.sevendayslovers.ui.main.message.main.message.MessageFragment;
import com.tortedex.sevendayslovers.ui.main.message.manifesto.wait.ManifestoWaitActivity;
import com.tortedex.sevendayslovers.util.BitmapUtil;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.util.QRCodeUtil;
import com.tortedex.sevendayslovers.view.DialogHelper;
import com.tortedex.sevendayslovers.view.ShareDialog;
import com.tortedex.sevendayslovers.view.ShareLookImageDialog;
import com.tortedex.sevendayslovers.wangyi.ChatLauncher;
import com.makeramen.roundedimageview.RoundedImageView;

public class ManifestoActivity extends BaseActivity<ManifestoContract.View, ManifestoPresneter> implements ManifestoContract.View {
    @BindView(R.id.manifesto_myavatar)
    RoundedImageView manifestoMyavatar;
    @BindView(R.id.manifesto_invitecode)
    TextView manifestoInvitecode;
    @BindView(R.id.manifesto_code2)
    ImageView manifestoCode2;
    @BindView(R.id.manifesto_othreavatar)
    RoundedImageView manifestoOthreavatar;
    @BindView(R.id.manifesto_submit)
    TextView manifestoSubmit;
    @BindView(R.id.manifesto_root)
    RelativeLayout manifestoRoot;
    @BindView(R.id.manifesto_layout)
    RelativeLayout manifestoLayout;

    /**
     * Read from the launching intent (default 1). It chooses the sign-in type and is reused as the
     * request code for the wait screen, so the wait screen's result returns under the same code.
     */
    private int mRequestCode;

    /**
     * Both bitmaps are snapshots of the same manifestoLayout, taken one after the other in
     * toShare.
     */
    public Bitmap bitmapDT;
    public Bitmap bitmapXT;
    public ShareDialog shareDialog;
    private int showDialogManifestoType;

    @BindView(R.id.avi_layout)
    public LinearLayout avi_layout;
    private MemberDetails memberDetails;
    private FlashWithRecommend recommend;
    /**
     * Last sign-in result, kept so that onActivityResult can replay its status for request code 4.
     */
    private StatusBean statusBean;

    @Override
    public void onError(Throwable e) {
        // Re-enables submit and removes the overlay so the user can try again after a failed
        // request or chat launch.
        manifestoSubmit.setEnabled(true);
        avi_layout.setVisibility(View.GONE);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_manifesto;
    }

    @Override
    protected ManifestoPresneter bindPresenter() {
        setStatusBarCompat = false;
        return new ManifestoPresneter(this);
    }

    @Override
    protected void onViewInit() {
        //屏幕进度拦截
        avi_layout.setOnClickListener(v -> {
        });
        // The current member comes from JSON stored in preferences, while the partner comes from
        // the "recommend" extra; both must be present before submit or the dialogs run.
        memberDetails = JSON.parseObject(Preferences.getMemberDetails(), MemberDetails.class);

        recommend = (FlashWithRecommend) getIntent().getSerializableExtra("recommend");

        mRequestCode = getIntent().getIntExtra("requestCode", 1);
    }


    @OnClick({R.id.manifesto_back, R.id.manifesto_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.manifesto_back:
                finish();
                break;
            case R.id.manifesto_submit:
                // Type is "1" when started with request code 1 and "3" for any other code (for
                // example 4 gives "3"); other_side_code is sent empty. Submit stays disabled until
                // onError re-enables it.
                getPresenter().SignIn(recommend.getId(), mRequestCode == 1 ? "1" : "3", "");
                manifestoSubmit.setEnabled(false);
                avi_layout.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    public void SignInRetuen(StatusBean data) {
        statusBean = data;
        // RESULT_OK is set before the status is checked, so the caller gets it even when status 3
        // closes the screen; a later setResult(1) in onActivityResult replaces it.
        setResult(RESULT_OK, new Intent(ManifestoActivity.this, MainActivity.class));
        avi_layout.setVisibility(View.GONE);
        // Statuses outside 1 to 3 only hide the overlay and leave submit disabled.
        switch (data.getStatus()) {
            case 1:
                // The stored pairing record has two sides; if the current user id equals o_uid
                // then o_flag becomes "1", otherwise t_flag does. The record is then saved back as
                // JSON before the wait screen opens.
                FlashWithRecommended recommended = JSON.parseObject(Preferences.getRecommended(), FlashWithRecommended.class);
                if (Preferences.getUserId().equals(recommended.getO_uid())) {
                    recommended.setO_flag("1");
                } else {
                    recommended.setT_flag("1");
                }
                Preferences.saveRecommended(JSON.toJSONString(recommended));
                startActivityForResult(new Intent(this, ManifestoWaitActivity.class).putExtra("statusBean", data).putExtra("requestCode", mRequestCode), mRequestCode);
                break;
            case 2:
                showDialogManifestoType = 2;
                // Dialog arguments are the partner's nickname, then the current user's avatar
                // path, then the partner's avatar path, each chosen by CommonUtil from the flag,
                // URL and default header.
                DialogManifesto.getNewInstance(this, recommend.getNick_name(),
                        CommonUtil.getAvatarPath(memberDetails.getAvatar_url_flag(), memberDetails.getAvatar_url(), memberDetails.getHeader_default()),
                        CommonUtil.getAvatarPath(recommend.getAvatar_url_flag(), recommend.getAvatar_url(), recommend.getHeader_default()))
                        .setiPopupWindowManifesto(new IPopupWindowManifesto() {
                            @Override
                            public void toBack() {
                                ManifestoActivity.this.finish();
                            }

                            @Override
                            public void toShare() {
                                // Fills the share layout with both avatars, the invite code and a
                                // 200x200 QR code of the member's share URL. The overlay blocks
                                // input while this layout is prepared.
                                avi_layout.setVisibility(View.VISIBLE);
                                Glide.with(ManifestoActivity.this).load(CommonUtil.getAvatarPath(memberDetails.getAvatar_url_flag(), memberDetails.getAvatar_url(), memberDetails.getHeader_default())).into(manifestoMyavatar);
                                Glide.with(ManifestoActivity.this).load(CommonUtil.getAvatarPath(recommend.getAvatar_url_flag(), recommend.getAvatar_url(), recommend.getHeader_default())).into(manifestoOthreavatar);
                                manifestoInvitecode.setText("邀请码：" + memberDetails.getSelf_code());
                                manifestoCode2.setImageBitmap(QRCodeUtil.createQRCodeBitmap(Config.IMAGE_PATH + "/web/share/id/" + memberDetails.getId(), 200, 200));
                                // Capture waits 500 ms because the Glide loads are asynchronous;
                                // snapshotting at once could miss the avatars.
                                manifestoCode2.postDelayed(() -> {
                                    bitmapXT = BitmapUtil.getLinearLayoutBitmap(manifestoLayout);
                                    bitmapDT = BitmapUtil.getLinearLayoutBitmap(manifestoLayout);
                                    shareDialog = ShareDialog.getNewInstance("我是" + memberDetails.getNick_name() + "，我在7天情侣和Ta组成CP了，快来试试吧～", memberDetails.getId(), bitmapDT, bitmapXT,
                                            memberDetails.getAvatar_url(), 5);
                                    // Tapping the share image previews bitmapDT under a name built
                                    // from the member id and the current time in milliseconds, so
                                    // repeated saves do not collide.
                                    shareDialog.setiShareDialogImageOnClick(() -> ShareLookImageDialog.getNewInstance(ManifestoActivity.this, ManifestoActivity.this.bitmapDT, "SevenDaysLover_" + memberDetails.getId() + "_" + System.currentTimeMillis()).show(getSupportFragmentManager(), null));
                                    shareDialog.show(getSupportFragmentManager(), null);
                                    avi_layout.setVisibility(View.GONE);
                                }, 500);
                            }

                            @Override
                            public void toChat() {
                                // The error callback is set before launching; code 408 shows the
                                // timeout text and any other code shows the abnormal-user text,
                                // and both go through onError.
                                ChatLauncher.init().setOnErrorResult(new ChatLauncher.IOnErrorResult() {
                                    @Override
                                    public void onErrorResult(int code) {
                                        String text = code == 408 ? "请求超时，请检查网络" : "该用户存在异常";
                                        ManifestoActivity.this.onError(new Throwable(text));
                                        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
                                    }
                                });
                                ChatLauncher.init().launchChat(ManifestoActivity.this, recommend.getYx_user_id(), recommend.getId());

                                // The screen finishes right after launchChat is called, without
                                // waiting for the launch to succeed.
                                finish();
                            }
                        }).show(getSupportFragmentManager(), null);
                break;
            case 3:
                // Both confirm and cancel close the screen, so status 3 always ends here.
                DialogHelper.showIOSDialog(ManifestoActivity.this, "温馨提示", "对方已被签到过或正处于CP当中，请换个人试试吧！", new DialogHelper.DialogHelperCallback() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 1 and 2 need result 1; code 3 finishes on any result; code 4 replays the sign-in
        // status, except on the wait screen's own exit (result 1), which would open it again.
        if (requestCode == 1 && resultCode == 1) {
            // Each branch sets result 1 and finishes, so the wait screen's outcome moves up one
            // more screen; with request code 2, a wait result of 0 leaves this screen open.
            setResult(1, new Intent(this, HomeFragment.class));
            finish();
        }
        if (requestCode == 2 && resultCode == 1) {
            setResult(1, new Intent(this, InviteActivity.class));
            finish();
        }
        if (requestCode == 3) {
            setResult(1, new Intent(this, MessageFragment.class));
            finish();
        }
        // Status 1 repeats the flag marking and reopens the wait screen, while status 2 only
        // records the dialog type without showing anything.
        if (requestCode == 4 && resultCode != 1) {
            switch (statusBean.getStatus()) {
                case 1:
                    FlashWithRecommended recommended = JSON.parseObject(Preferences.getRecommended(), FlashWithRecommended.class);
                    if (Preferences.getUserId().equals(recommended.getO_uid())) {
                        recommended.setO_flag("1");
                    } else {
                        recommended.setT_flag("1");
                    }
                    Preferences.saveRecommended(JSON.toJSONString(recommended));
                    startActivityForResult(new Intent(this, ManifestoWaitActivity.class).putExtra("statusBean", statusBean).putExtra("requestCode", mRequestCode), mRequestCode);
                    break;
                case 2:
                    showDialogManifestoType = 2;
                    break;
                default:
                    break;
            }
        }
    }
}
