/*
 * Shows one topic's page: a header with the topic image and talk count, two ordering tabs, and a
 * paged list of posts under that topic, with like, share, report, delete and edit actions on each
 * post. Loading takes two steps. getData asks the presenter for the topic, then GetTopicInfoReturn
 * fills the header and requests the post page for the current order and mPage. DynamicListRetuen
 * puts that page into the adapter. The post last acted on is kept in mDynamic, and presenter
 * replies and activity results apply their changes to it. The tab choice lives in t_order and is
 * shown on both the header tabs and a floating copy that appears once the header scrolls away.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic.topiclist;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortedex.sevendayslovers.Config;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.adapter.TopicListAdapter;
import com.tortedex.sevendayslovers.base.BaseListActivity;
import com.tortedex.sevendayslovers.bean.Dynamic;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.bean.Topic;
import com.tortedex.sevendayslovers.popupwindow.DialogThreeOption;
import com.tortedex.sevendayslovers.popupwindow.i.IPopupWindowThreeOption;
import com.tortedex.sevendayslovers.util.BitmapUtil;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.util.QRCodeUtil;
import com.tortedex.sevendayslovers.view.CustomLoadMoreView;
import com.tortedex.sevendayslovers.view.DialogReport;
import com.tortedex.sevendayslovers.view.LightActionBar;
import com.tortedex.sevendayslovers.view.ShareDialog;
import com.tortedex.sevendayslovers.view.ShareLookImageDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题列表
 */
public class TopicListActivity extends BaseListActivity<TopicListContract.View, TopicListPresenter> implements TopicListContract.View, View.OnClickListener {

    /**
     * Views from the activity layout: a back-to-top button, a post button, and the floating copy
     * of the two ordering tabs with their underline views.
     */
    @BindView(R.id.fragment_list_topic_top)
    ImageView fragmentListTopicTop;
    @BindView(R.id.fragment_list_topic_post)
    LinearLayout fragmentListTopicPost;
    @BindView(R.id.fragment_list_topiclist_rm)
    TextView fragmentListTopiclistRm;
    @BindView(R.id.fragment_list_topiclist_rm_line)
    View fragmentListTopiclistRmLine;
    @BindView(R.id.fragment_list_topiclist_zx)
    TextView fragmentListTopiclistZx;
    @BindView(R.id.fragment_list_topiclist_zx_line)
    View fragmentListTopiclistZxLine;
    @BindView(R.id.fragment_list_topiclist)
    LinearLayout fragmentListTopiclist;

    /**
     * Views found inside the inflated list header; addHeaderView reassigns every one of them each
     * time it inflates, so they point at the header currently in the adapter.
     */
    private View HeaderView;
    LinearLayout fragmentListTopicEmpty;
    private LinearLayout headerTopiclistLayout;
    private ImageView headerTopiclistImage;
    private TextView headerTopiclistTalkNumPeople;
    private TextView headerTopiclistRm;
    private TextView headerTopiclistZx;
    private View headerTopiclistRmLine;
    private View headerTopiclistZxLine;

    private TopicListAdapter topicListAdapter;

    /**
     * Post order sent to DynamicList: "1" for the rm tab and "2" for the zx tab; onClick switches
     * it and reloads from page 1.
     */
    private String t_order = "1";
    private String mTopic_id;
    /**
     * Holds only the topic from the latest GetTopicInfoReturn; it is null until that reply and is
     * handed to the publish screen by the post button.
     */
    private List<Topic> topicList;

    /**
     * The post the user last acted on; each adapter callback sets it before starting a request or
     * screen, and the presenter replies and onActivityResult read it to know which row to change.
     */
    private Dynamic mDynamic;

    private int distanceY = 0;
    /**
     * True until the first onResume, which loads the topic; later resumes reload only when the
     * intent's t_id has changed.
     */
    private boolean isOne = true;

