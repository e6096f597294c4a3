/*
 * Shows the user's own invite code from cached member details and loads the first page of people
 * they invited into a 4-column grid. The user can type someone else's invite code into a dialog;
 * the presenter submits it, and success shows a toast and closes the dialog. For sharing, a card
 * layout is filled with avatar, code, nickname, UID and a QR code. After a 500 ms delay it is
 * drawn into bitmaps and handed to ShareDialog. The avi_layout overlay covers the screen while the
 * card is prepared.
 */
package com.tortedex.sevendayslovers.ui.getvip;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.tortedex.sevendayslovers.Config;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.adapter.GetVipInviteAdapter;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.util.BitmapUtil;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.util.QRCodeUtil;
import com.tortedex.sevendayslovers.view.DialogHelper;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;
import com.tortedex.sevendayslovers.view.ShareDialog;
import com.tortedex.sevendayslovers.view.ShareLookImageDialog;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * Description： 获取超级会员
 */
public class GetVipActivity extends BaseActivity<GetVipContract.View, GetVipPresneter> implements GetVipContract.View {

    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;
    @BindView(R.id.getvip_recycler)
    RecyclerView getvipRecycler;
    @BindView(R.id.getvip_input_invite)
    TextView getvipInputInvite;
    @BindView(R.id.getvip_invite_code)
    TextView getvipInviteCode;
    @BindView(R.id.getvip_getinvite)
    TextView getvipGetinvite;
    @BindView(R.id.getvip_recycler_layout)
    LinearLayout getvipRecyclerLayout;
    @BindView(R.id.getvip_recycler_no)
    TextView getvipRecyclerNo;
    @BindView(R.id.avi_layout)
    LinearLayout avi_layout;
    private GetVipInviteAdapter baseQuickAdapter;
    private MemberDetails memberDetails;

    public Bitmap bitmapXT;
    public Bitmap bitmapDT;

    //分享
    @BindView(R.id.shape_invite_avatar)
    RoundedImageView shapeInviteAvatar;
    @BindView(R.id.shape_invite_code)
    TextView shapeInviteCode;
    @BindView(R.id.shape_invite_code_2)
    ImageView shapeInviteCode2;
    @BindView(R.id.shape_invite_uid)
    TextView shapeInviteUid;
    @BindView(R.id.shape_invite_nick)
    TextView shapeInviteNick;
    @BindView(R.id.shape_invite_layout)
    LinearLayout shapeInviteLayout;

    public ShareDialog shareDialog;
    private Dialog inputCodeDialog;

    @Override
    protected int bindLayout() {
        return R.layout.activity_getvip;
    }

    @Override
    protected GetVipPresneter bindPresenter() {
        return new GetVipPresneter(this);
    }

    @Override
    protected void onViewInit() {
        // A click listener makes the overlay clickable, so it consumes taps while visible and they
        // do not reach the views beneath.
        avi_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        initToolBar(toolbar);
        mActionBar.reset().
                setTitle("免费获取超级会员").
                setLeftIcon(R.mipmap.left).addLeftIconAction(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Invitees are laid out four per row.
        getvipRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        baseQuickAdapter = new GetVipInviteAdapter(this);
        getvipRecycler.setAdapter(baseQuickAdapter);
        // Requires member details cached in Preferences as JSON; the parsed object feeds both the
        // code label here and the share card later.
        memberDetails = JSON.parseObject(Preferences.getMemberDetails(), MemberDetails.class);
        getvipInviteCode.setText(memberDetails.getSelf_code());
        // Only page "1" is requested; the callback marks load-more as ended.
        getPresenter().getMineInvite("1");
    }

    @OnClick({R.id.getvip_againlook, R.id.getvip_input_invite, R.id.getvip_getinvite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getvip_againlook:
                finish();
                break;
            case R.id.getvip_input_invite:
                // Kept in a field so both cancel and the success callback can dismiss it. Confirm
                // does not dismiss, so the dialog stays open until the server accepts the code.
                inputCodeDialog = DialogHelper.inputInviteCode(this, new DialogHelper.DialogHelperStringCallback() {
                    @Override
                    public void onConfirm(String code) {
                        getPresenter().inputFillInviteCode(code);
                    }

                    @Override
                    public void onCancel(String code) {
                        inputCodeDialog.dismiss();
                    }
                });
                break;
            case R.id.getvip_getinvite:
                // Overlay shown here and hidden again at the end of the delayed task below.
                avi_layout.setVisibility(View.VISIBLE);
                Glide.with(this).load(CommonUtil.getAvatarPath(memberDetails.getAvatar_url())).into(shapeInviteAvatar);
                shapeInviteCode.setText("邀请码：" + memberDetails.getSelf_code());
                shapeInviteNick.setText(memberDetails.getNick_name());
                shapeInviteUid.setText("UID:" + memberDetails.getId());
                // The QR code encodes the share URL from Config.IMAGE_PATH plus the member id,
                // rendered at 200×200 pixels.
                shapeInviteCode2.setImageBitmap(QRCodeUtil.createQRCodeBitmap(Config.IMAGE_PATH + "/web/share/id/" + memberDetails.getId(), 200, 200));
                // The delay gives the card time to lay out and the avatar time to load before the
                // layout is drawn into bitmaps.
                shapeInviteCode2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Both bitmaps are drawn from the same layout as two separate calls;
                        // bitmapDT also backs the preview dialog.
                        bitmapXT = BitmapUtil.getLinearLayoutBitmap(shapeInviteLayout);
                        bitmapDT = BitmapUtil.getLinearLayoutBitmap(shapeInviteLayout);
                        shareDialog = ShareDialog.getNewInstance("填写邀请码，即可获取3天超级会员特权", memberDetails.getId(), bitmapDT, bitmapXT, memberDetails.getAvatar_url(), 3);
                        shareDialog.setiShareDialogImageOnClick(new ShareDialog.IShareDialogImageOnClick() {
                            @Override
                            public void ImageOnClick() {
                                // The file name joins the member id with the current milliseconds,
                                // so each preview gets a distinct name.
                                ShareLookImageDialog.getNewInstance(GetVipActivity.this, bitmapDT, "SevenDaysLover_" + memberDetails.getId() + "_" + System.currentTimeMillis()).show(getSupportFragmentManager(), null);
                            }
                        });
                        shareDialog.show(getSupportFragmentManager(), null);
                        avi_layout.setVisibility(View.GONE);
                    }
                }, 500);
                break;
        }

    }

    @Override
    public void onError(Throwable msg) {

    }

    @Override
    public void inputFillInviteCodeReturn(String data) {
        // Dismisses the dialog opened from the getvip_input_invite click.
        MyToast.getInstance().show("邀请码填写成功", Toast.LENGTH_LONG);
        inputCodeDialog.dismiss();
    }

    @Override
    public void getMineInviteRetuen(List<MemberDetails> memberDetailsList) {
        baseQuickAdapter.setNewData(memberDetailsList);
        baseQuickAdapter.loadMoreEnd();
        // A null or empty list hides the grid and shows the no-invite text; otherwise the reverse,
        // so exactly one of the two is visible.
        getvipRecyclerLayout.setVisibility(memberDetailsList == null || memberDetailsList.size() == 0 ? View.GONE : View.VISIBLE);
        getvipRecyclerNo.setVisibility(memberDetailsList == null || memberDetailsList.size() == 0 ? View.VISIBLE : View.GONE);
    }
}
