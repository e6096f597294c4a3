/*
 * A three-tab feed screen whose `type` field picks the feed: "1" for the tab bound to
 * fragment_dynamic_top_recommend, "2" for fragment_dynamic_top_friend and "0" for
 * fragment_dynamic_top_clock. getData asks DynamicPresneter for data, and results come back
 * through the DynamicContract.View callbacks, which fill the TopicListAdapter, its header (banners
 * and topic labels) and the empty views. Item actions first store the tapped item in `mDynamic`.
 * Later callbacks (like results, delete, activity results, profile edits) then change that same
 * object in place and redraw the list. Sharing fills a set of layout views, captures them as
 * bitmaps after a 500 ms delay and passes those bitmaps to a ShareDialog.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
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
import com.tortedex.sevendayslovers.adapter.DynamicRecyclerAdapter;
import com.tortedex.sevendayslovers.adapter.TopicListAdapter;
import com.tortedex.sevendayslovers.base.BaseFragment;
import com.tortedex.sevendayslovers.bean.Banner;
import com.tortedex.sevendayslovers.bean.Dynamic;
import com.tortedex.sevendayslovers.bean.DynamicConcernListResult;
import com.tortedex.sevendayslovers.bean.DynamicRemindIsRead;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.bean.ReportType;
import com.tortedex.sevendayslovers.bean.Topic;
import com.tortedex.sevendayslovers.popupwindow.DialogThreeOption;
import com.tortedex.sevendayslovers.popupwindow.i.IPopupWindowThreeOption;
import com.tortedex.sevendayslovers.util.BitmapUtil;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.util.QRCodeUtil;
import com.tortedex.sevendayslovers.view.CustomLoadMoreView;
import com.tortedex.sevendayslovers.view.DialogHelper;
import com.tortedex.sevendayslovers.view.DialogReport;
import com.tortedex.sevendayslovers.view.EmptyAttentionView;
import com.tortedex.sevendayslovers.view.EmptyNoDynamicView;
import com.tortedex.sevendayslovers.view.EmptyViewNoFriend;
import com.tortedex.sevendayslovers.view.ShareDialog;
import com.tortedex.sevendayslovers.view.ShareLookImageDialog;
import com.donkingliang.labels.LabelsView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class DynamicFragment extends BaseFragment<DynamicContract.View, DynamicPresneter> implements DynamicContract.View {

    /**
     * Each tab has a label and an underline view; the choose* methods restyle all three pairs
     * together.
     */
    @BindView(R.id.fragment_dynamic_top_recommend)
    TextView fragmentDynamicTopRecommend;
    @BindView(R.id.fragment_dynamic_top_recommend_line)
    View fragmentDynamicTopRecommendLine;
    @BindView(R.id.fragment_dynamic_top_friend)
    TextView fragmentDynamicTopFriend;
    @BindView(R.id.fragment_dynamic_top_friend_line)
    View fragmentDynamicTopFriendLine;
    @BindView(R.id.fragment_dynamic_top_clock)
    TextView fragmentDynamicTopClock;
    @BindView(R.id.fragment_dynamic_top_clock_line)
    View fragmentDynamicTopClockLine;
    /**
     * Shown or hidden by DynamicRemindIsReadReturn, which runs after every getData call.
     */
    @BindView(R.id.fragment_dynamic_top_notice_dot)
    View fragment_dynamic_top_notice_dot;
    @BindView(R.id.fragment_dynamic_recycler)
    RecyclerView fragmentDynamicRecycler;
    @BindView(R.id.fragment_dynamic_refresh)
    SwipeRefreshLayout fragmentDynamicRefresh;
    /**
     * Loading overlay; gotoShare and the header's refresh button show it, and the matching result
     * callbacks hide it again.
     */
    @BindView(R.id.avi_layout)
    LinearLayout avi_layout;

    /**
     * These fragmentEditList* views make up the share card; gotoShare fills them, and
     * fragmentEditListBitmap and fragmentEditListBitmapDT are what it captures as bitmaps.
     */
    @BindView(R.id.fragment_edit_list_avatar)
    public RoundedImageView fragmentEditListAvatar;
    @BindView(R.id.fragment_edit_list_nick)
    public TextView fragmentEditListNick;
    @BindView(R.id.fragment_edit_list_code)
    public ImageView fragmentEditListCode;
    @BindView(R.id.fragment_edit_list_msg)
    public TextView fragmentEditListMsg;
    @BindView(R.id.fragment_edit_list_iamge)
    public RoundedImageView fragmentEditListIamge;
    @BindView(R.id.fragment_edit_list_bitmap)
    public LinearLayout fragmentEditListBitmap;
    @BindView(R.id.fragment_edit_list_bitmap_dt)
    public LinearLayout fragmentEditListBitmapDT;
    @BindView(R.id.fragment_dynamic_myclock)
    View fragment_dynamic_myclock;
    /**
     * Reloaded from Preferences in personalInfoEditReturn, so it reflects the stored JSON, not an
     * earlier fetch.
     */
    private MemberDetails memberDetails;
    /**
     * Title and value from the last editor result; kept from onActivityResult until
     * personalInfoEditReturn and updataDynamic read them again.
     */
    private String multi_editor_title;
    private String multi_editor_value;

    /**
     * Feed selector checked by getData, the empty-view logic, SetBanner and the item callbacks;
     * "0" switches to the punch-card wall request instead of NewDynamicList.
     */
    private String type = "1";
    /**
     * Current page; set to 1 on refresh, tab switch and reloads, and raised by load-more. The
     * return callbacks compare it with 1 to decide between replacing and appending.
     */
    private int mPage;
    public TopicListAdapter baseQuickAdapter;
    /**
     * Empty view for the friend tab, filled by RecommendAttentionReturn when that feed comes back
     * empty.
     */
    private EmptyAttentionView empty;
    private DynamicRecyclerAdapter dynamicRecyclerAdapter;
    private View HeaderView;
    private LinearLayout header_fragment_dynamic_refresh;
    private LabelsView header_fragment_dynamic_labels;
    private RecyclerView header_fragment_dynamic_recycler;
    private LinearLayout header_fragment_dynamic_labels_layout;
    private View header_fragment_dynamic_line;
    private ShareDialog shareDialog;
    private Bitmap bitmapXT;
    private Bitmap bitmapDT;
    /**
     * Item last acted on; result callbacks change this object in place, so it must be set before
     * the presenter call that leads to them.
     */
    private Dynamic mDynamic;
    /**
     * Passed to NewDynamicList as they stand; lat and lng are joined into strings, so a double of
     * 0.0 is sent as "0.0".
     */
    private String t_id, t_order, by_user_id;
    private double lat, lng;

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding the fragment stops any voice playback in the adapter.
        if (hidden) {//被隐藏
            if (baseQuickAdapter != null)
                baseQuickAdapter.stopVoice();
        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                View decorView = getActivity().getWindow().getDecorView();
                // ORs the light status bar flag into the current flags, so other system UI flags
                // already set stay in place.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() |View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            // Shows guide dialog 4 each time the fragment is shown, until the preference reports
            // that guide as seen.
            if (!Preferences.getKeyNewGuidelinesFour()) {
                DialogHelper.showNewOneDialog(4);
            }
        }
    }

    /**
     * Presenter errors are dropped here, so the overlay and the refresh state stay as they were
     * when the error arrived.
     */
    @Override
    public void onError(Throwable e) {

    }


    @Override
    protected int bindLayout() {
        return R.layout.fragment_dtnamic;
    }

    @Override
    protected DynamicPresneter bindPresenter() {
        return new DynamicPresneter(this);
    }

    @Override
    protected void onViewInit() {

        // swallow clicks while the loading overlay is shown
        avi_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        empty = new EmptyAttentionView(getContext());
        empty.setiEmptyAttentionView(new EmptyAttentionView.IEmptyAttentionView() {
            @Override
            public void OnClickListener(List<DynamicConcernListResult> dynamicConcernListResultList) {
                // Joins the chosen users' ids with commas, e.g. ids "5" and "9" give "5,9", then
                // follows them all in one call; an empty selection sends nothing. AttentionReturn
                // then reloads page 1.
                if (dynamicConcernListResultList.size() > 0) {
                    boolean isFirst = true;
                    String buid = "";
                    for (DynamicConcernListResult dynamicConcernListResult : dynamicConcernListResultList) {
                        if (isFirst) {
                            buid = dynamicConcernListResult.getId();
                            isFirst = false;
                        } else {
                            buid = buid + "," + dynamicConcernListResult.getId();

                        }
                    }
                    getPresenter().Attention(buid, 1);
                }
            }
        });

        baseQuickAdapter = new TopicListAdapter(getActivity());
        baseQuickAdapter.setiTopicListAdapter(new TopicListAdapter.ITopicListAdapter() {
            @Override
            public void toUsercDetail(Dynamic dynamic) {
                // Each callback stores the item first, so later result callbacks and
                // onActivityResult know which row to update.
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
                // is_zan "0" means not yet liked, so this sends a like; any other value removes
                // the like.
                if ("0".equals(dynamic.getIs_zan())) {
                    // The target id depends on data_type: "1" sends d_id with kind "1", "2" sends
                    // pcw_id with kind "3", and any other value sends id with kind "3".
                    getPresenter().Zan("1".equals(dynamic.getData_type()) ? dynamic.getD_id() : ("2".equals(dynamic.getData_type()) ? dynamic.getPcw_id() : dynamic.getId()), "1".equals(dynamic.getData_type()) ? "1" : "3");
                } else {
                    getPresenter().RemoveZan("1".equals(dynamic.getData_type()) ? dynamic.getD_id() : ("2".equals(dynamic.getData_type()) ? dynamic.getPcw_id() : dynamic.getId()), "1".equals(dynamic.getData_type()) ? "1" : "3");
                }
            }

            @Override
            public void toDynamicDetail(Dynamic dynamic) {
                mDynamic = dynamic;
                // Items with data_type "2", and every item on the clock tab, open the clock detail
                // (pcw_id for "2", id otherwise); all other items open the dynamic detail by d_id.
                if ("2".equals(dynamic.getData_type()) || "0".equals(type))
                    StartIntentActivity.init().StartClockDetailActivity("2".equals(dynamic.getData_type()) ? dynamic.getPcw_id() : dynamic.getId(), 1);
                else
                    StartIntentActivity.init().StartDynamicDetailActivity(dynamic.getD_id(), 2);
            }

            @Override
            public void toShare(Dynamic dynamic) {
                gotoShare(dynamic);
            }

            @Override
            public void toMore(Dynamic dynamic) {
                mDynamic = dynamic;
                // The first label is "不看此人" only on tab "1" for other users' posts, and empty
                // otherwise. The second label is edit for the user's own personal posts, delete
                // for other own posts and report for everyone else's. The third label is empty.
                DialogThreeOption.getNewInstance("1".equals(type) && !dynamic.getUser_id().equals(Preferences.getUserId()) ? "不看此人" : "", "1".equals(mDynamic.getIs_personal()) && dynamic.getUser_id().equals(Preferences.getUserId()) ? "编辑" : (mDynamic.getUser_id().equals(Preferences.getUserId()) ? "删除" : "举报"), "").setiPopupWindowThreeOption(new IPopupWindowThreeOption() {
                    @Override
                    public void threeOptionOne() {
                        getPresenter().HideUser(mDynamic.getUser_id());
                    }

                    @Override
                    public void threeOptionTwo() {
                        // Repeats the same conditions used for the label, so the action matches
                        // the text the user saw.
                        if ("1".equals(mDynamic.getIs_personal()) && dynamic.getUser_id().equals(Preferences.getUserId())) {
                            // Opens the editor with request code 2 and the first topic's title
                            // with "#" removed; this needs a non-empty topic list.
                            StartIntentActivity.init().StartMultiEditorActivity(2, mDynamic.getTopic_list().get(0).getTitle().replace("#", ""));
                        } else if (dynamic.getUser_id().equals(Preferences.getUserId())) {
                            getPresenter().DeleteDynamic(dynamic.getData_type(), dynamic.getId());
                        } else {
                            DialogReport.showReportDialog(getActivity(), new DialogReport.IDialogReport() {
                                @Override
                                public void OnClickListener(int type, String content) {
                                    // The second argument is d_id, and the third is pcw_id for
                                    // data_type "2" and id otherwise.
                                    getPresenter().FeedBack("", dynamic.getD_id(), "2".equals(dynamic.getData_type()) ? dynamic.getPcw_id() : dynamic.getId(), "", content, "");
                                }
                            });
                        }
                    }

                    @Override
                    public void threeOptionThree() {

                    }
                }).show(getFragmentManager(), null);
            }

            @Override
            public void onLabelClick(android.widget.TextView label, Object data, int position) {
            }
        });
        // Keeps the header shown above an empty view; removeAllHeaderView comes first because
        // addHeaderView returns the same cached view every time.
        baseQuickAdapter.setHeaderAndEmpty(true);
        baseQuickAdapter.removeAllHeaderView();
        baseQuickAdapter.addHeaderView(addHeaderView());
        baseQuickAdapter.setLoadMoreView(new CustomLoadMoreView());
        baseQuickAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Switches off swipe refresh while a page loads so that the two requests do not
                // overlap; the return callbacks turn it back on.
                fragmentDynamicRefresh.setRefreshing(false);
                fragmentDynamicRefresh.setEnabled(false);
                // Raises the field first and then passes the new value, so the return callback
                // sees a page above 1 and appends.
                getData(++mPage);
            }
        }, fragmentDynamicRecycler);
        baseQuickAdapter.openLoadAnimation(2);
        fragmentDynamicRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        fragmentDynamicRecycler.setAdapter(baseQuickAdapter);
        fragmentDynamicRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Disabling the layout during the load blocks a second pull until the return
                // callback turns it back on.
                fragmentDynamicRefresh.setRefreshing(true);
                fragmentDynamicRefresh.setEnabled(false);
                mPage = 1;
                getData(1);
            }
        });
        // First load on view creation, which runs the same page-1 path as a pull refresh.
        mPage = 1;
        getData(1);
    }

    /**
     * The parameter shadows the field, so callers must set the field themselves; the return
     * callbacks read only the field.
     */
    public void getData(int mPage) {
        if (mPage == 1) {
            // Only page 1 also fetches banners and topic labels, so load-more does not redraw the
            // header.
            getPresenter().GetBanner("2");
            getPresenter().GetTopicList("1");
        }
        getPresenter().DynamicRemindIsRead();
        if (!"0".equals(type))
            getPresenter().NewDynamicList(mPage + "", type, by_user_id, t_id, t_order, lat + "", lng + "");
        else
            getPresenter().getPunchCardWallList("1", mPage + "", "", "");
    }

    /**
     * Inflates the header once and caches it in HeaderView, so later calls return the same view
     * with its adapter and listeners.
     */
    protected View addHeaderView() {
        if (HeaderView == null) {
            HeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.header_fragment_dynamic, null);
            header_fragment_dynamic_recycler = (RecyclerView) HeaderView.findViewById(R.id.header_fragment_dynamic_recycler);
            header_fragment_dynamic_line = HeaderView.findViewById(R.id.header_fragment_dynamic_line);
            header_fragment_dynamic_labels_layout = (LinearLayout) HeaderView.findViewById(R.id.header_fragment_dynamic_labels_layout);
            header_fragment_dynamic_refresh = (LinearLayout) HeaderView.findViewById(R.id.header_fragment_dynamic_refresh);
            header_fragment_dynamic_refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The overlay stays up until GetTopicListReturn hides it.
                    avi_layout.setVisibility(View.VISIBLE);
                    getPresenter().GetTopicList("2");
                }
            });
            header_fragment_dynamic_labels = (LabelsView) HeaderView.findViewById(R.id.header_fragment_dynamic_labels);
            // Horizontal strip of banners; clicking one opens the merchant page with the banner's
            // title and link.
            header_fragment_dynamic_recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            dynamicRecyclerAdapter = new DynamicRecyclerAdapter(getActivity());
            dynamicRecyclerAdapter.setiDynamicRecyclerAdapter(new DynamicRecyclerAdapter.IDynamicRecyclerAdapter() {
                @Override
                public void OnClickListener(Banner banner) {
                    StartIntentActivity.init().StartMerchantsInActivity(banner.getB_title(), banner.getB_link());
                }
            });
            header_fragment_dynamic_recycler.setAdapter(dynamicRecyclerAdapter);
        }
        return HeaderView;
    }

    @Override
    public void NewDynamicListReturn(List<Dynamic> dynamicList) {
        // Page 1 replaces the list and scrolls to the top. When it is null or empty, the friend
        // tab asks for recommended users (RecommendAttentionReturn then sets the empty view),
        // while the other tabs show EmptyNoDynamicView.
        if (mPage == 1) {
            baseQuickAdapter.setNewData(dynamicList);
            fragmentDynamicRecycler.scrollToPosition(0);
            if (dynamicList == null || dynamicList.size() == 0)
                if ("2".equals(type))
                    getPresenter().RecommendAttention();
                else
                    baseQuickAdapter.setEmptyView(new EmptyNoDynamicView(getActivity()));
        } else {
            baseQuickAdapter.addData(dynamicList);
        }
        // Any non-empty page keeps load-more open, and a null or empty page ends it, so paging
        // stops at the first empty response.
        if (dynamicList != null && dynamicList.size() != 0) {
            baseQuickAdapter.loadMoreComplete();
        } else {
            baseQuickAdapter.loadMoreEnd();
        }
        // Turns swipe refresh back on, which refresh and load-more switched off before the
        // request.
        fragmentDynamicRefresh.setEnabled(true);
        fragmentDynamicRefresh.setRefreshing(false);
    }

    @Override
    public void getPunchCardWallListReturn(List<Dynamic> punchCardWallList) {
        // Same paging rules as NewDynamicListReturn, but an empty first page always shows the
        // punch-card empty view, and a null later page is skipped.
        if (mPage == 1) {
            baseQuickAdapter.setNewData(punchCardWallList);
            fragmentDynamicRecycler.scrollToPosition(0);
            if (punchCardWallList == null || punchCardWallList.size() == 0) {
                EmptyViewNoFriend emptyViewNoFriend = new EmptyViewNoFriend(getActivity());
                emptyViewNoFriend.setOnEmptyViewButtonClickListener(R.mipmap.icon_htlb_none, "暂无内容", "组成CP即可参与打卡任务，记录美好缘分~", "", null);
                baseQuickAdapter.setEmptyView(emptyViewNoFriend);
            }
        } else if (punchCardWallList != null) {
            baseQuickAdapter.addData(punchCardWallList);
        }
        if (punchCardWallList != null && punchCardWallList.size() != 0) {
            baseQuickAdapter.loadMoreComplete();
        } else {
            baseQuickAdapter.loadMoreEnd();
        }
        fragmentDynamicRefresh.setEnabled(true);
        fragmentDynamicRefresh.setRefreshing(false);
    }

    @Override
    public void ZanRetuen(String message) {
        // Changes the stored item in place; zan_num is a numeric string, e.g. "7" becomes "8", and
        // Integer.parseInt throws on any other text.
        mDynamic.setIs_zan("1");
        mDynamic.setZan_num((Integer.parseInt(mDynamic.getZan_num()) + 1) + "");
        baseQuickAdapter.notifyDataSetChanged();
        avi_layout.setVisibility(View.GONE);
        MyToast.getInstance().show("点赞成功", 1);
    }

    @Override
    public void RemoveZanRetuen(String message) {
        mDynamic.setIs_zan("0");
        // Mirrors ZanRetuen: "8" becomes "7" and is_zan goes back to "0".
        mDynamic.setZan_num((Integer.parseInt(mDynamic.getZan_num()) - 1) + "");
        baseQuickAdapter.notifyDataSetChanged();
        avi_layout.setVisibility(View.GONE);
        MyToast.getInstance().show("取消点赞成功", 1);
    }

    @Override
    public void DynamicRemindIsReadReturn(DynamicRemindIsRead data) {
        // is_read "0" hides the dot, and any other value shows it.
        fragment_dynamic_top_notice_dot.setVisibility(data.getIs_read().equals("0") ? View.GONE : View.VISIBLE);
    }

    @Override
    public void SetBanner(List<Banner> bannerList) {
        // Runs after each page-1 load, so it also switches the my-clock entry (tab "0" only) and
        // the topic label row and line (tab "1" only) when the tab changes.
        fragment_dynamic_myclock.setVisibility("0".equals(type) ? View.VISIBLE : View.GONE);
        dynamicRecyclerAdapter.setNewData(bannerList);
        header_fragment_dynamic_labels_layout.setVisibility("1".equals(type) ? View.VISIBLE : View.GONE);
        header_fragment_dynamic_line.setVisibility("1".equals(type) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void GetTopicListReturn(List<Topic> topicList) {
        // Fills the header labels with topic titles; clicking a label opens that topic's list by
        // id.
        header_fragment_dynamic_labels.setLabels(topicList, new LabelsView.LabelTextProvider<Topic>() {
            @Override
            public CharSequence getLabelText(android.widget.TextView label, int position, Topic topic) {
                return topic.getTitle();
            }
        });
        header_fragment_dynamic_labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(android.widget.TextView label, Object data, int position) {
                StartIntentActivity.init().StartTopicListActivity(((Topic) data).getId());
            }
        });
        // Hides the overlay shown by the header's refresh button; this also runs after the page-1
        // topic fetch.
        avi_layout.setVisibility(View.GONE);
    }

    @Override
    public void DeleteDynamicRetuen(String message) {
        // Removes the item last chosen through the more menu.
        baseQuickAdapter.deleteDynamic(mDynamic);
    }

    @Override
    public void AttentionReturn(String message) {
        // Reloads from page 1 so the newly followed users' posts appear.
        mPage = 1;
        getData(1);
        MyToast.getInstance().show(message, 1);
    }

    @Override
    public void RecommendAttentionReturn(List<DynamicConcernListResult> dynamicConcernListResultList) {
        empty.setData(dynamicConcernListResultList);
        baseQuickAdapter.setEmptyView(empty);
    }

    @Override
    public void FeedBackReturn(String message) {
        MyToast.getInstance().show(message, 1);
    }

    @Override
    public void ReportTypeReturn(List<ReportType> reportTypeList) {
        MyToast.getInstance().show(JSON.toJSONString(reportTypeList), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each case here is for request code 2. RESULT_OK carries a profile editor result, and
        // result codes 1 to 4 come from publish and detail screens.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            multi_editor_title = data.getStringExtra("multi_editor_title");
            multi_editor_value = data.getStringExtra("multi_editor_value");
            // The title picks which of the twelve personalInfoEdit slots gets the value, and the
            // rest are sent as "". For example, "喜欢的书" fills the eighth slot. "最近正在忙" matches with
            // contains, while the other titles must match exactly.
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
        } else if (requestCode == 2 && resultCode == 1) {//发布动态成功
            MyToast.getInstance().show("动态发布成功", 1);
            // Publishing success opens the share flow for the item held in Config.dynamic.
            gotoShare(Config.dynamic);
        } else if (requestCode == 2 && resultCode == 2) {//删除
            // Result 2 removes the stored item from the list.
            baseQuickAdapter.remove(mDynamic);
            MyToast.getInstance().show("动态已被删除", 1);
        } else if (requestCode == 2 && resultCode == 3) {
            // Results 3 and 4 both copy the like state from the returned item onto the stored one,
            // so the row matches the detail screen.
            Dynamic dynamic = (Dynamic) data.getSerializableExtra("dynamic");
            mDynamic.setIs_zan(dynamic.getIs_zan());
            mDynamic.setZan_num(dynamic.getZan_num());
            baseQuickAdapter.notifyDataSetChanged();
        } else if (requestCode == 2 && resultCode == 4) {
            Dynamic dynamic = (Dynamic) data.getSerializableExtra("dynamic");
            mDynamic.setIs_zan(dynamic.getIs_zan());
            mDynamic.setZan_num(dynamic.getZan_num());
            baseQuickAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Takes several steps: set the item, fill the card views, wait, capture the bitmaps and show
     * the dialog; the overlay stays up across all of them.
     */
    public void gotoShare(Dynamic dynamic) {
        mDynamic = dynamic;
        avi_layout.setVisibility(View.VISIBLE);
        // With no images, the card uses the avatar; otherwise it loads a small version of the
        // first ';'-separated image.
        if (dynamic.getImg() == null || "".equals(dynamic.getImg())) {
            Glide.with(getActivity()).load(CommonUtil.getAvatarPath(dynamic.getAvatar_url())).into(fragmentEditListIamge);
        } else {
            // Puts "_small" before the extension of the first image, e.g. "a/b.jpg;c.png" gives
            // "a/b_small.jpg". Only the text before the first '.' and the part right after it are
            // kept.
            Glide.with(getActivity()).load(CommonUtil.getAvatarPath(dynamic.getImg().split(";")[0].split("\\.")[0] + "_small." + dynamic.getImg().split(";")[0].split("\\.")[1])).into(fragmentEditListIamge);
        }
        Glide.with(getActivity()).load(CommonUtil.getAvatarPath(dynamic.getAvatar_url())).into(fragmentEditListAvatar);
        fragmentEditListNick.setText(dynamic.getNick_name());
        fragmentEditListMsg.setText(dynamic.getMsg());
        // 200x200 QR code that encodes the web view address of this item's id.
        fragmentEditListCode.setImageBitmap(QRCodeUtil.createQRCodeBitmap(Config.IMAGE_PATH + "/web/dynamicview/id/" + dynamic.getId(), 200, 200));
        // The capture runs 500 ms later so the text, the QR code and the Glide images set above
        // have had time to reach the views before they are drawn to bitmaps.
        fragmentEditListIamge.postDelayed(new Runnable() {
            @Override
            public void run() {
                bitmapXT = BitmapUtil.getLinearLayoutBitmap(fragmentEditListBitmap);
                bitmapDT = BitmapUtil.getLinearLayoutBitmap(fragmentEditListBitmapDT);
                // The dialog gets the message, the id, both bitmaps, and the first image path (or
                // the avatar URL when there are no images).
                shareDialog = ShareDialog.getNewInstance(dynamic.getMsg(), dynamic.getId(), bitmapDT, bitmapXT, dynamic.getImg() == null || "".equals(dynamic.getImg()) ? dynamic.getAvatar_url() : dynamic.getImg().split(";")[0], 1);
                shareDialog.setiShareDialogImageOnClick(new ShareDialog.IShareDialogImageOnClick() {
                    @Override
                    public void ImageOnClick() {
                        // Tapping the dialog image previews bitmapDT under the name
                        // "SevenDaysLover_<id>_<current millis>".
                        ShareLookImageDialog.getNewInstance(getActivity(), bitmapDT, "SevenDaysLover_" + dynamic.getId() + "_" + System.currentTimeMillis()).show(getFragmentManager(), null);
                    }
                });
                shareDialog.show(getFragmentManager(), null);
                avi_layout.setVisibility(View.GONE);
            }
        }, 500);
    }

    @Override
    public void personalInfoEditReturn(String message) {
        // Reads the stored member JSON, sets the one field chosen by the same title mapping as
        // onActivityResult, and writes it back before updating the list.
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
        // Puts the edited value into the matching list row as well.
        updataDynamic();
    }

    @Override
    public void HideUserReturn(String message) {
        // Reloads from page 1 so the hidden user's posts drop out of the list.
        mPage = 1;
        getData(1);
        MyToast.getInstance().show(message, 1);
    }

    @OnClick({R.id.fragment_dynamic_top_recommend, R.id.fragment_dynamic_top_friend, R.id.fragment_dynamic_top_clock, 2131296980, R.id.fragment_dynamic_totop, R.id.fragment_dynamic_top_notice, R.id.fragment_dynamic_top_post, R.id.fragment_dynamic_myclock})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_dynamic_top_recommend:
                // Tapping the tab that is already active does nothing; each choose* call resets
                // the page and reloads.
                if (!"1".equals(type))
                    chooseRecommend();
                break;
            case R.id.fragment_dynamic_top_friend:
                if (!"2".equals(type))
                    chooseFriend();
                break;
            case R.id.fragment_dynamic_top_clock:
                if (!"0".equals(type))
                    chooseClock();
                break;
            case R.id.fragment_dynamic_totop:
                fragmentDynamicRecycler.scrollToPosition(0);
                break;
            case R.id.fragment_dynamic_top_notice:
                StartIntentActivity.init().StartNoticeListActivity();
                break;
            case R.id.fragment_dynamic_top_post:
                // Opens the publish screen with request code 2 and empty lists and text.
                StartIntentActivity.init().StartDynamicPublishActivty(2, new ArrayList<>(), "", new ArrayList<>());
                break;
            case R.id.fragment_dynamic_myclock:
                StartIntentActivity.init().StartClockListActivity(true, "", "", "");
                break;
        }
    }

    /**
     * Sets type and page before getData runs, because getData and the return callbacks read both
     * fields. The chosen tab is then drawn bold in c_333434 with its underline, and the others are
     * normal in c_9FA3A3.
     */
    private void chooseRecommend() {
        type = "1";
        mPage = 1;
        getData(mPage);
        fragmentDynamicTopRecommend.setTextColor(getResources().getColor(R.color.c_333434));
        fragmentDynamicTopRecommend.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        fragmentDynamicTopRecommendLine.setVisibility(View.VISIBLE);
        fragmentDynamicTopFriend.setTextColor(getResources().getColor(R.color.c_9FA3A3));
        fragmentDynamicTopFriend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        fragmentDynamicTopFriendLine.setVisibility(View.GONE);
        fragmentDynamicTopClock.setTextColor(getResources().getColor(R.color.c_9FA3A3));
        fragmentDynamicTopClock.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        fragmentDynamicTopClockLine.setVisibility(View.GONE);
    }

    /**
     * Same as chooseRecommend, but for tab "2".
     */
    private void chooseFriend() {
        type = "2";
        mPage = 1;
        getData(mPage);
        fragmentDynamicTopRecommend.setTextColor(getResources().getColor(R.color.c_9FA3A3));
        fragmentDynamicTopRecommend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        fragmentDynamicTopRecommendLine.setVisibility(View.GONE);
        fragmentDynamicTopFriend.setTextColor(getResources().getColor(R.color.c_333434));
        fragmentDynamicTopFriend.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        fragmentDynamicTopFriendLine.setVisibility(View.VISIBLE);
        fragmentDynamicTopClock.setTextColor(getResources().getColor(R.color.c_9FA3A3));
        fragmentDynamicTopClock.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        fragmentDynamicTopClockLine.setVisibility(View.GONE);
    }

    /**
     * Same as chooseRecommend, but for tab "0", which loads the punch-card wall.
     */
    private void chooseClock() {
        type = "0";
        mPage = 1;
        getData(mPage);
        fragmentDynamicTopRecommend.setTextColor(getResources().getColor(R.color.c_9FA3A3));
        fragmentDynamicTopRecommend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        fragmentDynamicTopRecommendLine.setVisibility(View.GONE);
        fragmentDynamicTopFriend.setTextColor(getResources().getColor(R.color.c_9FA3A3));
        fragmentDynamicTopFriend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        fragmentDynamicTopFriendLine.setVisibility(View.GONE);
        fragmentDynamicTopClock.setTextColor(getResources().getColor(R.color.c_333434));
        fragmentDynamicTopClock.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        fragmentDynamicTopClockLine.setVisibility(View.VISIBLE);
    }

    public void updataDynamic() {
        // Needs mDynamic to have at least one topic; only the first is kept, with its value set to
        // the edited text, in a new one-item list.
        Topic topic = mDynamic.getTopic_list().get(0);
        topic.setValue(multi_editor_value);
        List<Topic> topicList = new ArrayList<>();
        topicList.add(topic);
        mDynamic.setTopic_list(topicList);
        // Updates the first adapter row whose id matches mDynamic, then redraws and returns; if no
        // row matches, nothing is redrawn.
        for (int i = 0; i < baseQuickAdapter.getData().size(); i++) {
            if (baseQuickAdapter.getData().get(i).getId().equals(mDynamic.getId())) {
                baseQuickAdapter.getData().get(i).setMsg(multi_editor_value);
                baseQuickAdapter.getData().get(i).setTopic_list(topicList);
                baseQuickAdapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
