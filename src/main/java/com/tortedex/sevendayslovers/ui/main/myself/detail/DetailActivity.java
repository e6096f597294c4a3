/*
 * Shows the signed-in user's own profile page: a header with profile data and an album banner,
 * above a paginated, pull-to-refresh list of that user's dynamics. onViewInit wires the views and
 * adapter callbacks, then asks the presenter for the home page and page 1 of the list. The
 * presenter answers through the DetailContract.View callbacks, which fill the header or merge
 * pages into TopicListAdapter. mDynamic holds the item last acted on, so like, delete and edit
 * replies update that same item. Profile-field edits go from the multi editor to onActivityResult,
 * then to the presenter, and finally to personalInfoEditReturn, which writes the cache and the
 * list item.
 */
package com.tortedex.sevendayslovers.ui.main.myself.detail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortedex.sevendayslovers.Config;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.adapter.GlideImageLoader;
import com.tortedex.sevendayslovers.adapter.TopicListAdapter;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.DiamondTask;
import com.tortedex.sevendayslovers.bean.Dynamic;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.bean.Topic;
import com.tortedex.sevendayslovers.bean.UploadImg;
import com.tortedex.sevendayslovers.popupwindow.DialogThreeOption;
import com.tortedex.sevendayslovers.popupwindow.i.IPopupWindowThreeOption;
import com.tortedex.sevendayslovers.result.MaskListResult;
import com.tortedex.sevendayslovers.result.UserHomePageResult;
import com.tortedex.sevendayslovers.ui.gallery.GalleryActivity;
import com.tortedex.sevendayslovers.util.BitmapUtil;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.util.QRCodeUtil;
import com.tortedex.sevendayslovers.view.DialogReport;
import com.tortedex.sevendayslovers.view.ShareDialog;
import com.tortedex.sevendayslovers.view.ShareLookImageDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * getPresenter() and mActionBar, used throughout, come from BaseActivity; the presenter reports
 * back through the DetailContract.View methods implemented below.
 */
public class DetailActivity extends BaseActivity<DetailContract.View, DetailPresneter> implements DetailContract.View {

    @BindView(R.id.activity_myself_detail_top)
    ImageView activityMyselfDetailTop;
    @BindView(R.id.activity_myself_detail_more)
    ImageView activityMyselfDetailMore;
    @BindView(R.id.activity_myself_detaill_title)
    TextView activityMyselfDetaillTitle;
    @BindView(R.id.activity_myself_detail_refresh)
    SwipeRefreshLayout activityMyselfDetailRefresh;
    @BindView(R.id.activity_myself_detail_recycler)
    RecyclerView activityMyselfDetailRecycler;

    private TopicListAdapter topicListAdapter;
    /**
     * Page of the dynamic list last requested. Every full reload resets it to 1 and load-more
     * increments it. getDynamicListReturn reads it to choose between replacing and appending, so
     * it must be set before the request whose reply it describes.
     */
    public int mPage = 1;
    private MemberDetails memberDetails;
    /**
     * Item last liked, opened, shared or picked from the more menu. ZanRetuen, RemoveZanRetuen,
     * DeleteDynamicRetuen and updataDynamic all act on it, so a second action taken before a reply
     * arrives changes which item that reply updates.
     */
    private Dynamic mDynamic;
    /**
     * Title and text returned by the multi editor in onActivityResult; the title decides which
     * profile field is sent, and later which one personalInfoEditReturn stores.
     */
    private String multi_editor_title;
    private String multi_editor_value;

    // 头部
    private View HeaderView;
    TextView headerMyselfDetailNickName;
    RoundedImageView headerMyselfDetailAvatar;
    TextView headerMyselfDetailUid;
    LinearLayout headerMyselfDetailEdit;
    TextView headerMyselfDetailRemark;
    TextView headerMyselfDetailGuanzhu;
    TextView headerMyselfDetailFensi;
    TextView headerMyselfDetailLiwu;
    TextView headerMyselfDetailFenxiang;
    TextView headerMyselfDetailAlbum;
    ImageView headerMyselfDetailWeixin;
    ImageView headerMyselfDetailQq;
    ImageView headerMyselfDetailPhone;
    ImageView headerMyselfDetailWeibo;
    TextView headerMyselfDetailIam;
    TextView headerMyselfDetailYouare;
    Banner headerMyselfDetailBanner;
    LinearLayout headerMyselfDetailAlbumLayout;
    TextView headerMyselfDetailAlbumNum;

