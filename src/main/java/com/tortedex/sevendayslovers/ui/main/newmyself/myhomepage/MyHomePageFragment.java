/*
 * Shows the signed-in member's own home page: a header with profile, contact and share controls
 * above a paged list of that member's posts. Profile data is read as JSON from Preferences into
 * memberDetails, edited on other screens that report back through onActivityResult, sent via the
 * presenter, and saved back to Preferences when the presenter confirms. Post actions (like,
 * unlike, delete, report, share) store the touched Dynamic in mDynamic so the matching presenter
 * callback can update that same item. Scrolling the list fades in an overlay toolbar and switches
 * the status-bar icon style.
 */
package com.tortedex.sevendayslovers.ui.main.newmyself.myhomepage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortedex.sevendayslovers.Config;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.adapter.TopicListAdapter;
import com.tortedex.sevendayslovers.base.BaseListFragment;
import com.tortedex.sevendayslovers.bean.Dynamic;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.bean.Topic;
import com.tortedex.sevendayslovers.bean.UploadImg;
import com.tortedex.sevendayslovers.popupwindow.DialogThreeOption;
import com.tortedex.sevendayslovers.popupwindow.i.IPopupWindowThreeOption;
import com.tortedex.sevendayslovers.util.BitmapUtil;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.PictureSelectorUtil;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.util.QRCodeUtil;
import com.tortedex.sevendayslovers.view.DialogReport;
import com.tortedex.sevendayslovers.view.LightActionBar;
import com.tortedex.sevendayslovers.view.ShareDialog;
import com.tortedex.sevendayslovers.view.ShareLookImageDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.web.WeiboPageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyHomePageFragment extends BaseListFragment<MyHomePageContract.View, MyHomePagePresenter>
        implements MyHomePageContract.View {

    /**
     * Inflated once in addHeaderView; every header view field below is looked up from it there, so
     * none of them can be used before that call.
     */
    private View HeaderView;

    RoundedImageView headerMyselfTopAvatar;
    RoundedImageView headerMyselfTopAvatarWait;
    TextView headerMyselfTopNick;
    ImageView header_myself_top_gender;
    ImageView headerMyselfTopAvatarVip;
    /**
     * Hidden when headerMyselfTopAvatarWtgGone is tapped; nothing in this class shows it again.
     */
    View headerMyselfTopAvatarWtg;
    View headerMyselfTopAvatarWtgGone;

    private TextView header_myself_new_age;
    private TextView header_myself_new_constellation;
    private TextView header_myself_new_city;
    private TextView header_myself_new_school;

    private LinearLayout header_myself_phone_layout;
    private TextView header_myself_phone_value;
    private LinearLayout header_myself_wechat_layout;
    private TextView header_myself_wechat_value;
    private LinearLayout header_myself_qq_layout;
    private TextView header_myself_qq_value;

    private View header_myself_weibo;

    private View header_myself_top_dynamic_empty;
    private View header_myself_top_dynamic_empty_post;

    private LinearLayout header_myself_new_postdynamic;
    private LinearLayout header_myself_new_shapemyhomepage;

    private TopicListAdapter myselfDynamicAdapter;
    private ShareDialog shareDialog;
    /**
     * Hold the most recently captured share images; each share overwrites both, and bitmapDT is
     * the one ShareLookImageDialog displays.
     */
    private Bitmap bitmapDT;
    private Bitmap bitmapXT;

    /**
     * The post the last pending action refers to; ZanRetuen, RemoveZanRetuen and
     * DeleteDynamicRetuen act on it, so a second action started before the first returns replaces
     * the target.
     */
    private Dynamic mDynamic;

    /**
     * Parsed from Preferences; updated in place by the contact and avatar callbacks, which then
     * save it back.
     */
    private MemberDetails memberDetails;
    private AuthInfo authInfo;

    /**
     * Last vertical scroll offset seen by controlAlpha; starts at 0, so setTitle first clears the
     * light-status-bar flag.
     */
    private int distanceY = 0;
    @Override
    public void onError(Throwable e) {

    }

    @Override
    protected MyHomePagePresenter bindPresenter() {
        showToolbar = true;
        return new MyHomePagePresenter(this);
    }

    @Override
    public void setTitle(LightActionBar fragmentListActionbar) {
        // Only the light-status-bar bit is changed; the other visibility bits are kept by masking.
        // Under a 200 px offset it is cleared, from 200 up it is set.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getActivity().getWindow().getDecorView();
            decorView.setSystemUiVisibility(distanceY < 200 ?
                    decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR :
                    decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // getData reads memberDetails.getId(), so this parse or the one in showMemberDetails must
        // have run before the first page is requested.
        memberDetails = JSON.parseObject(Preferences.getMemberDetails(), MemberDetails.class);
        fragmentListActionbar.reset()
                .setTitle("我的主页")
                .setLeftIcon(R.mipmap.left).addLeftIconAction(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        })
        ;
        // The plain toolbar is hidden and the overlay toolbar starts fully transparent;
        // controlAlpha fades it in as the list scrolls.
        fragmentListToolbar.setVisibility(View.GONE);
        fragmentListToolbarR.setAlpha(0f);
        fragmentListRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast requires the list to use a LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //第一个可见的item
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                // 垂直方向滑动的总距离
                int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();

                controlAlpha(computeVerticalScrollOffset, firstVisibleItem);
            }
        });
    }

    @Override
    protected View addHeaderView() {
        // Inflated with no parent, so it is attached only when the list adds it as a header.
        HeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.header_myself_new, null);
        header_myself_new_postdynamic = HeaderView.findViewById(R.id.header_myself_new_postdynamic);
        header_myself_new_shapemyhomepage = HeaderView.findViewById(R.id.header_myself_new_shapemyhomepage);

        header_myself_weibo = HeaderView.findViewById(R.id.header_myself_new_weibo);

        header_myself_top_dynamic_empty = HeaderView.findViewById(R.id.header_myself_new_dynamic_empty);
        header_myself_top_dynamic_empty_post = HeaderView.findViewById(R.id.header_myself_new_dynamic_empty_post);

        // Opens the same publish screen, with the same arguments, as the post-dynamic button wired
        // in showMemberDetails.
        header_myself_top_dynamic_empty_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartIntentActivity.init().StartDynamicPublishActivty(3, new ArrayList<>(), "",
                        new ArrayList<>());
            }
        });
        headerMyselfTopAvatar = HeaderView.findViewById(R.id.header_myself_new_avatar);
        headerMyselfTopAvatarWait = HeaderView.findViewById(R.id.header_myself_new_avatar_wait);
        headerMyselfTopAvatarWtg = HeaderView.findViewById(R.id.header_myself_new_avatar_wtg);
        headerMyselfTopAvatarWtgGone = HeaderView.findViewById(R.id.header_myself_new_avatar_wtg_gone);

        headerMyselfTopAvatarWtgGone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                headerMyselfTopAvatarWtg.setVisibility(View.GONE);
            }
        });

        headerMyselfTopNick = HeaderView.findViewById(R.id.header_myself_new_nick);
        header_myself_top_gender = HeaderView.findViewById(R.id.header_myself_new_gender);
        headerMyselfTopAvatarVip = HeaderView.findViewById(R.id.header_myself_new_avatar_vip);

        header_myself_new_age = HeaderView.findViewById(R.id.header_myself_new_age);
        header_myself_new_constellation = HeaderView.findViewById(R.id.header_myself_new_constellation);
        header_myself_new_city = HeaderView.findViewById(R.id.header_myself_new_city);
        header_myself_new_school = HeaderView.findViewById(R.id.header_myself_new_school);

        header_myself_phone_layout = HeaderView.findViewById(R.id.header_myself_phone_layout);
        header_myself_phone_value = HeaderView.findViewById(R.id.header_myself_phone_value);
        header_myself_wechat_layout = HeaderView.findViewById(R.id.header_myself_wechat_layout);
        header_myself_wechat_value = HeaderView.findViewById(R.id.header_myself_wechat_value);
        header_myself_qq_layout = HeaderView.findViewById(R.id.header_myself_qq_layout);
        header_myself_qq_value = HeaderView.findViewById(R.id.header_myself_qq_value);

        // Needs every findViewById above to be done first, since it fills and wires those views.
        showMemberDetails();

        return HeaderView;
    }

    /**
     * Maps the scroll offset to the overlay toolbar, title and divider opacity. Once the first
     * visible item is past the header, all three are fully opaque and the status bar is left
     * unchanged.
     */
    private void controlAlpha(int distance, int firstVisibleItem) {
        distanceY = distance;
        if (firstVisibleItem >= 1) {
            mActionBar.getTitleZView().setAlpha(1f);
            mActionBar.getDividerView().setAlpha(1f);
            fragmentListToolbarR.setAlpha(1f);
        } else {
            // Fade range, e.g. a 150 px action bar gives aspect 350.
            int aspect = 500 - mActionBar.getHeight();
            if (Build.VERSION.SDK_INT >= 21) {
                View decorView = getActivity().getWindow().getDecorView();
                decorView.setSystemUiVisibility(distance < 200 ?
                        decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR :
                        decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            // With aspect 350 and distance 175, alpha is 0.5 × 1.5 = 0.75, so the toolbar is at
            // 0.75 and the title factor is (0.75 − 1) × 2.5 = −0.625. The toolbar reaches 1 at
            // about 233 px; the title reaches 1 when alpha is 1.4, at about 327 px.
            float alpha = (float) (distance * 1.0 / aspect) * 1.5f;
            mActionBar.getTitleZView().setAlpha((alpha - 1f)*2.5f);
            mActionBar.getDividerView().setAlpha((alpha - 1f)*2.5f);
            fragmentListToolbarR.setAlpha(alpha);
        }
    }
    @Override
    public BaseQuickAdapter bindAdapter() {
        myselfDynamicAdapter = new TopicListAdapter(getActivity());
        myselfDynamicAdapter.setiTopicListAdapter(new TopicListAdapter.ITopicListAdapter() {
            @Override
            public void toUsercDetail(Dynamic dynamic) {

            }

            @Override
            public void toUsercCpDetail(Dynamic dynamic) {

            }

            @Override
            public void toZan(Dynamic dynamic) {
                // The busy overlay stays visible until ZanRetuen or RemoveZanRetuen hides it.
                mDynamic = dynamic;
                avi_layout.setVisibility(View.VISIBLE);
                // is_zan "0" means not yet liked, so Zan is sent; any other value sends RemoveZan.
                if ("0".equals(dynamic.getIs_zan())) {
                    getPresenter().Zan(dynamic.getId(), "1");
                } else {
                    getPresenter().RemoveZan(dynamic.getId(), "1");
                }
            }

            @Override
            public void toDynamicDetail(Dynamic dynamic) {
                mDynamic = dynamic;
                StartIntentActivity.init().StartDynamicDetailActivity(dynamic.getId(), 4);
            }

            @Override
            public void toShare(Dynamic dynamic) {
                goToShare(dynamic);
            }

            @Override
            public void toMore(Dynamic dynamic) {
                mDynamic = dynamic;
                // The first option reads 删除 (delete) on the member's own post and 举报 (report) on
                // anyone else's; only that first option has an action.
                DialogThreeOption.getNewInstance(dynamic.getUser_id().equals(Preferences.getUserId()) ? "删除" : "举报", "", "")
                        .setiPopupWindowThreeOption(new IPopupWindowThreeOption() {
                            @Override
                            public void threeOptionOne() {
                                if (dynamic.getUser_id().equals(Preferences.getUserId())) {
                                    getPresenter().DeleteDynamic("1", dynamic.getId());
                                } else {
                                    DialogReport.showReportDialog(getActivity(), new DialogReport.IDialogReport() {
                                        @Override
                                        public void OnClickListener(int position, String describe) {
                                            // Data type "2" reports the pcw_id, and any other type
                                            // reports the post id.
                                            getPresenter().FeedBack("", dynamic.getD_id(),
                                                    "2".equals(dynamic.getData_type()) ? dynamic.getPcw_id() : dynamic.getId(),
                                                    "", describe, "");
                                        }
                                    });
                                }
                            }

                            @Override
                            public void threeOptionTwo() {

                            }

                            @Override
                            public void threeOptionThree() {

                            }
                        }).show(getFragmentManager(), null);
            }

            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // Label data is expected to be a Topic.
                StartIntentActivity.init().StartTopicListActivity(((Topic) data).getT_id());
            }
        });
        return myselfDynamicAdapter;
    }

    @Override
    public void getData(int mPage) {
        // The page number is sent as a string, e.g. page 2 becomes "2".
        getPresenter().getDynamicList("3", memberDetails.getId(), mPage + "");
    }

    @Override
    public void getDynamicListReturn(List<Dynamic> dynamicList) {
        // Page 1 replaces the list; later pages append only when a list came back.
        if (mPage == 1) {
            baseQuickAdapter.setNewData(dynamicList);
        } else if (dynamicList != null) {
            baseQuickAdapter.addData(dynamicList);
        }
        // The empty placeholder depends on the adapter's whole data set, not just this page.
        header_myself_top_dynamic_empty.setVisibility(myselfDynamicAdapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
        // A null or empty page ends load-more; any other page lets the adapter ask for the next
        // one.
        if (dynamicList == null || dynamicList.size() == 0) {
            baseQuickAdapter.loadMoreEnd();
        } else {
            baseQuickAdapter.loadMoreComplete();
        }
        // Re-enables pull-to-refresh, stops its spinner and hides the busy overlay once a page
        // arrives.
        fragmentListRefresh.setEnabled(true);
        fragmentListRefresh.setRefreshing(false);
        avi_layout.setVisibility(View.GONE);
    }

    @Override
    public void DeleteDynamicRetuen(String message) {
        // Removes the post chosen in toMore, then updates the empty placeholder in case it was the
        // last one.
        myselfDynamicAdapter.deleteDynamic(mDynamic);
        header_myself_top_dynamic_empty.setVisibility(myselfDynamicAdapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void ZanRetuen(String message) {
        // Updates the like locally instead of reloading, e.g. a count of "12" becomes "13"; the
        // string must parse as an int.
        mDynamic.setIs_zan("1");
        mDynamic.setZan_num((Integer.parseInt(mDynamic.getZan_num()) + 1) + "");
        baseQuickAdapter.notifyDataSetChanged();
        avi_layout.setVisibility(View.GONE);
        MyToast.getInstance().show("点赞成功", 1);
    }

    @Override
    public void RemoveZanRetuen(String message) {
        mDynamic.setIs_zan("0");
        // Mirror of ZanRetuen, e.g. "13" becomes "12".
        mDynamic.setZan_num((Integer.parseInt(mDynamic.getZan_num()) - 1) + "");
        baseQuickAdapter.notifyDataSetChanged();
        avi_layout.setVisibility(View.GONE);
        MyToast.getInstance().show("取消点赞成功", 1);
    }

    private void showMemberDetails() {
        // Re-reads the stored copy so the header matches the last saved profile.
        memberDetails = JSON.parseObject(Preferences.getMemberDetails(), MemberDetails.class);
        Glide.with(getActivity()).load(CommonUtil.getAvatarPath(memberDetails.getAvatar_url(), memberDetails.getHeader_default())).into(headerMyselfTopAvatar);
        // The pending-review badge shows when an avatar URL is set and its flag is not "1"; flag
        // "2" picks the icon_img_txshn image, and any other value picks icon_img_txsh.
        headerMyselfTopAvatarWait.setVisibility(!"1".equals(memberDetails.getAvatar_url_flag())
                        && memberDetails.getAvatar_url() != null && !"".equals(memberDetails.getAvatar_url())
                ? View.VISIBLE : View.GONE);
        headerMyselfTopAvatarWait.setImageResource("2".equals(memberDetails.getAvatar_url_flag())
                ? R.mipmap.icon_img_txshn : R.mipmap.icon_img_txsh
        );
        headerMyselfTopAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled until onActivityResult runs, so repeated taps cannot open the picker
                // twice.
                headerMyselfTopAvatar.setEnabled(false);
                PictureSelectorUtil.openGalleryWithCrop(MyHomePageFragment.this);
            }
        });
        header_myself_new_postdynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartIntentActivity.init().StartDynamicPublishActivty(3, new ArrayList<>(), "",
                        new ArrayList<>());
            }
        });
        header_myself_new_shapemyhomepage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills the off-screen invite card with avatar, invite code, nick, UID and a
                // 200×200 QR code of the member's page, then captures it.
                avi_layout.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(CommonUtil.getAvatarPath(memberDetails.getAvatar_url())).into(shapeInviteAvatar);
                shapeInviteCode.setText("邀请码：" + memberDetails.getSelf_code());
                shapeInviteNick.setText(memberDetails.getNick_name());
                shapeInviteUid.setText("UID:" + memberDetails.getId());
                shapeInviteCode2.setImageBitmap(QRCodeUtil.createQRCodeBitmap(Config.IMAGE_PATH + "/web/userview/id/" + memberDetails.getId(), 200, 200));
                // The 500 ms delay gives the views time to load and lay out before the card is
                // drawn into bitmaps.
                shapeInviteCode2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Both share bitmaps are taken from the same invite layout.
                        bitmapXT = BitmapUtil.getLinearLayoutBitmap(shapeInviteLayout);
                        bitmapDT = BitmapUtil.getLinearLayoutBitmap(shapeInviteLayout);
                        // The last argument is 4 here; goToShare passes 1 for a single post.
                        shareDialog = ShareDialog.getNewInstance("不必太久，7天就够", memberDetails.getId(),
                                bitmapDT, bitmapXT, memberDetails.getAvatar_url(), 4);
                        shareDialog.setiShareDialogImageOnClick(new ShareDialog.IShareDialogImageOnClick() {
                            @Override
                            public void ImageOnClick() {
                                ShareLookImageDialog.getNewInstance(getActivity(), bitmapDT,
                                        "SevenDaysLover_" + memberDetails.getId() + "_" + System.currentTimeMillis()).show(getFragmentManager(), null);
                            }
                        });
                        shareDialog.show(getFragmentManager(), null);
                        avi_layout.setVisibility(View.GONE);
                    }
                },500);
            }
        });
        headerMyselfTopNick.setText(memberDetails.getNick_name());
        header_myself_top_gender.setImageResource("1".equals(memberDetails.getGender()) ?
                R.mipmap.icon_man : R.mipmap.icon_woman
        );
        headerMyselfTopAvatarVip.setVisibility("1".equals(memberDetails.getIs_privilege()) ?
                View.VISIBLE : View.GONE);
        header_myself_weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The AuthInfo is built on each tap and stored in authInfo before opening the
                // member's Weibo page.
                authInfo = new AuthInfo(getActivity(), "YOUR_WEIBO_APP_KEY",
                        "https://api.weibo.com/oauth2/default.html",
                        "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
                WeiboPageUtils.getInstance(getActivity(), authInfo).startUserMainPage(memberDetails.getWeibo_id(), false);
            }
        });
        // The Weibo entry shows only when weibo_id is non-null and non-empty.
        header_myself_weibo.setVisibility(memberDetails.getWeibo_id() != null && !"".equals(memberDetails.getWeibo_id())
                        ?
                View.VISIBLE : View.GONE);

        // All four info fields are forced visible on every call, even when their values are empty.
        header_myself_new_age.setVisibility(View.VISIBLE);
        header_myself_new_constellation.setVisibility(View.VISIBLE);
        header_myself_new_city.setVisibility(View.VISIBLE);
        header_myself_new_school.setVisibility(View.VISIBLE);

        // The age suffix is appended to whatever CommonUtil.getAge returns for the birthday.
        header_myself_new_age.setText(CommonUtil.getAge(memberDetails.getBirthday()) + "岁");
        header_myself_new_constellation.setText(memberDetails.getConstellation());
        header_myself_new_city.setText(memberDetails.getCity());
        header_myself_new_school.setText(memberDetails.getSchool());

        header_myself_phone_value.setText(memberDetails.getTel());
        // The editor types 1, 2 and 3 are the same numbers onActivityResult switches on for phone,
        // WeChat and QQ.
        header_myself_phone_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartIntentActivity.init().StartSingleEditorActivity(1, "手机号");
            }
        });
        header_myself_wechat_value.setText(memberDetails.getWechat());
        header_myself_wechat_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartIntentActivity.init().StartSingleEditorActivity(2, "微信号");
            }
        });
        header_myself_qq_value.setText(memberDetails.getQq());
        header_myself_qq_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartIntentActivity.init().StartSingleEditorActivity(3, "QQ号");
            }
        });
    }

    /**
     * Set in onActivityResult and read later in ContactInfoReturn to know which contact field the
     * presenter just saved.
     */
    private String editValue;
    private int editType;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returning result, picked or cancelled, lets the avatar be tapped again.
        headerMyselfTopAvatar.setEnabled(true);
        // One RESULT_OK path serves both the contact editor and the image picker.
        if (resultCode == Activity.RESULT_OK) {
            // Read on every OK result, so a picker result also sets editType to its request code.
            editValue = data.getStringExtra("single_editor_value");
            editType = requestCode;
            switch (requestCode) {
                case 1:
                    header_myself_phone_value.setText(editValue);
                    getPresenter().ContactInfo(editValue, "", "");
                    break;
                case 2:
                    header_myself_wechat_value.setText(editValue);
                    getPresenter().ContactInfo("", editValue, "");
                    break;
                case 3:
                    header_myself_qq_value.setText(editValue);
                    getPresenter().ContactInfo("", "", editValue);
                    break;
            }
            // When the Intent holds no picked media, the method returns here, after any contact
            // update above.
            List<LocalMedia> selecteMediadList = PictureSelector.obtainMultipleResult(data);
            if (selecteMediadList == null || selecteMediadList.size() == 0)
                return;

            List<File> fileList = new ArrayList<>();
            // Only the cropped path of the first picked item is uploaded.
            fileList.add(new File(selecteMediadList.get(0).getCutPath()));
            getPresenter().UploadImg(fileList);
        }

        // RESULT_OK is −1, so this branch never overlaps the one above; a result code of 1 on
        // request 3 adds Config.dynamic at the top of the list and opens the share flow for it.
        if (requestCode == 3 && resultCode == 1) {
            baseQuickAdapter.addData(0, Config.dynamic);
            header_myself_top_dynamic_empty.setVisibility(View.GONE);
            goToShare(Config.dynamic);
        }

    }

    @Override
    public void ContactInfoReturn(String message) {
        // editType comes from the last onActivityResult, so a later result arriving first would
        // update the wrong field.
        switch (editType) {
            case 1:
                memberDetails.setTel(editValue);
                break;
            case 2:
                memberDetails.setWechat(editValue);
                break;
            case 3:
                memberDetails.setQq(editValue);
                break;
        }
        // The whole updated profile is saved as JSON, so the next showMemberDetails or setTitle
        // reads the new value.
        Preferences.saveMemberDetails(JSON.toJSONString(memberDetails));
        MyToast.getInstance().show(message, 1);
    }

    @Override
    public void onUploadSuccess(UploadImg uploadImg) {
        // Only the first returned path is used as the new avatar.
        if (uploadImg.getAvatarrealpath() != null) {
            getPresenter().UpdataAvatarUrl(uploadImg.getAvatarrealpath()[0]);
        }
    }

    @Override
    public void updataAvatarUrlRetuen(String avatar_url) {
        memberDetails.setAvatar_url(avatar_url);
        // Flag "0" marks the new avatar as awaiting review, so the badge below shows with the
        // icon_img_txsh image.
        memberDetails.setAvatar_url_flag("0");
        Preferences.saveMemberDetails(JSON.toJSONString(memberDetails));
        Glide.with(getActivity()).load(CommonUtil.getAvatarPath(memberDetails.getAvatar_url(), memberDetails.getHeader_default())).into(headerMyselfTopAvatar);
        headerMyselfTopAvatarWait.setVisibility(!"1".equals(memberDetails.getAvatar_url_flag())
                && memberDetails.getAvatar_url() != null && !"".equals(memberDetails.getAvatar_url())
                ? View.VISIBLE : View.GONE);
        headerMyselfTopAvatarWait.setImageResource("2".equals(memberDetails.getAvatar_url_flag())
                ? R.mipmap.icon_img_txshn : R.mipmap.icon_img_txsh
        );
    }

    @Override
    public void FeedBackReturn(String message) {
        MyToast.getInstance().show(message, 1);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (myselfDynamicAdapter != null) {
            // Stops any voice clip the list is playing when the fragment leaves the foreground.
            myselfDynamicAdapter.stopVoice();
        }
    }

    /**
     * Builds a share card for one post, captures it after a short delay and shows ShareDialog; the
     * busy overlay hides once the dialog is shown.
     */
    public void goToShare(Dynamic dynamic) {
        mDynamic = dynamic;
        avi_layout.setVisibility(View.VISIBLE);
        // img holds semicolon-separated paths, and only the first is used, e.g. "a.jpg;b.jpg"
        // gives "a.jpg"; with no image the poster's avatar is used instead.
        if (dynamic.getImg() != null && !"".equals(dynamic.getImg()))
            Glide.with(getActivity()).load(CommonUtil.getAvatarPath(dynamic.getImg().
                    split(";")[0])).into(fragmentEditListIamge);
        else
            Glide.with(getActivity()).load(CommonUtil.getAvatarPath(dynamic.getAvatar_url())).into(fragmentEditListIamge);
        Glide.with(getActivity()).load(CommonUtil.getAvatarPath(dynamic.getAvatar_url())).into(fragmentEditListAvatar);
        fragmentEditListNick.setText(dynamic.getNick_name());
        fragmentEditListMsg.setText(dynamic.getMsg());
        // The QR code encodes the post's web view address with its id, at 200×200.
        fragmentEditListCode.setImageBitmap(QRCodeUtil.createQRCodeBitmap(Config.IMAGE_PATH + "/web/dynamicview/id/" + dynamic.getId(), 200, 200));
        fragmentEditListIamge.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The two bitmaps come from different layouts: fragmentEditListBitmap gives
                // bitmapXT, and fragmentEditListBitmapDT gives bitmapDT.
                bitmapXT = BitmapUtil.getLinearLayoutBitmap(fragmentEditListBitmap);
                bitmapDT = BitmapUtil.getLinearLayoutBitmap(fragmentEditListBitmapDT);
                // The image path passed to the dialog follows the same rule as the card: first
                // image, else the poster's avatar.
                shareDialog = ShareDialog.getNewInstance(dynamic.getMsg(), dynamic.getId(),
                        bitmapDT, bitmapXT, dynamic.getImg() != null && !"".equals(dynamic.getImg()) ? dynamic.getImg().
                                split(";")[0] : dynamic.getAvatar_url(), 1);
                shareDialog.setiShareDialogImageOnClick(new ShareDialog.IShareDialogImageOnClick() {
                    @Override
                    public void ImageOnClick() {
                        ShareLookImageDialog.getNewInstance(getActivity(), bitmapDT,
                                "SevenDaysLover_" + dynamic.getId() + "_" + System.currentTimeMillis()).show(getFragmentManager(), null);
                    }
                });
                shareDialog.show(getFragmentManager(), null);
                avi_layout.setVisibility(View.GONE);
            }
        },500);
    }
}
