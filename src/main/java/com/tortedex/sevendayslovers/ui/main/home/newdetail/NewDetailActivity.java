/*
 * Shows another member's profile page: a header with their profile, follow and reminder buttons,
 * contact icons and album banner, above a paged list of their posts. onViewInit wires the list and
 * then requests the profile and page one of posts. The presenter answers through the *Return
 * methods, which fill the header, replace or append rows, or toggle flags on the cached profile.
 * Paid actions go through ChaoticDry first; ChaoticDryReturn either runs the action for free or
 * opens a pay, certification or recharge step. mUserHomePageResult, mDynamic and mPage are shared
 * across these callbacks.
 */
package com.tortedex.sevendayslovers.ui.main.home.newdetail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.tortedex.sevendayslovers.popupwindow.DialogPay;
import com.tortedex.sevendayslovers.popupwindow.DialogRenzhengHint;
import com.tortedex.sevendayslovers.popupwindow.DialogThreeOption;
import com.tortedex.sevendayslovers.popupwindow.i.IPopupWindowThreeOption;
import com.tortedex.sevendayslovers.result.ChaoticDryResult;
import com.tortedex.sevendayslovers.result.DiamondOnlineStatusResult;
import com.tortedex.sevendayslovers.result.MaskListResult;
import com.tortedex.sevendayslovers.result.UserHomePageResult;
import com.tortedex.sevendayslovers.ui.gallery.GalleryActivity;
import com.tortedex.sevendayslovers.util.BitmapUtil;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.util.QRCodeUtil;
import com.tortedex.sevendayslovers.util.TextUtil;
import com.tortedex.sevendayslovers.view.DialogReport;
import com.tortedex.sevendayslovers.view.LookContractInformationDialog;
import com.tortedex.sevendayslovers.view.ShareDialog;
import com.tortedex.sevendayslovers.view.ShareLookImageDialog;
import com.tortedex.sevendayslovers.wangyi.ChatLauncher;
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
 * Acts as the contract's view for its own presenter: each request made through getPresenter()
 * comes back to one of the overridden callbacks below, or to onError, which shows the throwable's
 * message as a toast.
 */
public class NewDetailActivity extends BaseActivity<NewDetailContract.View, NewDetailPresneter> implements NewDetailContract.View {

    @BindView(R.id.activity_myself_detail_recycler)
    RecyclerView activityMyselfDetailRecycler;
    @BindView(R.id.activity_myself_detail_publish)
    ImageView activityMyselfDetailPublish;
    @BindView(R.id.activity_myself_detail_refresh)
    SwipeRefreshLayout activityMyselfDetailRefresh;
    @BindView(R.id.activity_myself_detaill_title)
    TextView activityMyselfDetaillTitle;
    @BindView(R.id.activity_myself_detail_jiemian)
    ImageView activityMyselfDetailJiemian;
    /**
     * Latest profile of the shown member. It is null until the first UserHomePageReturn, replaced
     * by each reload, and edited in place by the follow, blacklist, reminder and unveil responses;
     * the header click listeners read this field at click time.
     */
    private UserHomePageResult mUserHomePageResult;
    /**
     * The viewer's own member details, parsed once from Preferences in onViewInit; only its VIP
     * flag is used here, to choose the unveil button's icon and action.
     */
    private MemberDetails mMemberDetails;

    @Override
    public void onError(Throwable t) {
        MyToast.getInstance().show(t.getMessage(), 0);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_myself_detail;
    }

    @Override
    protected NewDetailPresneter bindPresenter() {
        return new NewDetailPresneter(this);
    }

    @BindView(R.id.activity_myself_detail_jiemian_layout)
    LinearLayout activityMyselfDetailJiemianLayout;
    @BindView(R.id.activity_myself_detail_top)
    ImageView activityMyselfDetailTop;
    @BindView(R.id.activity_myself_detail_more)
    ImageView activityMyselfDetailMore;
    /**
     * Post list adapter; the inflated profile header is attached to it as a header row, so posts
     * come after that row.
     */
    private TopicListAdapter topicListAdapter;
    /**
     * Inflated from header_user_detail with a null parent, so the header fields below are looked
     * up inside it with findViewById; they are not among the ButterKnife bindings of the activity
     * layout.
     */
    private View HeaderView;
    TextView headerUserDetailNickName;//昵称
    RoundedImageView headerUserDetailAvatar;//头像
    TextView headerUserDetailUid;//uid

    LinearLayout headerUserDetailOnLine;//在线情况
    TextView headerUserDetailOnLineisOnline;//在线情况

    ImageView headerUserDetailIsIDCard;//身份验证
    ImageView headerUserDetailIsEdu;//教育认证

    TextView headerUserDetailRemark; //备注
    TextView headerUserDetailGuanzhu;//关注 粉丝 礼物
    TextView headerUserDetailFensi;
    TextView headerUserDetailLiwu;
    TextView headerUserDetailIsAttention;//是否关注
    TextView headerUserDetailIsOnline;//上线提醒

    ImageView headerUserDetailWeixin;//微信
    ImageView headerUserDetailQq;
    ImageView headerUserDetailPhone;
    ImageView headerUserDetailWeibo;

    TextView headerUserDetailIam;//我是 文案
    LinearLayout headerUserDetailIamLayout;//我是模块

    TextView headerUserDetailYouare;//你是 文案
    LinearLayout headerUserDetailYouareLayout;//你是模块

    Banner headerUserDetailBanner;//banner
    LinearLayout headerUserDetailBannerLayout;//banner模块

    LinearLayout headerUserDetailAlbumLayout;//更多相册模块
    TextView headerUserDetailAlbumNum;//更多相册

    /**
     * Id of the member being shown, taken from the byUserId intent extra; it is sent with the
     * profile, post list, blacklist, report and paid-contact requests.
     */
    private String byUserId;
    /**
     * Post page last requested. Every full reload resets it to 1 and each load-more bumps it
     * first; getDynamicListReturn reads it to decide between replacing and appending rows.
     */
    public int mPage = 1;//页码