    /**
     * Full image paths of the album, rebuilt on every home-page reply; the banner click passes
     * this same list to GalleryActivity.
     */
    private List<String> list;
    /**
     * Invite card, filled in and captured as a bitmap when the header's share button is tapped.
     */
    @BindView(R.id.shape_invite_avatar)
    RoundedImageView shapeInviteAvatar;
    @BindView(R.id.shape_invite_nick)
    TextView shapeInviteNick;
    @BindView(R.id.shape_invite_uid)
    TextView shapeInviteUid;
    @BindView(R.id.shape_invite_code)
    TextView shapeInviteCode;
    @BindView(R.id.shape_invite_code_2)
    ImageView shapeInviteCode2;
    @BindView(R.id.shape_invite_layout)
    LinearLayout shapeInviteLayout;
    /**
     * Share card for a single dynamic, filled in by goToShare before its two layouts are captured
     * as bitmaps.
     */
    @BindView(R.id.fragment_edit_list_iamge)
    public RoundedImageView fragmentEditListIamge;
    @BindView(R.id.fragment_edit_list_avatar)
    public RoundedImageView fragmentEditListAvatar;
    @BindView(R.id.fragment_edit_list_nick)
    public TextView fragmentEditListNick;
    @BindView(R.id.fragment_edit_list_msg)
    public TextView fragmentEditListMsg;
    @BindView(R.id.fragment_edit_list_code)
    public ImageView fragmentEditListCode;
    @BindView(R.id.fragment_edit_list_bitmap)
    public LinearLayout fragmentEditListBitmap;
    /**
     * Overlay shown from the moment the invite card starts filling until the share dialog opens;
     * its empty click listener keeps taps from reaching the page below.
     */
    @BindView(R.id.avi_layout)
    public LinearLayout avi_layout;
    @BindView(R.id.fragment_edit_list_bitmap_dt)
    public LinearLayout fragmentEditListBitmapDT;

    private ShareDialog shareDialog;
    /**
     * Snapshots from the latest share. The preview callback reads bitmapDT when the preview is
     * clicked, so a newer share replaces what an older dialog would preview.
     */
    private Bitmap bitmapDT;
    private Bitmap bitmapXT;

    @Override
    protected int bindLayout() {
        return R.layout.activity_myself_detail;
    }

    @Override
    protected DetailPresneter bindPresenter() {
        return new DetailPresneter(this);
    }