    //多行编辑返回结果
    private String multi_editor_title, multi_editor_value;
    /**
     * Profile details reloaded from Preferences in personalInfoEditReturn, changed there and saved
     * back.
     */
    private MemberDetails memberDetails;

    @Override
    protected TopicListPresenter bindPresenter() {
        return new TopicListPresenter(this);
    }

    @Override
    public void setTitle(LightActionBar fragmentListActionbar) {
        // The topic id is read here and again in onResume before loading, so both places must use
        // the same "t_id" key.
        isSingleTask = true;
        mTopic_id = getIntent().getStringExtra("t_id");

        fragmentListTopiclistRm.setOnClickListener(this);
        fragmentListTopiclistZx.setOnClickListener(this);

        // Both buttons route their taps to onClick below.
        fragmentListTopicTop.setVisibility(View.VISIBLE);
        fragmentListTopicTop.setOnClickListener(this);
        fragmentListTopicPost.setVisibility(View.VISIBLE);
        fragmentListTopicPost.setOnClickListener(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Without replacing the intent, getIntent in onResume would keep returning the first t_id,
        // and a new topic sent to this running screen would never load.
        super.onNewIntent(intent);
        //更新当前Actiivity的intent
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // First resume: load page 1 of the topic named by the intent.
        if (isOne) {
            mTopic_id = getIntent().getStringExtra("t_id");
            mPage = 1;
            getData(mPage);
            isOne = false;
        } else {
            // On later resumes, a changed t_id means a new topic arrived through onNewIntent. The
            // adapter, header, footer and load-more wiring are rebuilt before loading it; with the
            // same id nothing reloads.
            if (!mTopic_id.equals(getIntent().getStringExtra("t_id"))) {
                mTopic_id = getIntent().getStringExtra("t_id");

                baseQuickAdapter = bindAdapter();
                baseQuickAdapter.setHeaderAndEmpty(true);
                // addHeaderView inflates a fresh header and rebinds all header fields, so the old
                // header views leave with the old adapter.
                View headerView = addHeaderView();
                if (headerView != null) {
                    baseQuickAdapter.addHeaderView(headerView);
                }
                if (addFooterView() != null) {
                    baseQuickAdapter.addFooterView(addFooterView());
                }
                baseQuickAdapter.setLoadMoreView(new CustomLoadMoreView());
                // Load more turns off pull-to-refresh while the next page is fetched;
                // DynamicListRetuen turns it back on.
                baseQuickAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        fragmentListRefresh.setRefreshing(false);
                        fragmentListRefresh.setEnabled(false);//禁用刷新控件
                        mPage++;
                        getData(mPage);
                    }
                }, fragmentListRecycler);
                baseQuickAdapter.openLoadAnimation(2);
                fragmentListRecycler.setAdapter(baseQuickAdapter);
                // The new header shows the rm tab, so the order and the floating bar return to it too.
                if ("1".equals(t_order)) {
                    mPage = 1;
                    getData(mPage);
                } else {
                    onClick(fragmentListTopiclistRm);
                }
            }
        }
    }

    //通过滑动距离，控制悬浮栏显示
    private void controlAlpha(int distance, int firstVisibleItem) {
        // Shows the floating tab bar when the scroll offset has passed the header's measured
        // height and is at least 10, or when the first visible row is past position 0. Because &&
        // binds before ||, with a 300 px header an offset of 320 at row 0 shows it, 200 at row 0
        // hides it, and any offset at row 1 shows it.
        distanceY = distance;
        fragmentListTopiclist.setVisibility(distance >= headerTopiclistLayout.getMeasuredHeight() && distance >= 10 || firstVisibleItem >= 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected View addHeaderView() {
        // Checked before reassigning so the scroll listener below is attached only on the first
        // call; later calls from onResume just swap in a new header.
        boolean firstHeader = HeaderView == null;
        HeaderView = LayoutInflater.from(this).inflate(R.layout.header_topiclist, null);

        // The empty-state view sits inside the header, so an empty list still shows the topic info
        // above it.
        fragmentListTopicEmpty = HeaderView.findViewById(R.id.header_topiclist_empty);

        headerTopiclistLayout = HeaderView.findViewById(R.id.header_topiclist_layout);
        headerTopiclistImage = HeaderView.findViewById(R.id.header_topiclist_image);
        headerTopiclistTalkNumPeople = HeaderView.findViewById(R.id.header_topiclist_talk_num_people);

        headerTopiclistRm = HeaderView.findViewById(R.id.header_topiclist_rm);
        headerTopiclistRm.setOnClickListener(this);
        headerTopiclistZx = HeaderView.findViewById(R.id.header_topiclist_zx);
        headerTopiclistZx.setOnClickListener(this);
        headerTopiclistRmLine = HeaderView.findViewById(R.id.header_topiclist_rm_line);
        headerTopiclistZxLine = HeaderView.findViewById(R.id.header_topiclist_zx_line);

        //监听滑动距离，控制悬浮栏显示
        if (firstHeader) {
            fragmentListRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // The cast needs the recycler to use a LinearLayoutManager; the pixel offset
                    // and first visible position feed controlAlpha.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    controlAlpha(recyclerView.computeVerticalScrollOffset(), firstVisibleItem);
                }
            });
        }
        return HeaderView;
    }

    @Override
    public BaseQuickAdapter bindAdapter() {
        // Each callback stores the tapped post in mDynamic first, because the presenter replies
        // and activity results below change that field.
        topicListAdapter = new TopicListAdapter(this);
        topicListAdapter.setiTopicListAdapter(new TopicListAdapter.ITopicListAdapter() {
            @Override
            public void toUsercDetail(Dynamic dynamic) {
                mDynamic = dynamic;
                StartIntentActivity.init().StartUserDetailActivity(dynamic.getUser_id(), dynamic.getNick_name());
            }

            @Override
            public void toUsercCpDetail(Dynamic dynamic) {
                mDynamic = dynamic;
                StartIntentActivity.init().StartUserDetailActivity(dynamic.getCp_user_id(), dynamic.getCp_nick_name());
            }

            @Override
            public void toZan(Dynamic dynamic) {
                mDynamic = dynamic;
                avi_layout.setVisibility(View.VISIBLE);
                // Toggles the like: "0" means not liked, so Zan is sent, otherwise RemoveZan. The
                // loading overlay stays until ZanRetuen or RemoveZanRetuen hides it.
                if ("0".equals(dynamic.getIs_zan())) {
                    getPresenter().Zan(dynamic.getId(), "1");
                } else {
                    getPresenter().RemoveZan(dynamic.getId(), "1");
                }
            }

            @Override
            public void toDynamicDetail(Dynamic dynamic) {
                mDynamic = dynamic;
                StartIntentActivity.init().StartDynamicDetailActivity(dynamic.getId(), 5);
            }

            @Override
            public void toShare(Dynamic dynamic) {
                mDynamic = dynamic;
                avi_layout.setVisibility(View.VISIBLE);
                // Fills the share layouts. The cover is the first entry of the ";"-separated image
                // list ("a.jpg;b.jpg" gives "a.jpg"), or the author's header avatar when the post
                // has no images.
                if (dynamic.getImg() != null && !"".equals(dynamic.getImg())) {
                    Glide.with(TopicListActivity.this).load(CommonUtil.getAvatarPath(dynamic.getImg().split(";")[0])).into(fragmentEditListIamge);
                } else {
                    // "_header" goes before the avatar's extension, so "u/12.jpg" becomes
                    // "u/12_header.jpg".
                    Glide.with(TopicListActivity.this).load(CommonUtil.getAvatarPath(CommonUtil.getHeaderPath(dynamic.getAvatar_url()))).into(fragmentEditListIamge);
                }
                Glide.with(TopicListActivity.this).load(CommonUtil.getAvatarPath(CommonUtil.getHeaderPath(dynamic.getAvatar_url()))).into(fragmentEditListAvatar);
                fragmentEditListNick.setText(dynamic.getNick_name());
                fragmentEditListMsg.setText(dynamic.getMsg());
                //插入二维码
                fragmentEditListCode.setImageBitmap(QRCodeUtil.createQRCodeBitmap(Config.IMAGE_PATH + "/web/dynamicview/id/" + dynamic.getId(), 200, 200));
                // The two layouts are turned into bitmaps 500 ms later rather than at once, after
                // the image loads started above have had that time. The overlay is hidden only
                // when the dialog opens.
                fragmentEditListIamge.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //LinearLayout转bitmap
                        bitmapXT = BitmapUtil.getLinearLayoutBitmap(fragmentEditListBitmap);
                        bitmapDT = BitmapUtil.getLinearLayoutBitmap(fragmentEditListBitmapDT);

                        // The dialog gets the text, id, both snapshots and the same cover choice
                        // as above, passed without the getAvatarPath prefix.
                        shareDialog = ShareDialog.getNewInstance(dynamic.getMsg(), dynamic.getId(), bitmapDT, bitmapXT, dynamic.getImg() != null && !"".equals(dynamic.getImg()) ? dynamic.getImg().split(";")[0] : CommonUtil.getHeaderPath(dynamic.getAvatar_url()), 1);
                        shareDialog.setiShareDialogImageOnClick(new ShareDialog.IShareDialogImageOnClick() {
                            @Override
                            public void ImageOnClick() {
                                // Tapping the dialog's image previews bitmapDT under a name built
                                // from the post id and the current time, so each preview gets its
                                // own name.
                                ShareLookImageDialog.getNewInstance(TopicListActivity.this, bitmapDT, "SevenDaysLover_" + dynamic.getId() + "_" + System.currentTimeMillis()).show(getSupportFragmentManager(), null);
                            }
                        });
                        shareDialog.show(getSupportFragmentManager(), null);
                        avi_layout.setVisibility(View.GONE);
                    }
                }, 500);
            }

            @Override
            public void onLabelClick(TextView label, Object data, int position) {

            }

            @Override
            public void toMore(Dynamic dynamic) {
                mDynamic = dynamic;
                // Picks the one option label: edit for the viewer's own personal post, delete for
                // any other post by the viewer, and report for someone else's post.
                String threeText;
                if ("1".equals(mDynamic.getIs_personal()) && dynamic.getUser_id().equals(Preferences.getUserId())) {
                    threeText = "编辑";
                } else {
                    if (dynamic.getUser_id().equals(Preferences.getUserId())) {
                        threeText = "删除";
                    } else {
                        threeText = "举报";
                    }
                }
                DialogThreeOption.getNewInstance(threeText, "", "").setiPopupWindowThreeOption(new IPopupWindowThreeOption() {
                    @Override
                    public void threeOptionOne() {
                        // Runs the same three-way test as the label. An own personal post opens
                        // the multi-line editor with the first topic's title stripped of "#",
                        // another own post is deleted, and others open the report dialog.
                        if ("1".equals(mDynamic.getIs_personal()) && dynamic.getUser_id().equals(Preferences.getUserId())) {
                            StartIntentActivity.init().StartMultiEditorActivity(4, mDynamic.getTopic_list().get(0).getTitle().replace("#", ""));
                        } else {
                            if (dynamic.getUser_id().equals(Preferences.getUserId())) {
                                getPresenter().DeleteDynamic("1", dynamic.getId());
                            } else {
                                DialogReport.showReportDialog(TopicListActivity.this, new DialogReport.IDialogReport() {
                                    @Override
                                    public void OnClickListener(int type, String content) {
                                        // Report target: posts whose data_type is "2" are reported
                                        // by their Pcw_id, others by their own id; the report type
                                        // is sent as a string.
                                        getPresenter().FeedBack("", dynamic.getD_id(), "2".equals(dynamic.getData_type()) ? dynamic.getPcw_id() : dynamic.getId(), type + "", content, "");
                                    }
                                });
                            }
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
        });
        return topicListAdapter;
    }

    @Override
    public void getData(int mPage) {
        // Fetches the topic first on every load; the post page number comes from the mPage field,
        // which GetTopicInfoReturn reads, so callers set mPage before calling.
        getPresenter().GetTopicInfo(mTopic_id, "2");
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_list_topic_top:
                // Position 0 is the header, so this returns to the very top.
                fragmentListRecycler.scrollToPosition(0);
                break;
            case R.id.fragment_list_topic_post:
                // Opens publishing with topicList as the preset topic; it is null until the first
                // GetTopicInfoReturn.
                StartIntentActivity.init().StartDynamicPublishActivty(5, topicList, "", new ArrayList<>());
                break;
            // Header tabs and floating tabs share these cases, and both sets are restyled together
            // so the two bars show the same choice. Tapping the tab already selected changes
            // nothing and does not reload.
            case R.id.header_topiclist_rm:
            case R.id.fragment_list_topiclist_rm:
                if (!"1".equals(t_order)) {
                    t_order = "1";
                    headerTopiclistRm.setTextColor(getResources().getColor(R.color.c_333434));
                    headerTopiclistRm.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    headerTopiclistRmLine.setVisibility(View.VISIBLE);
                    headerTopiclistZx.setTextColor(getResources().getColor(R.color.c_9FA3A3));
                    headerTopiclistZx.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    headerTopiclistZxLine.setVisibility(View.GONE);

                    fragmentListTopiclistRm.setTextColor(getResources().getColor(R.color.c_333434));
                    fragmentListTopiclistRm.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    fragmentListTopiclistRmLine.setVisibility(View.VISIBLE);
                    fragmentListTopiclistZx.setTextColor(getResources().getColor(R.color.c_9FA3A3));
                    fragmentListTopiclistZx.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    fragmentListTopiclistZxLine.setVisibility(View.GONE);

                    //请求数据
                    mPage = 1;
                    // Switching order restarts at page 1, so DynamicListRetuen replaces the list
                    // instead of appending.
                    getData(mPage);
                }
                break;
            // Mirror of the case above for order "2".
            case R.id.header_topiclist_zx:
            case R.id.fragment_list_topiclist_zx:
                if (!"2".equals(t_order)) {
                    t_order = "2";
                    headerTopiclistZx.setTextColor(getResources().getColor(R.color.c_333434));
                    headerTopiclistZx.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    headerTopiclistZxLine.setVisibility(View.VISIBLE);
                    headerTopiclistRm.setTextColor(getResources().getColor(R.color.c_9FA3A3));
                    headerTopiclistRm.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    headerTopiclistRmLine.setVisibility(View.GONE);

                    fragmentListTopiclistZx.setTextColor(getResources().getColor(R.color.c_333434));
                    fragmentListTopiclistZx.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    fragmentListTopiclistZxLine.setVisibility(View.VISIBLE);
                    fragmentListTopiclistRm.setTextColor(getResources().getColor(R.color.c_9FA3A3));
                    fragmentListTopiclistRm.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    fragmentListTopiclistRmLine.setVisibility(View.GONE);

                    //请求数据
                    mPage = 1;
                    getData(mPage);
                }
                break;
        }
    }

    @Override
    public void GetTopicInfoReturn(Topic topic) {
        // Rebuilt as a one-item list on each reply, ready for the post button.
        topicList = new ArrayList<>();
        topicList.add(topic);
        // Title and back action are set again on every reply, including each load-more page.
        mActionBar.setTitle(topic.getTitle()).setLeftIcon(R.mipmap.left).addLeftIconAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Glide.with(TopicListActivity.this).load(CommonUtil.getAvatarPath(topic.getImg())).into(headerTopiclistImage);
        headerTopiclistTalkNumPeople.setText(topic.getTalk_num_people());

        // Second step of each load: request this topic's posts with type "4", the current order
        // and the mPage field.
        getPresenter().DynamicList("4", "", topic.getId(), t_order, mPage + "");
    }

    @Override
    public void DynamicListRetuen(List<Dynamic> dynamicList) {
        // Page 1 replaces the list, updates the empty view and scrolls to the top; later pages
        // append only non-null results.
        if (mPage == 1) {
            topicListAdapter.setNewData(dynamicList);
            //当列表为空时，显示为空布局
            fragmentListTopicEmpty.setVisibility(dynamicList == null || dynamicList.size() == 0 ? View.VISIBLE : View.GONE);
            fragmentListRecycler.scrollToPosition(0);
        } else if (dynamicList != null) {
            topicListAdapter.addData(dynamicList);
        }
        // An empty or null page tells the adapter there is nothing more to load; otherwise it may
        // request the next page.
        if (dynamicList == null || dynamicList.size() == 0) {
            topicListAdapter.loadMoreEnd();
        } else {
            topicListAdapter.loadMoreComplete();
        }
        // Turns pull-to-refresh back on after the load-more listener turned it off.
        fragmentListRefresh.setEnabled(true);
        fragmentListRefresh.setRefreshing(false);
    }

    @Override
    public void ZanRetuen(String type, String message) {
        // The count is held as a string, so it is parsed and rebuilt: "5" becomes "6".
        mDynamic.setIs_zan("1");
        mDynamic.setZan_num((Integer.parseInt(mDynamic.getZan_num()) + 1) + "");
        avi_layout.setVisibility(View.GONE);
        topicListAdapter.updataZan(mDynamic);
    }

    @Override
    public void RemoveZanRetuen(String type, String message) {
        mDynamic.setIs_zan("0");
        // Reverse of ZanRetuen: "6" becomes "5".
        mDynamic.setZan_num((Integer.parseInt(mDynamic.getZan_num()) - 1) + "");
        avi_layout.setVisibility(View.GONE);
        topicListAdapter.updataZan(mDynamic);
    }

    @Override
    public void DeleteDynamicRetuen(String message) {
        // Removes the post held in mDynamic, the one chosen in toMore.
        topicListAdapter.deleteDynamic(mDynamic);
    }

    @Override
    public void FeedBackReturn(String message) {
        MyToast.getInstance().show(message, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Editor result: the title decides which of the twelve personalInfoEdit arguments gets the
        // new text, and the rest are sent empty. One title is matched with contains and the others
        // exactly; an unmatched title sends nothing. Title and value stay in fields for
        // personalInfoEditReturn.
        if (requestCode == 4 && resultCode == RESULT_OK) {
            multi_editor_title = data.getStringExtra("multi_editor_title");
            multi_editor_value = data.getStringExtra("multi_editor_value");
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
        } else if (requestCode == 5 && resultCode == 2) {
            Dynamic dynamic = (Dynamic) data.getSerializableExtra("dynamic");
            mDynamic.setIs_zan(dynamic.getIs_zan());
            mDynamic.setZan_num(dynamic.getZan_num());
            topicListAdapter.updataZan(mDynamic);
        } else if (requestCode == 5 && resultCode == 3) {
            Dynamic dynamic = (Dynamic) data.getSerializableExtra("dynamic");
            mDynamic.setIs_zan(dynamic.getIs_zan());
            mDynamic.setZan_num(dynamic.getZan_num());
            topicListAdapter.updataZan(mDynamic);
        } else if (requestCode == 5 && resultCode == 5) {
            topicListAdapter.deleteDynamic(mDynamic);
        } else if (requestCode == 1 && resultCode == 1) {
            if (Config.dynamic != null) {
                final Dynamic dynamic = Config.dynamic;
                if (!"1".equals(t_order)) {
                    baseQuickAdapter.addData(0, dynamic);
                }
                avi_layout.setVisibility(View.VISIBLE);
                if (dynamic.getImg() != null && !"".equals(dynamic.getImg())) {
                    Glide.with(TopicListActivity.this).load(CommonUtil.getAvatarPath(dynamic.getImg().split(";")[0])).into(fragmentEditListIamge);
                } else {
                    Glide.with(TopicListActivity.this).load(CommonUtil.getAvatarPath(CommonUtil.getHeaderPath(dynamic.getAvatar_url()))).into(fragmentEditListIamge);
                }
                Glide.with(TopicListActivity.this).load(CommonUtil.getAvatarPath(CommonUtil.getHeaderPath(dynamic.getAvatar_url()))).into(fragmentEditListAvatar);
                fragmentEditListNick.setText(dynamic.getNick_name());
                fragmentEditListMsg.setText(dynamic.getMsg());
                //插入二维码
                fragmentEditListCode.setImageBitmap(QRCodeUtil.createQRCodeBitmap(Config.IMAGE_PATH + "/web/dynamicview/id/" + dynamic.getId(), 200, 200));
                fragmentEditListIamge.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //LinearLayout转bitmap
                        bitmapXT = BitmapUtil.getLinearLayoutBitmap(fragmentEditListBitmap);
                        bitmapDT = BitmapUtil.getLinearLayoutBitmap(fragmentEditListBitmapDT);

                        shareDialog = ShareDialog.getNewInstance(dynamic.getMsg(), dynamic.getId(), bitmapDT, bitmapXT, dynamic.getImg() != null && !"".equals(dynamic.getImg()) ? dynamic.getImg().split(";")[0] : CommonUtil.getHeaderPath(dynamic.getAvatar_url()), 1);
                        shareDialog.setiShareDialogImageOnClick(new ShareDialog.IShareDialogImageOnClick() {
                            @Override
                            public void ImageOnClick() {
                                ShareLookImageDialog.getNewInstance(TopicListActivity.this, bitmapDT, "SevenDaysLover_" + dynamic.getId() + "_" + System.currentTimeMillis()).show(getSupportFragmentManager(), null);
                            }
                        });
                        shareDialog.show(getSupportFragmentManager(), null);
                        avi_layout.setVisibility(View.GONE);
                        // Clearing it means a later result with codes 1 and 1 finds null and skips
                        // the share.
                        Config.dynamic = null;
                    }
                }, 500);
            }
        }
    }

    @Override
    public void personalInfoEditReturn(String message) {
        // Starts from the profile stored as JSON in Preferences, sets the one field named by the
        // saved editor title using the same tests as onActivityResult, and writes it back.
        memberDetails = JSON.parseObject(Preferences.getMemberDetails(), MemberDetails.class);
        //修改成功后更新实体类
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
        //重新存储MemberDetails
        Preferences.saveMemberDetails(JSON.toJSONString(memberDetails));
        // Then shows the new text on the edited post in the list.
        updataDynamic();
    }

    public void updataDynamic() {
        // Needs mDynamic to have at least one topic; the first topic gets the new value and
        // becomes the post's only topic.
        Topic topic = mDynamic.getTopic_list().get(0);
        topic.setValue(multi_editor_value);
        List<Topic> topicList = new ArrayList<>();
        topicList.add(topic);
        mDynamic.setTopic_list(topicList);
        // Finds the row whose id matches mDynamic, sets its text and topic list, refreshes the
        // whole list and stops at the first match; with no match the list is left unchanged.
        for (int i = 0; i < topicListAdapter.getData().size(); i++) {
            if (topicListAdapter.getData().get(i).getId().equals(mDynamic.getId())) {
                topicListAdapter.getData().get(i).setMsg(multi_editor_value);
                topicListAdapter.getData().get(i).setTopic_list(topicList);
                topicListAdapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
