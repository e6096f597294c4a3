/*
 * Base screen for paged lists: it creates and attaches a presenter, uses one shared layout holding
 * a refreshable RecyclerView and many extra views for subclasses to fill, and wires the list for
 * paging. Subclasses supply the presenter, adapter, title and getData. onViewInit picks a toolbar,
 * builds the layout manager from RecyclerType, attaches an optional header and footer, and
 * connects pull-to-refresh, load-more and network reconnection to getData. All three triggers
 * share the page counter mPage: refresh and reconnection reset it to 1, and load-more increments
 * it. showToolbar and RecyclerType are read only in onViewInit, so subclasses must set them before
 * it runs.
 */
package com.tortedex.sevendayslovers.base;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.CustomLoadMoreView;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;
import com.tortedex.sevendayslovers.view.LightActionBar;
import com.tortedex.sevendayslovers.view.NoScrollRecyclerView;
import com.tortedex.sevendayslovers.view.ShareDialog;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * P must be a presenter typed for V, and the activity hands itself to that presenter as V, so a
 * concrete subclass is expected to implement V.
 */
public abstract class BaseListActivity<V extends IView, P extends BasePresenter<V>> extends BaseActivity {
    @BindView(R.id.fragment_list_avatar_other)
    public RoundedImageView fragmentListAvatarOther;
    @BindView(R.id.fragment_list_avatar)
    public RoundedImageView fragmentListAvatar;
    @BindView(R.id.fragment_list_cp_name)
    public TextView fragmentListCpName;
    @BindView(R.id.fragment_list_nickname)
    public TextView fragmentListNickname;
    @BindView(R.id.fragment_list_time_month)
    public TextView fragmentListTimeMonth;
    @BindView(R.id.fragment_list_time_date)
    public TextView fragmentListTimeDate;
    @BindView(R.id.fragment_list_duration)
    public TextView fragmentListDuration;
    @BindView(R.id.fragment_list_msg)
    public TextView fragmentListMsg;
    @BindView(R.id.fragment_list_topic_list)
    public NoScrollRecyclerView fragmentListTopicList;
    @BindView(R.id.fragment_list_lianxu)
    public TextView fragmentListLianxu;
    @BindView(R.id.fragment_list_msg_other)
    public TextView fragmentListMsgOther;
    @BindView(R.id.fragment_list_topic_list_other)
    public NoScrollRecyclerView fragmentListTopicListOther;
    @BindView(R.id.fragment_list_invite_code)
    public TextView fragmentListInviteCode;
    @BindView(R.id.fragment_list_toolbar)
    public ImmerseToolBar fragmentListToolbar;
    @BindView(R.id.fragment_list_toolbar_r)
    public ImmerseToolBar fragmentListToolbarR;
    @BindView(R.id.fragment_list_recycler)
    public RecyclerView fragmentListRecycler;
    @BindView(R.id.fragment_list_refresh)
    public SwipeRefreshLayout fragmentListRefresh;
    @BindView(R.id.fragment_list_root)
    public LinearLayout fragmentListRoot;

    @BindView(R.id.fragment_edit_list_bitmap)
    public LinearLayout fragmentEditListBitmap;

    @BindView(R.id.fragment_edit_list_bitmap_dt)
    public LinearLayout fragmentEditListBitmapDT;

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

    @BindView(R.id.shape_invite_layout)
    public LinearLayout shapeInviteLayout;
    @BindView(R.id.shape_invite_avatar)
    public RoundedImageView shapeInviteAvatar;
    @BindView(R.id.shape_invite_code)
    public TextView shapeInviteCode;
    @BindView(R.id.shape_invite_nick)
    public TextView shapeInviteNick;
    @BindView(R.id.shape_invite_uid)
    public TextView shapeInviteUid;
    @BindView(R.id.shape_invite_code_2)
    public ImageView shapeInviteCode2;

    /**
     * Assigned from bindAdapter in onViewInit and null before that.
     */
    public BaseQuickAdapter baseQuickAdapter;
    /**
     * Set in onCreate; if bindPresenter returns null it stays null and no view is attached.
     */
    private P mPresenter;
    @Override
    protected abstract P bindPresenter();
    /**
     * 用户自行决定用哪个工具条
     */
    public boolean showToolbar = false;
    /**
     * 用来判断这个recyclerview是linearLayout还是grid,grid的话是多少列
     * ==0   为linearLayoutManager
     * 其他   为gridLayoutManager并且列数为@RecyclerType的值
     */
    public int RecyclerType = 0;

    @BindView(R.id.fragment_list_yaoqingcp)
    public LinearLayout fragment_list_yaoqingcp;
    @BindView(R.id.fragment_list_yaoqingcp_chat)
    public TextView fragment_list_yaoqingcp_chat;
    @BindView(R.id.fragment_list_yaoqingcp_image)
    public TextView fragment_list_yaoqingcp_image;
    @BindView(R.id.fragment_list_savepic)
    public ImageView fragment_list_savepic;

    @BindView(R.id.fragment_list_daka_linear)
    public LinearLayout fragment_list_daka_linear;
    @BindView(R.id.fragment_list_daka_scroll)
    public ScrollView fragment_list_daka_scroll;