    @Override
    protected void onViewInit() {

        activityMyselfDetailMore.setVisibility(View.GONE);

        avi_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 拦截事件
            }
        });

        activityMyselfDetailRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe layout is disabled so a second pull cannot start during the load; only
                // getDynamicListReturn turns it back on, not the home-page reply.
                activityMyselfDetailRefresh.setEnabled(false);
                activityMyselfDetailRefresh.setRefreshing(true);
                getPresenter().UserHomePage("1", "");
                // Assigning mPage = 1 inside the argument resets the page before the request, so
                // the reply replaces the list instead of appending to it.
                getPresenter().getDynamicList("3", Preferences.getUserId(), "" + (mPage = 1));
            }
        });

        activityMyselfDetailRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast assumes the LinearLayoutManager set a few lines below.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
                        .getLayoutManager();
                // 获取第一个显示item的position，当它大于0，就代表不在最顶上
                int pos = layoutManager.findFirstVisibleItemPosition();
                controlAlpha(recyclerView.computeVerticalScrollOffset(), pos);
            }
        });

        activityMyselfDetailRecycler.setLayoutManager(new LinearLayoutManager(this));
        topicListAdapter = new TopicListAdapter(this, "mydynamiclist");
        topicListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Refresh is blocked while a further page loads, because a pull would reset mPage
                // mid-request. ++mPage increments first, so on page 1 this requests "2".
                activityMyselfDetailRefresh.setEnabled(false);
                getPresenter().getDynamicList("3", Preferences.getUserId(), "" + (++mPage));
            }
        }, activityMyselfDetailRecycler);

        // Inflated with no parent because setHeaderView attaches it to the adapter's list.
        HeaderView = LayoutInflater.from(this).inflate(R.layout.header_myself_detail, null);
        headerMyselfDetailNickName = (TextView) HeaderView.findViewById(R.id.header_myself_detail_nick_name);
        headerMyselfDetailAvatar = (RoundedImageView) HeaderView.findViewById(R.id.header_myself_detail_avatar);
        headerMyselfDetailUid = (TextView) HeaderView.findViewById(R.id.header_myself_detail_uid);
        headerMyselfDetailEdit = (LinearLayout) HeaderView.findViewById(R.id.header_myself_detail_edit);
        headerMyselfDetailRemark = (TextView) HeaderView.findViewById(R.id.header_myself_detail_remark);
        headerMyselfDetailGuanzhu = (TextView) HeaderView.findViewById(R.id.header_myself_detail_guanzhu);
        headerMyselfDetailFensi = (TextView) HeaderView.findViewById(R.id.header_myself_detail_fensi);
        headerMyselfDetailLiwu = (TextView) HeaderView.findViewById(R.id.header_myself_detail_liwu);
        headerMyselfDetailFenxiang = (TextView) HeaderView.findViewById(R.id.header_myself_detail_fenxiang);
        headerMyselfDetailAlbum = (TextView) HeaderView.findViewById(R.id.header_myself_detail_album);
        headerMyselfDetailWeixin = (ImageView) HeaderView.findViewById(R.id.header_myself_detail_weixin);
        headerMyselfDetailQq = (ImageView) HeaderView.findViewById(R.id.header_myself_detail_qq);
        headerMyselfDetailPhone = (ImageView) HeaderView.findViewById(R.id.header_myself_detail_phone);
        headerMyselfDetailWeibo = (ImageView) HeaderView.findViewById(R.id.header_myself_detail_weibo);
        headerMyselfDetailIam = (TextView) HeaderView.findViewById(R.id.header_myself_detail_iam);
        headerMyselfDetailYouare = (TextView) HeaderView.findViewById(R.id.header_myself_detail_youare);
        headerMyselfDetailBanner = (Banner) HeaderView.findViewById(R.id.header_myself_detail_banner);
        headerMyselfDetailAlbumLayout = (LinearLayout) HeaderView.findViewById(R.id.header_myself_detail_album_layout);
        headerMyselfDetailAlbumNum = (TextView) HeaderView.findViewById(R.id.header_myself_detail_album_num);

        topicListAdapter.setHeaderView(HeaderView);

        topicListAdapter.setiTopicListAdapter(new TopicListAdapter.ITopicListAdapter() {
            // Taps on the author and on the CP entry do nothing on this page.
            @Override
            public void toUsercDetail(Dynamic dynamic) {
            }

            @Override
            public void toUsercCpDetail(Dynamic dynamic) {
            }

            @Override
            public void toZan(Dynamic dynamic) {
                mDynamic = dynamic;
                // An is_zan of "0" sends a like; any other value removes the like. The reply
                // updates mDynamic, which is set just above.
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
            public void toMore(final Dynamic dynamic) {
                mDynamic = dynamic;
                // Labels: the first option is empty for status "0" or "2", otherwise it toggles on
                // is_user_top. The second option reads edit for the user's own personal dynamic,
                // delete for their other dynamics, and report for anyone else's. The third option
                // is always empty.
                DialogThreeOption.getNewInstance("0".equals(dynamic.getStatus()) || "2".equals(dynamic.getStatus()) ? "" : "1".equals(dynamic.getIs_user_top()) ? "取消置顶" : "置顶", "1".equals(mDynamic.getIs_personal()) && dynamic.getUser_id().equals(Preferences.getUserId()) ? "编辑" : mDynamic.getUser_id().equals(Preferences.getUserId()) ? "删除" : "举报", "").setiPopupWindowThreeOption(new IPopupWindowThreeOption() {
                    @Override
                    public void threeOptionOne() {
                        // Mirrors the first label's condition, so when that label is empty,
                        // statuses "0" and "2" trigger nothing.
                        if ("0".equals(dynamic.getStatus()) || "2".equals(dynamic.getStatus())) {
                        } else {
                            // UserTopReturn reloads page 1 so the new order appears.
                            getPresenter().UserTop("1", dynamic.getId());
                        }
                    }

                    @Override
                    public void threeOptionTwo() {
                        if ("1".equals(mDynamic.getIs_personal()) && dynamic.getUser_id().equals(Preferences.getUserId())) {
                            // Opens the multi editor with request code 4, the same code
                            // onActivityResult checks. It passes the first topic's title with
                            // every '#' removed, e.g. "#喜欢的书#" becomes "喜欢的书", and that text is
                            // the title matched later. get(0) needs the dynamic to carry at least
                            // one topic.
                            StartIntentActivity.init().StartMultiEditorActivity(4, mDynamic.getTopic_list().get(0).getTitle().replace("#", ""));
                        } else {
                            if (mDynamic.getUser_id().equals(Preferences.getUserId())) {
                                getPresenter().DeleteDynamic("1", mDynamic.getId());
                            } else {
                                DialogReport.showReportDialog(DetailActivity.this, new DialogReport.IDialogReport() {
                                    @Override
                                    public void OnClickListener(int reason, String content) {
                                        // For data_type "2" the report carries pcw_id; otherwise
                                        // it carries the dynamic's own id. The reason code from
                                        // the dialog is not forwarded.
                                        getPresenter().FeedBack("", mDynamic.getD_id(), "2".equals(mDynamic.getData_type()) ? mDynamic.getPcw_id() : mDynamic.getId(), "", content, "");
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void threeOptionThree() {
                    }
                }).show(getSupportFragmentManager(), null);
            }

            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // Label data is cast to Topic, so the adapter must supply Topic objects for
                // labels.
                StartIntentActivity.init().StartTopicListActivity(((Topic) data).getT_id());
            }

        });

        activityMyselfDetailRecycler.setAdapter(topicListAdapter);

        // First load: the header and page 1 are requested side by side, and their replies may
        // arrive in either order.
        getPresenter().UserHomePage("1", "");
        getPresenter().getDynamicList("3", Preferences.getUserId(), "" + (mPage = 1));
    }

    @OnClick({R.id.activity_myself_detail_back, R.id.activity_myself_detail_publish, R.id.activity_myself_detail_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_myself_detail_back:
                finish();
                break;
            case R.id.activity_myself_detail_top:
                // Jumps to position 0, the header, which triggers the scroll listener and fades
                // the title bar back out.
                activityMyselfDetailRecycler.scrollToPosition(0);
                break;
            case R.id.activity_myself_detail_publish:
                StartIntentActivity.init().StartDynamicPublishActivty(4, new ArrayList(), "", new ArrayList());
                break;
        }
    }

    /**
     * Fades the title bar in as the header scrolls away. height = 500 - action bar height; with a
     * 150 px bar, height is 350. At offset 280, f = 280/350*1.5 = 1.2, so the title and top button
     * get alpha 1.2 and the bar's title and divider get (1.2-1)*2.5 = 0.5. The bar parts only rise
     * above 0 once f passes 1, which is about offset 233 here.
     */
    private void controlAlpha(int iDistance, int pos) {
        // Once the first visible item is past the header, everything is fully opaque whatever the
        // offset.
        if (pos >= 1) {
            mActionBar.getTitleZView().setAlpha(1);
            mActionBar.getDividerView().setAlpha(1);
            activityMyselfDetaillTitle.setAlpha(1);
            activityMyselfDetailTop.setAlpha(1);
        } else {
            int height = 500 - mActionBar.getHeight();
            if (Build.VERSION.SDK_INT >= 21) {
                View decorView = getWindow().getDecorView();
                // Below offset 200 the light-status-bar flag is cleared; from 200 on it is set.
                // The AND/OR masks leave the other system UI flags untouched.
                if (iDistance < 200) {
                    decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
                } else {
                    decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
            float f = (float) (iDistance * 1.0 / height) * 1.5f;
            mActionBar.getTitleZView().setAlpha((f - 1) * 2.5f);
            mActionBar.getDividerView().setAlpha((f - 1) * 2.5f);
            activityMyselfDetaillTitle.setAlpha(f);
            activityMyselfDetailTop.setAlpha(f);

        }
    }

    /**
     * Fills the hidden share card for one dynamic, then after 500 ms captures both card layouts
     * and opens ShareDialog. The delay gives Glide time to load into the card, and anything still
     * loading at that point is missing from the snapshot.
     */
    public void goToShare(final Dynamic dynamic) {
        mDynamic = dynamic;
        // With no images, the avatar is the cover. Otherwise the first entry of the ';'-separated
        // list is used, e.g. "a.jpg;b.jpg" gives "a.jpg".
        if (dynamic.getImg() == null || "".equals(dynamic.getImg())) {
            Glide.with(this).load(CommonUtil.getAvatarPath(dynamic.getAvatar_url())).into(fragmentEditListIamge);
        } else {
            String[] img = dynamic.getImg().split(";");
            Glide.with(this).load(CommonUtil.getAvatarPath(img[0])).into(fragmentEditListIamge);
        }
        Glide.with(this).load(CommonUtil.getAvatarPath(dynamic.getAvatar_url())).into(fragmentEditListAvatar);
        fragmentEditListNick.setText(dynamic.getNick_name());
        fragmentEditListMsg.setText(dynamic.getMsg());
        // The QR code encodes the dynamic's web view path under Config.IMAGE_PATH at 200x200 px.
        fragmentEditListCode.setImageBitmap(QRCodeUtil.createQRCodeBitmap(Config.IMAGE_PATH + "/web/dynamicview/id/" + dynamic.getId(), 200, 200));
        fragmentEditListIamge.postDelayed(new Runnable() {
            @Override
            public void run() {
                bitmapXT = BitmapUtil.getLinearLayoutBitmap(fragmentEditListBitmap);
                bitmapDT = BitmapUtil.getLinearLayoutBitmap(fragmentEditListBitmapDT);
                shareDialog = ShareDialog.getNewInstance(dynamic.getMsg(), dynamic.getId(), bitmapDT, bitmapXT, (dynamic.getImg() == null || "".equals(dynamic.getImg())) ? dynamic.getAvatar_url() : dynamic.getImg().split(";")[0], 1);
                shareDialog.setiShareDialogImageOnClick(new ShareDialog.IShareDialogImageOnClick() {
                    @Override
                    public void ImageOnClick() {
                        // The file name joins the id and the current time, so repeated saves of
                        // the same dynamic get distinct names.
                        ShareLookImageDialog.getNewInstance(DetailActivity.this, bitmapDT, "SevenDaysLover_" + dynamic.getId() + "_" + System.currentTimeMillis()).show(getSupportFragmentManager(), null);
                    }
                });
                shareDialog.show(getSupportFragmentManager(), null);
            }
        }, 500);
    }

    @Override
    public void getDynamicListReturn(List<Dynamic> data) {
        // On page 1 the data replaces the list even when it is null; on later pages it is appended
        // only when non-null.
        if (mPage == 1) {
            topicListAdapter.setNewData(data);
        } else if (data != null) {
            topicListAdapter.addData(data);
        }
        // A null or empty page ends load-more; otherwise the adapter may ask for the next page.
        if (data == null || data.size() == 0) {
            topicListAdapter.loadMoreEnd();
        } else {
            topicListAdapter.loadMoreComplete();
        }
        // Re-enables the swipe layout that was disabled by refresh and load-more.
        activityMyselfDetailRefresh.setEnabled(true);
        activityMyselfDetailRefresh.setRefreshing(false);
    }

    @Override
    public void ZanRetuen(String result) {
        // Updates the local item instead of reloading, so zan_num must parse as an integer; e.g.
        // "7" becomes "8".
        mDynamic.setIs_zan("1");
        mDynamic.setZan_num("" + (Integer.parseInt(mDynamic.getZan_num()) + 1));
        topicListAdapter.notifyDataSetChanged();
        MyToast.getInstance().show("点赞成功", 1);
    }

    @Override
    public void RemoveZanRetuen(String result) {
        // Reverse of ZanRetuen: "7" becomes "6" and is_zan goes back to "0".
        mDynamic.setIs_zan("0");
        mDynamic.setZan_num("" + (Integer.parseInt(mDynamic.getZan_num()) - 1));
        topicListAdapter.notifyDataSetChanged();
        MyToast.getInstance().show("取消点赞成功", 1);
    }

    @Override
    public void DeleteDynamicRetuen(String result) {
        // Removes mDynamic, the item chosen in the more menu, from the adapter.
        topicListAdapter.deleteDynamic(mDynamic);
    }

    @Override
    public void onUploadSuccess(UploadImg uploadImg) {
        // Only the first path is sent; updataAvatarUrlRetuen then reloads the home page so the
        // header shows the new avatar.
        if (uploadImg.getAvatarrealpath() != null) {
            getPresenter().UpdataAvatarUrl(uploadImg.getAvatarrealpath()[0]);
        }
    }

    @Override
    public void updataAvatarUrlRetuen(String result) {
        getPresenter().UserHomePage("1", "");
    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void FeedBackReturn(String result) {
        MyToast.getInstance().show(result, 1);
    }

    @Override
    public void UserHomePageReturn(final UserHomePageResult userHomePageResult) {
        activityMyselfDetaillTitle.setText(userHomePageResult.getNick_name());
        headerMyselfDetailNickName.setText(userHomePageResult.getNick_name());
        Glide.with(DetailActivity.this).load(CommonUtil.getAvatarPath(userHomePageResult.getAvatar_url_yt())).into(headerMyselfDetailAvatar);
        headerMyselfDetailUid.setText("UID:" + userHomePageResult.getId());
        headerMyselfDetailEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartIntentActivity.init().StartEditActivity(4);
            }
        });
        headerMyselfDetailRemark.setText(userHomePageResult.getAge_cons_city_edu());
        headerMyselfDetailGuanzhu.setText("关注：" + userHomePageResult.getAttention_num());
        headerMyselfDetailFensi.setText("粉丝：" + userHomePageResult.getFan_num());
        headerMyselfDetailLiwu.setText("礼物：" + userHomePageResult.getGift_num());
        headerMyselfDetailFenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the overlay, fills the invite card, and after 500 ms captures
                // shapeInviteLayout into both bitmaps. It then opens the share dialog and hides
                // the overlay.
                avi_layout.setVisibility(View.VISIBLE);
                Glide.with(DetailActivity.this).load(CommonUtil.getAvatarPath(userHomePageResult.getAvatar_url())).into(shapeInviteAvatar);
                shapeInviteCode.setText("邀请码：" + userHomePageResult.getSelf_code());
                shapeInviteNick.setText(userHomePageResult.getNick_name());
                shapeInviteUid.setText("UID:" + userHomePageResult.getId());
                shapeInviteCode2.setImageBitmap(QRCodeUtil.createQRCodeBitmap(Config.IMAGE_PATH + "/web/userview/id/" + userHomePageResult.getId(), 200, 200));
                shapeInviteCode2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bitmapXT = BitmapUtil.getLinearLayoutBitmap(shapeInviteLayout);
                        bitmapDT = BitmapUtil.getLinearLayoutBitmap(shapeInviteLayout);
                        shareDialog = ShareDialog.getNewInstance("不必太久，7天就够", userHomePageResult.getId(), bitmapDT, bitmapXT, userHomePageResult.getAvatar_url(), 4);
                        shareDialog.setiShareDialogImageOnClick(new ShareDialog.IShareDialogImageOnClick() {
                            @Override
                            public void ImageOnClick() {
                                ShareLookImageDialog.getNewInstance(DetailActivity.this, bitmapDT, "SevenDaysLover_" + userHomePageResult.getId() + "_" + System.currentTimeMillis()).show(getSupportFragmentManager(), null);
                            }
                        });
                        shareDialog.show(getSupportFragmentManager(), null);
                        avi_layout.setVisibility(View.GONE);
                    }
                }, 500);


            }
        });
        headerMyselfDetailAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartIntentActivity.init().StartAlbumActivity(userHomePageResult.getId(), userHomePageResult.getAlbum_num());
            }
        });
        // An icon is hidden only when its field equals the empty string; a null field leaves it
        // visible, since "".equals(null) is false.
        headerMyselfDetailWeibo.setVisibility("".equals(userHomePageResult.getWeibo_id()) ? View.GONE : View.VISIBLE);
        headerMyselfDetailWeixin.setVisibility("".equals(userHomePageResult.getWechat()) ? View.GONE : View.VISIBLE);
        headerMyselfDetailQq.setVisibility("".equals(userHomePageResult.getQq()) ? View.GONE : View.VISIBLE);
        headerMyselfDetailPhone.setVisibility("".equals(userHomePageResult.getTel()) ? View.GONE : View.VISIBLE);
        // WeChat, QQ and phone all open the edit screen with 6; the Weibo icon gets no listener.
        headerMyselfDetailWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartIntentActivity.init().StartEditActivity(6);
            }
        });
        headerMyselfDetailQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartIntentActivity.init().StartEditActivity(6);
            }
        });
        headerMyselfDetailPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartIntentActivity.init().StartEditActivity(6);
            }
        });
        headerMyselfDetailIam.setText(userHomePageResult.getSelf_info());
        headerMyselfDetailYouare.setText(userHomePageResult.getOther_info());
        headerMyselfDetailAlbumNum.setText("查看全部" + userHomePageResult.getAlbum_num() + "张");
        headerMyselfDetailAlbumLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartIntentActivity.init().StartAlbumActivity(userHomePageResult.getId(), userHomePageResult.getAlbum_num());
            }
        });
        // A new list is built for each reply; the banner listener reads the field, so it always
        // opens the newest list.
        list = new ArrayList<>();
        for (MaskListResult m : userHomePageResult.getAlbum_list()) {
            list.add(CommonUtil.getAvatarPath(m.getImg()));
        }
        // Clicking a banner page opens GalleryActivity with the whole list and the clicked index.
        headerMyselfDetailBanner.setBannerStyle(2)
                .setIndicatorGravity(6)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        Intent intent = new Intent(DetailActivity.this, GalleryActivity.class);
                        // The cast holds because list is always an ArrayList, which is
                        // Serializable.
                        intent.putExtra("data", (Serializable) list);
                        intent.putExtra("position", position);
                        startActivity(intent);
                    }
                })
                .setBannerAnimation(Transformer.Default)
                .setImages(list)
                .setImageLoader(new GlideImageLoader())
                .start();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy, so events stop reaching a
        // destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEventEvent(DiamondTask event) {
        getPresenter().UserHomePage("1", "");
        getPresenter().getDynamicList("3", Preferences.getUserId(), "" + (mPage = 1));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void personalInfoEditReturn(String result) {
        // Runs after the server accepts an edit. It reads the cached MemberDetails JSON, sets the
        // field named by multi_editor_title, and saves the JSON back. This chain must stay in the
        // same order as the one in onActivityResult. "最近正在忙" is matched with contains, so titles
        // with extra text around it still match.
        memberDetails = JSON.parseObject(Preferences.getMemberDetails(), MemberDetails.class);
        if ("成长经历".equals(multi_editor_title)) {
            memberDetails.setGrowth_experience(multi_editor_value);
        } else if (multi_editor_title.contains("最近正在忙")) {
            memberDetails.setRecently_busy(multi_editor_value);
        } else if ("未来想做的事".equals(multi_editor_title)) {
            memberDetails.setFuture_want(multi_editor_value);
        } else if ("与众不同的三个特点".equals(multi_editor_title)) {
            memberDetails.setFeatures(multi_editor_value);
        } else if ("去过的城市".equals(multi_editor_title)) {
            memberDetails.setBeen_to_city(multi_editor_value);
        } else if ("喜欢的音乐".equals(multi_editor_title)) {
            memberDetails.setLike_music(multi_editor_value);
        } else if ("喜欢的电影".equals(multi_editor_title)) {
            memberDetails.setLike_movie(multi_editor_value);
        } else if ("喜欢的书".equals(multi_editor_title)) {
            memberDetails.setLike_book(multi_editor_value);
        } else if ("喜欢的食物".equals(multi_editor_title)) {
            memberDetails.setLike_food(multi_editor_value);
        } else if ("喜欢的运动".equals(multi_editor_title)) {
            memberDetails.setLike_sports(multi_editor_value);
        } else if ("喜欢的宠物".equals(multi_editor_title)) {
            memberDetails.setLike_pets(multi_editor_value);
        } else if ("相貌自评".equals(multi_editor_title)) {
            memberDetails.setSelf_info(multi_editor_value);
        }
        Preferences.saveMemberDetails(JSON.toJSONString(memberDetails));
        updataDynamic();
    }

    @Override
    public void UserTopReturn(String result) {
        // Reload page 1 after a pin change so the list order matches the server.
        getPresenter().getDynamicList("3", Preferences.getUserId(), "" + (mPage = 1));
    }

    /**
     * Makes the first topic the only topic, with its value set to the new text. It then finds the
     * adapter item with mDynamic's id, sets its msg and topic list, and stops at the first match.
     */
    public void updataDynamic() {
        Topic topic = mDynamic.getTopic_list().get(0);
        topic.setValue(multi_editor_value);
        List<Topic> topicList = new ArrayList<>();
        topicList.add(topic);
        mDynamic.setTopic_list(topicList);
        for (int i = 0; i < topicListAdapter.getData().size(); i++) {
            if (topicListAdapter.getData().get(i).getId().equals(mDynamic.getId())) {
                topicListAdapter.getData().get(i).setMsg(multi_editor_value);
                topicListAdapter.getData().get(i).setTopic_list(topicList);
                topicListAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 4 with RESULT_OK is handled; a cancelled edit changes nothing.
        if (requestCode == 4 && resultCode == RESULT_OK) {
            multi_editor_title = data.getStringExtra("multi_editor_title");
            multi_editor_value = data.getStringExtra("multi_editor_value");
            // personalInfoEdit takes twelve fields in a fixed order, and the edited value goes in
            // its field's slot with all others empty. For example, "喜欢的书" goes eighth, the same
            // position as setLike_book in personalInfoEditReturn's chain.
            if ("成长经历".equals(multi_editor_title)) {
                getPresenter().personalInfoEdit(multi_editor_value, "", "", "", "", "", "", "", "", "", "", "");
            } else if (multi_editor_title.contains("最近正在忙")) {
                getPresenter().personalInfoEdit("", multi_editor_value, "", "", "", "", "", "", "", "", "", "");
            } else if ("未来想做的事".equals(multi_editor_title)) {
                getPresenter().personalInfoEdit("", "", multi_editor_value, "", "", "", "", "", "", "", "", "");
            } else if ("与众不同的三个特点".equals(multi_editor_title)) {
                getPresenter().personalInfoEdit("", "", "", multi_editor_value, "", "", "", "", "", "", "", "");
            } else if ("去过的城市".equals(multi_editor_title)) {
                getPresenter().personalInfoEdit("", "", "", "", multi_editor_value, "", "", "", "", "", "", "");
            } else if ("喜欢的音乐".equals(multi_editor_title)) {
                getPresenter().personalInfoEdit("", "", "", "", "", multi_editor_value, "", "", "", "", "", "");
            } else if ("喜欢的电影".equals(multi_editor_title)) {
                getPresenter().personalInfoEdit("", "", "", "", "", "", multi_editor_value, "", "", "", "", "");
            } else if ("喜欢的书".equals(multi_editor_title)) {
                getPresenter().personalInfoEdit("", "", "", "", "", "", "", multi_editor_value, "", "", "", "");
            } else if ("喜欢的食物".equals(multi_editor_title)) {
                getPresenter().personalInfoEdit("", "", "", "", "", "", "", "", multi_editor_value, "", "", "");
            } else if ("喜欢的运动".equals(multi_editor_title)) {
                getPresenter().personalInfoEdit("", "", "", "", "", "", "", "", "", multi_editor_value, "", "");
            } else if ("喜欢的宠物".equals(multi_editor_title)) {
                getPresenter().personalInfoEdit("", "", "", "", "", "", "", "", "", "", multi_editor_value, "");
            } else if ("相貌自评".equals(multi_editor_title)) {
                getPresenter().personalInfoEdit("", "", "", "", "", "", "", "", "", "", "", multi_editor_value);
            }
        }
    }

}