    /**
     * Sets up the page once its views are bound: reads the viewer's details and the target id,
     * wires refresh, scroll fade, load-more and the header, and only then, after the adapter is
     * attached, starts the first profile and post requests.
     */
    @Override
    protected void onViewInit() {
        activityMyselfDetailPublish.setVisibility(View.GONE);
        activityMyselfDetailJiemianLayout.setVisibility(View.VISIBLE);
        mMemberDetails = JSON.parseObject(Preferences.getMemberDetails(), MemberDetails.class);
        byUserId = getIntent().getStringExtra("byUserId");//个人详情 用户Id
        // The overlay is made visible only while getMore fills and captures the invite card, and
        // is hidden again once the share dialog opens.
        avi_layout.setOnClickListener(new View.OnClickListener() {//拦截遮罩层下的点击
            @Override
            public void onClick(View v) {

            }
        });
        //--------------------------------------------------------------------------------------- 动态列表 刷新
        activityMyselfDetailRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh stays disabled until getDynamicListReturn re-enables it, so a
                // second pull cannot start while this reload runs. Both requests restart from page
                // 1; for example, after paging to 3 the list is replaced with page 1.
                activityMyselfDetailRefresh.setEnabled(false);
                activityMyselfDetailRefresh.setRefreshing(true);
                getPresenter().UserHomePage("2", byUserId);//用户信息请求
                // (mPage = 1) + "" resets the field and passes "1" in one expression;
                // getDynamicListReturn then sees mPage == 1 and replaces the rows instead of
                // appending.
                getPresenter().getDynamicList("3", byUserId, (mPage = 1) + "");//动态列表
            }
        });
        //--------------------------------------------------------------------------------------------控制Actionbar显隐
        activityMyselfDetailRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast relies on the LinearLayoutManager set below. The first visible position
                // tells whether the header row is still on screen, and the scroll offset drives
                // the fade in controlAlpha.
                final int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                controlAlpha(recyclerView.computeVerticalScrollOffset(), firstVisibleItemPosition);
            }
        });
        //--------------------------------------------------------------------------------------------动态列表初始化
        activityMyselfDetailRecycler.setLayoutManager(new LinearLayoutManager(this));
        topicListAdapter = new TopicListAdapter(NewDetailActivity.this);
        topicListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Refresh is disabled while the next page loads. ++mPage increments before the
                // string is built, so from page 1 the request is for "2". getDynamicListReturn
                // re-enables refresh and ends or completes the load-more.
                activityMyselfDetailRefresh.setEnabled(false);
                getPresenter().getDynamicList("3", byUserId, ((++mPage) + ""));
            }
        }, activityMyselfDetailRecycler);
        HeaderView = LayoutInflater.from(this).inflate(R.layout.header_user_detail, null);

        headerUserDetailNickName = (TextView) HeaderView.findViewById(R.id.header_user_detail_nick_name);
        headerUserDetailAvatar = (RoundedImageView) HeaderView.findViewById(R.id.header_user_detail_avatar);
        headerUserDetailUid = (TextView) HeaderView.findViewById(R.id.header_user_detail_uid);

        headerUserDetailOnLine = (LinearLayout) HeaderView.findViewById(R.id.header_user_detail_online);
        headerUserDetailOnLineisOnline = (TextView) HeaderView.findViewById(R.id.header_user_detail_online_isonline);

        headerUserDetailIsIDCard = (ImageView) HeaderView.findViewById(R.id.header_user_detail_is_idcard);
        headerUserDetailIsEdu = (ImageView) HeaderView.findViewById(R.id.header_user_detail_is_edu);

        headerUserDetailRemark = (TextView) HeaderView.findViewById(R.id.header_user_detail_remark);
        headerUserDetailGuanzhu = (TextView) HeaderView.findViewById(R.id.header_user_detail_guanzhu);
        headerUserDetailFensi = (TextView) HeaderView.findViewById(R.id.header_user_detail_fensi);
        headerUserDetailLiwu = (TextView) HeaderView.findViewById(R.id.header_user_detail_liwu);
        headerUserDetailIsAttention = (TextView) HeaderView.findViewById(R.id.header_user_detail_is_attention);
        headerUserDetailIsOnline = (TextView) HeaderView.findViewById(R.id.header_user_detail_is_online);
        headerUserDetailWeixin = (ImageView) HeaderView.findViewById(R.id.header_user_detail_weixin);
        headerUserDetailQq = (ImageView) HeaderView.findViewById(R.id.header_user_detail_qq);
        headerUserDetailPhone = (ImageView) HeaderView.findViewById(R.id.header_user_detail_phone);
        headerUserDetailWeibo = (ImageView) HeaderView.findViewById(R.id.header_user_detail_weibo);
        headerUserDetailIam = (TextView) HeaderView.findViewById(R.id.header_user_detail_iam);
        headerUserDetailIamLayout = (LinearLayout) HeaderView.findViewById(R.id.header_user_detail_iam_layout);
        headerUserDetailYouare = (TextView) HeaderView.findViewById(R.id.header_user_detail_youare);
        headerUserDetailYouareLayout = (LinearLayout) HeaderView.findViewById(R.id.header_user_detail_youare_layout);
        headerUserDetailBanner = (Banner) HeaderView.findViewById(R.id.header_user_detail_banner);
        headerUserDetailBannerLayout = (LinearLayout) HeaderView.findViewById(R.id.header_user_detail_banner_layout);
        headerUserDetailAlbumLayout = (LinearLayout) HeaderView.findViewById(R.id.header_user_detail_album_layout);
        headerUserDetailAlbumNum = (TextView) HeaderView.findViewById(R.id.header_user_detail_album_num);


        // Attaching the header makes it the adapter's first row, which controlAlpha relies on when
        // it checks whether the first visible position is 1 or more.
        topicListAdapter.setHeaderView(HeaderView);
        topicListAdapter.setiTopicListAdapter(new TopicListAdapter.ITopicListAdapter() {
            @Override
            public void toDynamicDetail(Dynamic dynamic) {//进入动态详情
                // Each handler stores the tapped post in mDynamic first, because the like, delete
                // and edit responses later act on whatever row mDynamic holds when they arrive.
                mDynamic = dynamic;
                StartIntentActivity.init().StartDynamicDetailActivity(dynamic.getId(), 4);
            }

            @Override
            public void toZan(Dynamic dynamic) {//点赞 or 取消点赞
                mDynamic = dynamic;
                // An is_zan of "0" means not yet liked, so it calls Zan; any other value, null
                // included, calls RemoveZan. The matching response then changes the count on
                // mDynamic.
                if ("0".equals(dynamic.getIs_zan())) {
                    getPresenter().Zan(dynamic.getId(), "1");
                } else {
                    getPresenter().RemoveZan(dynamic.getId(), "1");
                }

            }

            @Override
            public void toShare(Dynamic dynamic) {//分享
                goToShare(dynamic);
            }

            @Override
            public void toMore(Dynamic dynamic) {//点击 更多
                mDynamic = dynamic;
                //点击 更多
                DialogThreeOption.getNewInstance(("1".equals(dynamic.getIs_personal()) && dynamic.getUser_id().equals(Preferences.getUserId())) ? "编辑" : dynamic.getUser_id().equals(Preferences.getUserId()) ? "删除" : "举报", "", "").setiPopupWindowThreeOption(new IPopupWindowThreeOption() {
                    @Override
                    public void threeOptionOne() {
                        if ("1".equals(dynamic.getIs_personal()) && dynamic.getUser_id().equals(Preferences.getUserId())) {
                            // Editing opens the multi-line editor for the first topic's title with
                            // request code 3. The result comes back to onActivityResult, which
                            // saves it and patches this row through mDynamic, so the post must
                            // have at least one topic.
                            StartIntentActivity.init().StartMultiEditorActivity(3, mDynamic.getTopic_list().get(0).getTitle());
                        } else if (dynamic.getUser_id().equals(Preferences.getUserId())) {
                            getPresenter().DeleteDynamic("1", dynamic.getId());
                        } else {
                            DialogReport.showReportDialog(NewDetailActivity.this, new DialogReport.IDialogReport() {
                                @Override
                                public void OnClickListener(int id, String name) {
                                    // The report sends the post's d_id, plus its pcw_id in place
                                    // of its id when data_type is "2", and the chosen reason's
                                    // name; the int id from the dialog is not sent. FeedBackReturn
                                    // toasts the server's message.
                                    getPresenter().FeedBack("", dynamic.getD_id(), "2".equals(dynamic.getData_type()) ? dynamic.getPcw_id() : dynamic.getId(), "", name, "");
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
                }).show(getSupportFragmentManager(), null);
            }

            @Override
            public void toUsercCpDetail(Dynamic dynamic) {

            }

            @Override
            public void toUsercDetail(Dynamic dynamic) {

            }

            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // Label data is cast to Topic, so the adapter must attach Topic objects to its
                // labels; a tap opens that topic's list by t_id.
                StartIntentActivity.init().StartTopicListActivity(((Topic) data).getT_id());
            }
        });
        activityMyselfDetailRecycler.setAdapter(topicListAdapter);
        // The header and the list are filled by separate callbacks, UserHomePageReturn and
        // getDynamicListReturn, so each request can complete on its own.
        getPresenter().UserHomePage("2", byUserId);//用户信息请求
        getPresenter().getDynamicList("3", byUserId, (mPage = 1) + "");//动态列表
    }

    @OnClick({R.id.activity_myself_detail_back, R.id.activity_myself_detail_chat, R.id.activity_myself_detail_top, R.id.activity_myself_detail_more, R.id.activity_myself_detail_jiemian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Scrolls straight back to the header row; the button's visibility comes only from the
            // alpha that controlAlpha sets.
            case R.id.activity_myself_detail_top:
                activityMyselfDetailRecycler.scrollToPosition(0);
                break;
            case R.id.activity_myself_detail_back:
                finish();
                break;
            case R.id.activity_myself_detail_chat:
                //查阅好友联系方式
                getPresenter().ChaoticDry("3", "", mUserHomePageResult.getId());
                break;
            case R.id.activity_myself_detail_more:
                getMore();
                break;
            case R.id.activity_myself_detail_jiemian:
                // This is the same test that picks the icon in UserHomePageReturn. When is_mask is
                // "1", the viewer is VIP, or avatar_url_yt is exactly "", the button asks for
                // contact code "2" (微信号) as type "2". Otherwise it asks to unveil, type "1".
                if ("1".equals(mUserHomePageResult.getIs_mask()) || "1".equals(mMemberDetails.getIs_vip()) || "".equals(mUserHomePageResult.getAvatar_url_yt())) {
                    getPresenter().ChaoticDry("2", "2", mUserHomePageResult.getId());
                } else {
                    getPresenter().ChaoticDry("1", "", mUserHomePageResult.getId());
                }
                break;
        }
    }

    /**
     * Fades the title and the back-to-top button with scroll. Once the header row is off screen
     * (first visible position 1 or more) they are fully opaque. Otherwise alpha is dy divided by
     * (500 minus the action bar height), times 1.5. Example: with a 150 px bar the range is 350,
     * so dy 100 gives about 0.43, dy 233 reaches 1.0, and larger offsets give values above 1.
     */
    private void controlAlpha(int dy, int mFirstPosition) {
        if (mFirstPosition >= 1) {
            mActionBar.getTitleZView().setAlpha(1f);
            mActionBar.getDividerView().setAlpha(1F);//底部分割线alpha
            activityMyselfDetaillTitle.setAlpha(1f);//展示标题
            activityMyselfDetailTop.setAlpha(1f);//展示回到顶部
        } else {
            final int alphaMaxScrollHeight = 500 - mActionBar.getHeight();//变化最大高度
            if (Build.VERSION.SDK_INT >= 21) {
                final View decor = getWindow().getDecorView();
                // On API 21 and up, the status bar icons switch at a 200 px offset: below it the
                // light-status-bar flag is cleared, at or above it the flag is set. The bitwise
                // and/or keeps every other system UI flag as it was.
                if (dy < 200) {//清除浅色状态栏标志
                    decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {//设置浅色状态栏标志 (状态栏图标变深色)
                    decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
            float result = (float) (dy * 1.0 / alphaMaxScrollHeight) * 1.5f;
            activityMyselfDetaillTitle.setAlpha(result);//展示标题
            activityMyselfDetailTop.setAlpha(result);//展示回到顶部
        }
    }

    /**
     * shareDialog, bitmapDT and bitmapXT are shared by the post share in goToShare and the profile
     * invite share in getMore; each run overwrites them.
     */
    private ShareDialog shareDialog;
    private Bitmap bitmapDT;
    private Bitmap bitmapXT;
    /**
     * The post most recently tapped for detail, like, share, more or edit. ZanRetuen,
     * RemoveZanRetuen, DeleteDynamicRetuen and updataDynamic all act on it, so a second tap before
     * a response arrives retargets that response.
     */
    private Dynamic mDynamic;

    /**
     * Builds a share poster from hidden views in this layout and opens the share dialog. The
     * poster image is the first entry of the ';'-separated img list, or the author's avatar when
     * img is null or empty; for example, img "a.jpg;b.jpg" uses a.jpg. The QR code encodes
     * Config.IMAGE_PATH plus /web/dynamicview/id/ and the post id, at 200 by 200.
     */
    public void goToShare(final Dynamic dynamic) {
        mDynamic = dynamic;
        if (dynamic.getImg() != null && !"".equals(dynamic.getImg())) {
            Glide.with(NewDetailActivity.this).load(CommonUtil.getAvatarPath(dynamic.getImg().split(";")[0])).into(fragmentEditListIamge);
        } else {
            Glide.with(NewDetailActivity.this).load(CommonUtil.getAvatarPath(dynamic.getAvatar_url())).into(fragmentEditListIamge);
        }
        Glide.with(NewDetailActivity.this).load(CommonUtil.getAvatarPath(dynamic.getAvatar_url())).into(fragmentEditListAvatar);
        fragmentEditListNick.setText(dynamic.getNick_name());
        fragmentEditListMsg.setText(dynamic.getMsg());
        fragmentEditListCode.setImageBitmap(QRCodeUtil.createQRCodeBitmap(Config.IMAGE_PATH + "/web/dynamicview/id/" + dynamic.getId(), 200, 200));
        // Glide loads the images asynchronously and nothing here waits on its completion, so the
        // capture runs after a fixed 500 ms. bitmapXT comes from the plain poster and bitmapDT
        // from the layer for posting to the feed.
        fragmentEditListIamge.postDelayed(new Runnable() {//500毫秒后开始截图
            @Override
            public void run() {
                bitmapXT = BitmapUtil.getLinearLayoutBitmap(fragmentEditListBitmap);
                bitmapDT = BitmapUtil.getLinearLayoutBitmap(fragmentEditListBitmapDT);

                // The dialog gets the post text and id, both bitmaps, the same
                // first-image-or-avatar path chosen above, and 1 as the last argument, where the
                // profile invite share passes 4.
                shareDialog = ShareDialog.getNewInstance(dynamic.getMsg(), dynamic.getId(), bitmapDT, bitmapXT, (dynamic.getImg() != null && !"".equals(dynamic.getImg())) ? dynamic.getImg().split(";")[0] : dynamic.getAvatar_url(), 1);
                shareDialog.setiShareDialogImageOnClick(new ShareDialog.IShareDialogImageOnClick() {
                    @Override
                    public void ImageOnClick() {
                        // The preview shows bitmapDT under a name such as
                        // SevenDaysLover_42_<millis>, so repeated previews of the same post get
                        // distinct names.
                        ShareLookImageDialog.getNewInstance(NewDetailActivity.this, bitmapDT, "SevenDaysLover_" + dynamic.getId() + "_" + System.currentTimeMillis()).show(getSupportFragmentManager(), null);
                    }
                });
                shareDialog.show(getSupportFragmentManager(), null);
            }
        }, 500);
    }

    /**
     * Views of the hidden post-share poster, which goToShare fills in and captures as bitmaps.
     */
    @BindView(R.id.fragment_edit_list_bitmap)
    public LinearLayout fragmentEditListBitmap;//普通的分享海报
    @BindView(R.id.fragment_edit_list_iamge)
    public RoundedImageView fragmentEditListIamge;//动态的图
    @BindView(R.id.fragment_edit_list_msg)
    public TextView fragmentEditListMsg;//动态的文字
    @BindView(R.id.fragment_edit_list_code)
    public ImageView fragmentEditListCode;//动态的二维码
    @BindView(R.id.fragment_edit_list_nick)
    public TextView fragmentEditListNick;//动态的 用户名
    @BindView(R.id.fragment_edit_list_avatar)
    public RoundedImageView fragmentEditListAvatar;//动态的 用户头像
    @BindView(R.id.fragment_edit_list_bitmap_dt)
    public LinearLayout fragmentEditListBitmapDT;//推送到动态的图层

    /**
     * Page 1 replaces the whole list, even with a null or empty result; later pages append only
     * non-null lists. An empty or null page ends load-more, and any other page re-arms it. For
     * example, after pages 1 and 2 arrive with rows, an empty page 3 stops further load-more until
     * a reload resets mPage.
     */
    @Override
    public void getDynamicListReturn(List<Dynamic> list) {
        if (mPage == 1) {
            topicListAdapter.setNewData(list);
        } else if (list != null) {
            topicListAdapter.addData(list);
        }
        if (list == null || list.size() == 0) {
            topicListAdapter.loadMoreEnd();
        } else {
            topicListAdapter.loadMoreComplete();
        }
        // Re-enables the pull-to-refresh that onRefresh and the load-more listener disabled, and
        // stops the spinner.
        activityMyselfDetailRefresh.setEnabled(true);
        activityMyselfDetailRefresh.setRefreshing(false);
    }

    @Override
    public void ZanRetuen(String info) {
        mDynamic.setIs_zan("1");
        mDynamic.setZan_num((Integer.parseInt(mDynamic.getZan_num()) + 1) + "");
        topicListAdapter.notifyDataSetChanged();
        MyToast.getInstance().show("点赞成功", 1);
    }

    @Override
    public void RemoveZanRetuen(String info) {
        mDynamic.setIs_zan("0");
        mDynamic.setZan_num((Integer.parseInt(mDynamic.getZan_num()) - 1) + "");
        topicListAdapter.notifyDataSetChanged();
        MyToast.getInstance().show("取消点赞成功", 1);
    }

    @Override
    public void DeleteDynamicRetuen(String info) {
        topicListAdapter.deleteDynamic(mDynamic);
    }


    @Override
    public void onUploadSuccess(UploadImg img) {//上传图片成功
        if (img.getAvatarrealpath() != null) {
            getPresenter().UpdataAvatarUrl(img.getAvatarrealpath()[0]);
        }
    }

    @Override
    public void updataAvatarUrlRetuen(String info) {//更新 头像 成功
        getPresenter().UserHomePage("2", byUserId);//用户信息请求
        getPresenter().getDynamicList("3", byUserId, (mPage = 1) + "");//动态列表
    }


    @Override
    public void FeedBackReturn(String string) {//举报成功
        MyToast.getInstance().show(string, 1);
    }

    /**
     * Fills every header view from the profile response and caches it in mUserHomePageResult. The
     * listeners read that field at click time, so they see later toggles. Each reload still
     * registers them again.
     */
    @Override
    public void UserHomePageReturn(UserHomePageResult userHomePageResult) {
        mUserHomePageResult = userHomePageResult;
        //----------------------------------------------------------------------------------------头像 揭面
        activityMyselfDetailJiemian.setImageResource(("1".equals(mUserHomePageResult.getIs_mask()) || "1".equals(mMemberDetails.getIs_vip()) || "".equals(mUserHomePageResult.getAvatar_url_yt())) ? R.mipmap.btn_grxq_hqwechat_112x72 : R.mipmap.btn_grxq_jkmj_112x72);
        //----------------------------------------------------------------------------------------头像 揭面

        activityMyselfDetaillTitle.setText(mUserHomePageResult.getNick_name());//设置标题信息（个人信息接口）
        //----------------------------------------------------------------------------------------头部 昵称 头像 uid
        headerUserDetailNickName.setText(mUserHomePageResult.getNick_name());
        // avatar_url_yt is shown only when is_mask is "1" and that value is non-empty
        // (TextUtils.isEmpty also treats null as empty); otherwise avatar_url is shown. The flag
        // and default-header fields go to CommonUtil.getAvatarPath along with it.
        String path = CommonUtil.getAvatarPath(mUserHomePageResult.getAvatar_url_flag(),
                ("1".equals(mUserHomePageResult.getIs_mask()) && !TextUtils.isEmpty(mUserHomePageResult.getAvatar_url_yt()))
                        ? mUserHomePageResult.getAvatar_url_yt()
                        : mUserHomePageResult.getAvatar_url()
                , mUserHomePageResult.getHeader_default());
        Glide.with(NewDetailActivity.this).load(path).into(headerUserDetailAvatar);
        headerUserDetailUid.setText("UID:" + mUserHomePageResult.getId());
        //----------------------------------------------------------------------------------------头部 在线情况
        headerUserDetailOnLineisOnline.setText("-1".equals(mUserHomePageResult.getIs_online()) ? "查看在线情况" : "1".equals(mUserHomePageResult.getIs_online()) ? "当前在线" : mUserHomePageResult.getLast_log_time());// 1：表示在线  -1未开启在线提醒 其他为上次在线时间
        headerUserDetailOnLineisOnline.setTextColor(getResources().getColor("1".equals(mUserHomePageResult.getIs_online()) ? R.color.c_1FCDA0 : R.color.c_5C5E5E));// 1：表示在线  -1 其他显示灰色
        headerUserDetailOnLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the "-1" state reacts to a tap. It asks, as type "4", whether checking
                // online status is free, and ChaoticDryReturn shows it or starts the pay flow.
                if ("-1".equals(mUserHomePageResult.getIs_online())) {
                    getPresenter().ChaoticDry("4", "", mUserHomePageResult.getId());
                }
            }
        });
        //----------------------------------------------------------------------------------------头部 备注 年龄 星座 城市 学历
        headerUserDetailRemark.setText(mUserHomePageResult.getAge_cons_city_edu());
        //----------------------------------------------------------------------------------------头部 关注 粉丝 礼物
        headerUserDetailGuanzhu.setText("关注：" + mUserHomePageResult.getAttention_num());
        headerUserDetailGuanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 关注 and 粉丝 lists both open AttentionListFragment, differing only in the
                // title, and are keyed by the profile's id.
                StartIntentActivity.init().StartBaseFragmentActivity("AttentionListFragment", "关注", mUserHomePageResult.getId());
            }
        });
        headerUserDetailFensi.setText("粉丝：" + mUserHomePageResult.getFan_num());
        headerUserDetailFensi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartIntentActivity.init().StartBaseFragmentActivity("AttentionListFragment", "粉丝", mUserHomePageResult.getId());
            }
        });
        headerUserDetailLiwu.setText("礼物：" + mUserHomePageResult.getGift_num());
        headerUserDetailLiwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gift list opens the same fragment with the 收到的礼物 title, but passes byUserId
                // from the intent rather than the profile's id.
                StartIntentActivity.init().StartBaseFragmentActivity("AttentionListFragment", "收到的礼物", byUserId);
            }
        });
        //----------------------------------------------------------------------------------------头部 是否关注 上线提醒
        headerUserDetailIsAttention.setText("1".equals(mUserHomePageResult.getIs_attention()) ? "已关注" : "+ 关注");
        headerUserDetailIsAttention.setTextColor(getResources().getColor("1".equals(mUserHomePageResult.getIs_attention()) ? R.color.c_9FA3A3 : R.color.c_FF4F7B));
        headerUserDetailIsAttention.setBackgroundResource("1".equals(mUserHomePageResult.getIs_attention()) ? R.drawable.hollow_cfcfcf_2 : R.drawable.hollow_ff4f7b_2);
        headerUserDetailIsAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends 2 when already following and 1 otherwise; is_attention is flipped locally
                // only when AttentionReturn runs.
                getPresenter().Attention(mUserHomePageResult.getId(), "1".equals(mUserHomePageResult.getIs_attention()) ? 2 : 1);
            }
        });
        headerUserDetailIsAttention.setVisibility(View.VISIBLE);
        // Reminder button: online_remind "1" shows 已开启 with the c_9FA3A3 look, and anything else
        // shows 上线提醒 with the c_FF4F7B look. OnlineRemindReturn and DiamondOnlineRemindReturn
        // repaint it.
        headerUserDetailIsOnline.setText("1".equals(mUserHomePageResult.getOnline_remind()) ? "已开启" : "上线提醒");
        headerUserDetailIsOnline.setTextColor(getResources().getColor(!"1".equals(mUserHomePageResult.getOnline_remind()) ? R.color.c_FF4F7B : R.color.c_9FA3A3));
        headerUserDetailIsOnline.setBackgroundResource(!"1".equals(mUserHomePageResult.getOnline_remind()) ? R.drawable.hollow_ff4f7b_2 : R.drawable.hollow_cfcfcf_2);
        headerUserDetailIsOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning the reminder off is a direct OnlineRemind(2) call. Turning it on first
                // goes through the type "5" price check, which leads either to the free
                // OnlineRemind(1) in ChaoticDryReturn or to the paid DiamondOnlineRemind.
                if ("1".equals(mUserHomePageResult.getOnline_remind())) {//已经开启了 去关闭
                    getPresenter().OnlineRemind(2, byUserId);
                } else {//付费上线提醒
                    getPresenter().ChaoticDry("5", "", mUserHomePageResult.getId());
                }
            }
        });
        headerUserDetailIsOnline.setVisibility(View.VISIBLE);
        //----------------------------------------------------------------------------------------头部 微信 QQ 手机号 微博
        headerUserDetailWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().ChaoticDry("2", "2", mUserHomePageResult.getId());
            }
        });
        headerUserDetailWeixin.setVisibility("".equals(mUserHomePageResult.getWechat()) ? View.GONE : View.VISIBLE);

        headerUserDetailQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().ChaoticDry("2", "3", mUserHomePageResult.getId());
            }
        });
        headerUserDetailQq.setVisibility("".equals(mUserHomePageResult.getQq()) ? View.GONE : View.VISIBLE);

        headerUserDetailPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().ChaoticDry("2", "1", mUserHomePageResult.getId());
            }
        });
        headerUserDetailPhone.setVisibility("".equals(mUserHomePageResult.getTel()) ? View.GONE : View.VISIBLE);

        headerUserDetailWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        headerUserDetailWeibo.setVisibility("".equals(mUserHomePageResult.getWeibo_id()) ? View.GONE : View.VISIBLE);

        //----------------------------------------------------------------------------------------头部 相貌自评
        headerUserDetailIam.setText(mUserHomePageResult.getSelf_info());//我是
        // TextUtil.isNull decides whether the 我是 and 你是 blocks show; their text is set either way.
        headerUserDetailIamLayout.setVisibility(TextUtil.isNull(mUserHomePageResult.getSelf_info()) ? View.GONE : View.VISIBLE);
        //----------------------------------------------------------------------------------------头部 想找的人
        headerUserDetailYouare.setText(mUserHomePageResult.getOther_info());//你是
        headerUserDetailYouareLayout.setVisibility(TextUtil.isNull(mUserHomePageResult.getOther_info()) ? View.GONE : View.VISIBLE);
        //----------------------------------------------------------------------------------------头部 banner
        headerUserDetailBannerLayout.setVisibility("0".equals(mUserHomePageResult.getAlbum_num()) ? View.GONE : View.VISIBLE);
        //----------------------------------------------------------------------------------------头部 更多相册
        headerUserDetailAlbumNum.setText("查看全部" + mUserHomePageResult.getAlbum_num() + "张");
        headerUserDetailAlbumLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartIntentActivity.init().StartAlbumActivity(mUserHomePageResult.getId(), mUserHomePageResult.getAlbum_num());
            }
        });
        //----------------------------------------------------------------------------------------banner 相册图片
        list = new ArrayList<>();
        for (MaskListResult result : mUserHomePageResult.getAlbum_list()) {
            list.add(CommonUtil.getAvatarPath(result.getImg()));
        }
        headerUserDetailBanner//
                .setBannerStyle(2)//
                .setIndicatorGravity(6)//
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // A tap opens GalleryActivity with the whole URL list as a Serializable
                        // extra and the tapped index. The cast works because the field holds an
                        // ArrayList.
                        Intent intent = new Intent(NewDetailActivity.this, GalleryActivity.class);
                        intent.putExtra("data", (Serializable) list);
                        intent.putExtra("position", position);
                        startActivity(intent);
                    }
                })//
                .setBannerAnimation(Transformer.Default)//
                .setImages(list)//
                .setImageLoader(new GlideImageLoader())//
                .start();

        //----------------------------------------------------------------------------------------身份 验证

        headerUserDetailIsIDCard.setVisibility("1".equals(mUserHomePageResult.getIs_idcard()) ? View.VISIBLE : View.GONE);
        headerUserDetailIsEdu.setVisibility("1".equals(mUserHomePageResult.getIs_edu()) ? View.VISIBLE : View.GONE);
        //----------------------------------------------------------------------------------------身份 验证

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration follows super.onCreate and is paired with the unregister in onDestroy;
        // without that pair the bus would keep a reference to a destroyed activity.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEventEvent(final DiamondTask diamondTask) {
        getPresenter().UserHomePage("2", byUserId);//用户信息请求
        getPresenter().getDynamicList("3", byUserId, (mPage = 1) + "");//动态列表
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getMore() {
        // Option one reads 拉黑 when is_black is "0" or "2" and 取消拉黑 otherwise, and its handler uses
        // the same test to call AddBlackList or RemoveBlackList. Option two opens the report
        // screen for this member, and option three builds and shares an invite card.
        DialogThreeOption.getNewInstance("0".equals(mUserHomePageResult.getIs_black()) || "2".equals(mUserHomePageResult.getIs_black()) ? "拉黑" : "取消拉黑", "举报", "分享").
                setiPopupWindowThreeOption(new IPopupWindowThreeOption() {
                    @Override
                    public void threeOptionOne() {
                        if ("0".equals(mUserHomePageResult.getIs_black()) || "2".equals(mUserHomePageResult.getIs_black())) {
                            getPresenter().AddBlackList(byUserId);//加入黑名单
                        } else {
                            getPresenter().RemoveBlackList(byUserId);//移除黑名单
                        }
                    }

                    @Override
                    public void threeOptionTwo() {
                        //进入举报页
                        StartIntentActivity.init().StartReportActivity(1, byUserId, 2);
                    }

                    @Override
                    public void threeOptionThree() {
                        // Shows the click-swallowing overlay while the invite card is filled and
                        // captured; the delayed capture below hides it again at its end.
                        avi_layout.setVisibility(View.VISIBLE);
                        Glide.with(NewDetailActivity.this).load(CommonUtil.getAvatarPath(mUserHomePageResult.getAvatar_url())).into(shapeInviteAvatar);
                        // This local copy shadows the field and re-reads the viewer's stored
                        // details, so the invite code is the viewer's own and not the shown
                        // member's.
                        MemberDetails mMemberDetails = JSON.parseObject(Preferences.getMemberDetails(), MemberDetails.class);
                        shapeInviteCode.setText("邀请码：" + mMemberDetails.getSelf_code());
                        shapeInviteNick.setText(mUserHomePageResult.getNick_name());
                        shapeInviteUid.setText("UID:" + mUserHomePageResult.getId());
                        // The QR code encodes Config.IMAGE_PATH plus /web/userview/id/ and the
                        // shown member's id, at 200 by 200.
                        shapeInviteCode2.setImageBitmap(QRCodeUtil.createQRCodeBitmap(Config.IMAGE_PATH + "/web/userview/id/" + mUserHomePageResult.getId(), 200, 200));
                        shapeInviteCode2.postDelayed(new Runnable() {//500毫秒后开始截图
                            @Override
                            public void run() {
                                // Both bitmaps come from the same invite layout, so the preview
                                // and the shared image match. The 500 ms wait gives the Glide
                                // avatar load time, as in goToShare.
                                bitmapXT = BitmapUtil.getLinearLayoutBitmap(shapeInviteLayout);
                                bitmapDT = BitmapUtil.getLinearLayoutBitmap(shapeInviteLayout);

                                // The dialog gets a fixed caption, the member's id and avatar, and
                                // 4 as the last argument, where the post share passes 1.
                                shareDialog = ShareDialog.getNewInstance("不必太久，7天就够", mUserHomePageResult.getId(), bitmapDT, bitmapXT, mUserHomePageResult.getAvatar_url(), 4);
                                shareDialog.setiShareDialogImageOnClick(new ShareDialog.IShareDialogImageOnClick() {
                                    @Override
                                    public void ImageOnClick() {
                                        ShareLookImageDialog.getNewInstance(NewDetailActivity.this, bitmapDT, "SevenDaysLover_" + mUserHomePageResult.getId() + "_" + System.currentTimeMillis()).show(getSupportFragmentManager(), null);
                                    }
                                });
                                shareDialog.show(getSupportFragmentManager(), null);
                                avi_layout.setVisibility(View.GONE);
                            }
                        }, 500);

                    }
                }).show(getSupportFragmentManager(), null);
    }

    @Override
    public void AddBlackListReturn(String string) {
        // is_black moves within its pair: "0" becomes "1", and any other value, for example "2",
        // becomes "3". RemoveBlackListReturn undoes this, "1" to "0" and anything else to "2", so
        // a 2/3 state never turns into 0 or 1.
        mUserHomePageResult.setIs_black("0".equals(mUserHomePageResult.getIs_black()) ? "1" : "3");
        MyToast.getInstance().show("成功加入黑名单", 1);
    }


    @Override
    public void RemoveBlackListReturn(String string) {//移除 黑名单
        mUserHomePageResult.setIs_black("1".equals(mUserHomePageResult.getIs_black()) ? "0" : "2");
        MyToast.getInstance().show("成功移出黑名单", 1);
    }

    @Override
    public void AttentionReturn(String string) {
        // Flips is_attention between "1" and anything else, so null becomes "1". The button is
        // then repainted by the same rules as in UserHomePageReturn.
        mUserHomePageResult.setIs_attention("1".equals(mUserHomePageResult.getIs_attention()) ? "0" : "1");
        // The screens that opened this page for a result (request 1/2) take the new follow state.
        setResult(RESULT_OK, new Intent().putExtra("is_attention", mUserHomePageResult.getIs_attention()));
        headerUserDetailIsAttention.setText("1".equals(mUserHomePageResult.getIs_attention()) ? "已关注" : "+ 关注");
        headerUserDetailIsAttention.setTextColor(getResources().getColor("1".equals(mUserHomePageResult.getIs_attention()) ? R.color.c_9FA3A3 : R.color.c_FF4F7B));
        headerUserDetailIsAttention.setBackgroundResource("1".equals(mUserHomePageResult.getIs_attention()) ? R.drawable.hollow_cfcfcf_2 : R.drawable.hollow_ff4f7b_2);
        MyToast.getInstance().show(string, 1);
    }

    @Override
    public void OnlineRemindReturn(int code, String string) {
        // Code 1 stores "1" and any other code stores "0"; the button is then repainted as in
        // UserHomePageReturn.
        mUserHomePageResult.setOnline_remind(code == 1 ? "1" : "0");
        headerUserDetailIsOnline.setText("1".equals(mUserHomePageResult.getOnline_remind()) ? "已开启" : "上线提醒");
        headerUserDetailIsOnline.setTextColor(getResources().getColor("1".equals(mUserHomePageResult.getOnline_remind()) ? R.color.c_9FA3A3 : R.color.c_FF4F7B));
        headerUserDetailIsOnline.setBackgroundResource("1".equals(mUserHomePageResult.getOnline_remind()) ? R.drawable.hollow_cfcfcf_2 : R.drawable.hollow_ff4f7b_2);
        MyToast.getInstance().show(string, 1);
    }

    @Override
    public void PayDiamondContactReturn(String type, String contact) {
        if ("1".equals(type)) {
            LookContractInformationDialog.getNewInstance("手机号", contact).show(getSupportFragmentManager(), null);
        } else if ("2".equals(type)) {
            LookContractInformationDialog.getNewInstance("微信号", contact).show(getSupportFragmentManager(), null);
        } else if ("3".equals(type)) {
            LookContractInformationDialog.getNewInstance("QQ号", contact).show(getSupportFragmentManager(), null);
        } else if ("4".equals(type)) {//发消息
            ChatLauncher.init().launchChat(NewDetailActivity.this, mUserHomePageResult.getYx_user_id(), mUserHomePageResult.getId());
        }
    }

    @Override
    public void ChaoticDryReturn(final ChaoticDryResult payChaoticDryResult) {
        // Handles the answer to every ChaoticDry check. When is_free is "1" the action runs now,
        // dispatched on type: "1" unveil, "2" contact, "3" chat, "4" online status, "5" reminder.
        // Otherwise link picks the next step: pay dialog, education or ID certification prompt,
        // star service, or wallet. For example, a free type "2" with contact_type "3" ends in the
        // QQ号 dialog with no paid request.
        if ("1".equals(payChaoticDryResult.getIs_free())) {
            if ("1".equals(payChaoticDryResult.getType())) {//揭面
                // The free unveil reuses UnveilMaskReturn, which sets is_mask to "1" locally and
                // reloads the profile.
                UnveilMaskReturn("免费揭面");
            } else if ("2".equals(payChaoticDryResult.getType())) {//查看用户联系方式1：手机2：微信3：qq
                PayDiamondContactReturn(payChaoticDryResult.getContact_type(), payChaoticDryResult.getContact());
            } else if ("3".equals(payChaoticDryResult.getType())) {//打招呼
                PayDiamondContactReturn("4", "");
            } else if ("4".equals(payChaoticDryResult.getType())) {// 4：查看在线情况
                headerUserDetailOnLineisOnline.setText("1".equals(payChaoticDryResult.getIs_online()) ? "当前在线" : payChaoticDryResult.getLast_log_time());// 1：表示在线  -1未开启在线提醒 其他为上次在线时间
                headerUserDetailOnLineisOnline.setTextColor(getResources().getColor("1".equals(payChaoticDryResult.getIs_online()) ? R.color.c_1FCDA0 : R.color.c_5C5E5E));// 1：表示在线  -1 其他显示灰色
            } else if ("5".equals(payChaoticDryResult.getType())) {// 5：上线提醒
                // The free reminder sends OnlineRemind(1) with the profile's id, and
                // OnlineRemindReturn then shows it as on.
                getPresenter().OnlineRemind(1, mUserHomePageResult.getId());
            }
        } else {//收费
            if ("0".equals(payChaoticDryResult.getLink())) {//0:消耗钻石 1：学历认证 2：身份认证  3：星级服务 4：有偿拔草充值
                // For link "0", DialogPay shows the charge and, when confirmed, hands back a
                // result whose type picks the paid request. The contact and chat purchases pass
                // byUserId; the unveil and online requests pass the profile's id.
                DialogPay.getNewInstance(NewDetailActivity.this, payChaoticDryResult).setiDialogPay(new DialogPay.IDialogPay() {
                    @Override
                    public void pay(ChaoticDryResult dryResult) {
                        if ("1".equals(dryResult.getType())) {
                            getPresenter().UnveilMask(mUserHomePageResult.getId());
                        } else if ("2".equals(dryResult.getType())) {
                            getPresenter().PayDiamondContact(dryResult.getContact_type(), byUserId);
                        } else if ("3".equals(dryResult.getType())) {
                            getPresenter().PayDiamondContact("4", byUserId);
                        } else if ("4".equals(dryResult.getType())) {
                            getPresenter().DiamondOnlineStatus(mUserHomePageResult.getId());
                        } else if ("5".equals(dryResult.getType())) {
                            getPresenter().DiamondOnlineRemind(mUserHomePageResult.getId());
                        }
                    }
                }).show(getSupportFragmentManager(), null);
            } else if ("1".equals(payChaoticDryResult.getLink())) {//学历认证
                DialogRenzhengHint.getNewInstance().setiDialogRenzhengHint(new DialogRenzhengHint.IDialogRenzhengHint() {
                    @Override
                    public void toRenzheng() {
                        StartIntentActivity.init().StartEducationActivity();
                    }
                }).show(getSupportFragmentManager(), null);
            } else if ("2".equals(payChaoticDryResult.getLink())) {//身份认证
                DialogRenzhengHint.getNewInstance().setiDialogRenzhengHint(new DialogRenzhengHint.IDialogRenzhengHint() {
                    @Override
                    public void toRenzheng() {
                        StartIntentActivity.init().StartIDCardActivity();
                    }
                }).show(getSupportFragmentManager(), null);
            } else if ("3".equals(payChaoticDryResult.getLink())) {//开通星级服务
                StartIntentActivity.init().StartBaseFragmentActivity("ServiceFragment", "星级服务", Preferences.getUserId());
            } else if ("4".equals(payChaoticDryResult.getLink())) {//有偿拔草充值(进入充值页面)
                // init() is called on its own line while StartMyWalletActivity is called through
                // the class, so that method is static, unlike the chained calls elsewhere.
                StartIntentActivity.init();
                StartIntentActivity.StartMyWalletActivity();
            }

        }
    }

    @Override
    public void UnveilMaskReturn(String string) {//揭面
        // Setting is_mask to "1" makes the icon test true and switches the button to its contact
        // action. The profile reload then lets the header pick the avatar chosen for is_mask "1".
        mUserHomePageResult.setIs_mask("1");
        activityMyselfDetailJiemian.setImageResource(("1".equals(mUserHomePageResult.getIs_mask()) || "1".equals(mMemberDetails.getIs_vip())) ? R.mipmap.btn_grxq_hqwechat_112x72 : R.mipmap.btn_grxq_jkmj_112x72);
        getPresenter().UserHomePage("2", byUserId);
    }

    @Override
    public void DiamondOnlineStatusReturn(DiamondOnlineStatusResult diamondOnlineStatusResult) {//在线情况
        headerUserDetailOnLineisOnline.setText("1".equals(diamondOnlineStatusResult.getIs_online()) ? "当前在线" : diamondOnlineStatusResult.getLast_log_time());// 1：表示在线  -1未开启在线提醒 其他为上次在线时间
        headerUserDetailOnLineisOnline.setTextColor(getResources().getColor("1".equals(diamondOnlineStatusResult.getIs_online()) ? R.color.c_1FCDA0 : R.color.c_5C5E5E));// 1：表示在线  -1 其他显示灰色
    }

    @Override
    public void DiamondOnlineRemindReturn(String string) {
        // Marks the reminder as on locally and updates the button's look.
        mUserHomePageResult.setOnline_remind("1");
        headerUserDetailIsOnline.setText("已开启");
        headerUserDetailIsOnline.setTextColor(getResources().getColor(R.color.c_9FA3A3));
        headerUserDetailIsOnline.setBackgroundResource(R.drawable.hollow_cfcfcf_2);
    }


    /**
     * Views of the invite card that getMore fills in and captures for the profile share.
     */
    @BindView(R.id.shape_invite_layout)
    LinearLayout shapeInviteLayout;
    @BindView(R.id.shape_invite_code)
    TextView shapeInviteCode;//邀请码
    @BindView(R.id.shape_invite_code_2)
    ImageView shapeInviteCode2;//二维码
    @BindView(R.id.shape_invite_avatar)
    RoundedImageView shapeInviteAvatar;//头像
    @BindView(R.id.shape_invite_nick)
    TextView shapeInviteNick;//昵称
    @BindView(R.id.shape_invite_uid)
    TextView shapeInviteUid;//uid
    /**
     * Album image URLs from the latest profile response; the banner click reads them.
     */
    private List<String> list;
    @BindView(R.id.avi_layout)
    public LinearLayout avi_layout;


    /**
     * Hold the last editor result from onActivityResult. personalInfoEditReturn and updataDynamic
     * read them after the save request returns, so a second edit before then replaces them.
     */
    private String multi_editor_title;
    private String multi_editor_value;
    /**
     * The viewer's details, re-read from Preferences on each successful edit and written back with
     * the changed field.
     */
    private MemberDetails memberDetails;

    @Override
    public void personalInfoEditReturn(String string) {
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
        updataDynamic();//本地修改动态
    }

    /**
     * Writes the edited value into the first topic of mDynamic and makes that topic the post's
     * only one. It then finds the row with the same id and sets its msg and topic list; only the
     * first match changes. The post must have a topic, or get(0) throws.
     */
    public void updataDynamic() {
        Topic topic1 = mDynamic.getTopic_list().get(0);
        topic1.setValue(multi_editor_value);
        List<Topic> topic_list = new ArrayList<>();
        topic_list.add(topic1);
        mDynamic.setTopic_list(topic_list);
        for (int i = 0; i < topicListAdapter.getData().size(); i++) {
            if (topicListAdapter.getData().get(i).getId().equals(mDynamic.getId())) {
                topicListAdapter.getData().get(i).setMsg(multi_editor_value);
                topicListAdapter.getData().get(i).setTopic_list(topic_list);
                topicListAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 3 && resultCode == -1) {
            multi_editor_title = data.getStringExtra("multi_editor_title");
            multi_editor_value = data.getStringExtra("multi_editor_value");
            if ("成长经历".equals(multi_editor_title)) {
                getPresenter().personalInfoEdit(multi_editor_value, "", "", "", "", "", "", "", "", "", "", "");
            } else if ("最近正在忙".equals(multi_editor_title)) {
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