    @BindView(R.id.avi_layout)
    public LinearLayout avi_layout;
    public Bitmap bitmapDT;
    public Bitmap bitmapXT;
    /**
     * 分享的一些东西
     */
    public ShareDialog shareDialog;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is created and attached before super.onCreate, so it already holds the
        // view while the base class's creation runs.
        mPresenter = bindPresenter();
        if (mPresenter != null)
            mPresenter.attachView((V) this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int bindLayout() {
        // A subclass that overrides this must still provide every bound id, because the binding
        // looks each one up as required.
        return R.layout.fragment_list;
    }

    @Override
    protected void onViewInit() {
        // An empty listener still makes the overlay clickable, so taps on it are consumed instead
        // of reaching the views underneath.
        avi_layout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                //Nothing Happen
            }
        });
        //设置toolbar
        if(showToolbar){
            // When showToolbar is true the right-hand toolbar is used, and the other keeps the
            // visibility set in the layout.
            fragmentListToolbarR.setVisibility(View.VISIBLE);
            initToolBar(fragmentListToolbarR);
        }else {
            fragmentListToolbar.setVisibility(View.VISIBLE);
            initToolBar(fragmentListToolbar);
        }
        // Tapping this toolbar jumps the list back to the first item; the listener is set even
        // when the right-hand toolbar is the one in use.
        fragmentListToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentListRecycler.scrollToPosition(0);
            }
        });
        // This toolbar is shown only when showToolbar is false; otherwise the right one is used.
        if (!showToolbar)
            fragmentListToolbar.setVisibility(View.VISIBLE);
        //设置title
        setTitle(mActionBar);

        // bindAdapter must return a non-null adapter, because it is dereferenced right below.
        baseQuickAdapter = bindAdapter();
        //判断recyclerView是linearlayout还是grid，是什么样的grid
        if (RecyclerType == 0) {
            fragmentListRecycler.setLayoutManager(new LinearLayoutManager(this));
        } else if (RecyclerType > 0) {
            fragmentListRecycler.setLayoutManager(new GridLayoutManager(this,RecyclerType));
        } else {
            // A negative RecyclerType uses its absolute value as the span count.
            fragmentListRecycler.setLayoutManager(new GridLayoutManager(this, -RecyclerType));
        }

        // Keeps the header above the empty view when the list has no items.
        baseQuickAdapter.setHeaderAndEmpty(true);//如果没有数据的话也顶上去
        // addHeaderView is called twice here, and the view that gets added is the one from the
        // second call; the footer check works the same way.
        if(addHeaderView()!=null){
            baseQuickAdapter.addHeaderView(addHeaderView());
        }
        if(addFooterView()!=null){
            baseQuickAdapter.addFooterView(addFooterView());
        }

        baseQuickAdapter.setLoadMoreView(new CustomLoadMoreView());
        //下拉刷新
        fragmentListRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swiping is disabled while a page loads, so a second refresh cannot start;
                // nothing in this class turns it back on.
                fragmentListRefresh.setRefreshing(true);
                fragmentListRefresh.setEnabled(false);
                // Refresh always restarts at page 1: for example, after pages 1 to 3 have loaded,
                // a pull reloads page 1.
                mPage = 1;
                getData(mPage);
            }
        });
        // Passing the RecyclerView lets the adapter fire this listener when scrolling reaches the
        // end of the list.
        baseQuickAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //加载更多
                fragmentListRefresh.setRefreshing(false);
                // The spinner is turned off so that only the adapter's load-more row shows
                // progress. Swiping is disabled so a pull cannot reset mPage in the middle of a
                // load.
                fragmentListRefresh.setEnabled(false);
                // Example: with mPage at 1 after the first load, the first load-more request asks
                // for page 2.
                mPage++;
                getData(mPage);
            }
        }, fragmentListRecycler);

        baseQuickAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);

        //绑定adapter
        fragmentListRecycler.setAdapter(baseQuickAdapter);

        //如果子类不是singleTask 的话，默认打开获取一次数据
        if (isSingleTask) {
        } else {
            mPage=1;
            getData(mPage);//第一次获取数据
        }
        //设置一个网络监听
        setNetworkChangeMonitoring(new NetworkChangeMonitoring() {
            @Override
            public void NetworkConnected() {
                // Each reconnection reloads from page 1 and discards the current page position.
                mPage=1;
                getData(mPage);
            }
        });
    }

    /**
     * Receives a 1-based page number from the first load, pull-to-refresh, load-more and
     * reconnection.
     */
    public abstract void getData(int page);
    /**
     * Shared page counter; it starts at 1 and grows only through load-more.
     */
    public int mPage = 1;
    /**
     * Called once from onViewInit with the base class's action bar.
     */
    public abstract void setTitle(LightActionBar mActionBar);

    /**
     * recyclerView 的实现adapter
     *
     * @return Adapter对象
     */
    public abstract BaseQuickAdapter bindAdapter();


    @NonNull
    @Override
    protected P getPresenter() {
        // Returns the presenter built in onCreate.
        return mPresenter;
    }

    View HeaderView,FooterView;

    /**
     * The default adds no header; an override returns a view that the adapter places above the
     * list items.
     */
    protected View addHeaderView() {
        return null;
    }
    /**
     * The default adds no footer; an override returns a view that the adapter places below the
     * list items.
     */
    protected View addFooterView() {
            return null;
    }
}
