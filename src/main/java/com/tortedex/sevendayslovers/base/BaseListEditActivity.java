/*
 * Runs a paged list screen with an edit row, driven by a presenter and a BaseQuickAdapter.
 * onCreate asks the subclass for a presenter and attaches this activity to it as its view, then
 * runs the base onCreate; onViewInit then wires the toolbar, layout manager, adapter,
 * pull-to-refresh and load-more. All loading goes through getData with the page kept in mPage.
 * Page 1 is loaded on first show, on pull-to-refresh and on network reconnect, and mPage plus one
 * on each load-more. Subclasses must set showToolbar and RecyclerType before onViewInit reads
 * them.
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
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.ContactEditText;
import com.tortedex.sevendayslovers.view.CustomLoadMoreView;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;
import com.tortedex.sevendayslovers.view.LightActionBar;
import com.tortedex.sevendayslovers.view.ShareDialog;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The cast of this activity to V is unchecked and is only checked against IView at run time, so a
 * subclass should implement V itself.
 */
public abstract class BaseListEditActivity<V extends IView, P extends BasePresenter<V>> extends BaseActivity {
    @BindView(R.id.avi_layout)
    public LinearLayout avi_layout;


    @BindView(R.id.fragment_list_content)
    public ContactEditText fragmentListContent;
    @BindView(R.id.fragment_list_at)
    public ImageView fragmentListAt;
    @BindView(R.id.fragment_list_send)
    public TextView fragmentListSend;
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
    /**
     * Created once in onViewInit from bindAdapter and null before that.
     */
    public BaseQuickAdapter baseQuickAdapter;
    /**
     * Read once in onViewInit: true shows the right-hand toolbar fragmentListToolbarR instead of
     * fragmentListToolbar.
     */
    public boolean showToolbar = false;
    public int RecyclerType = 0;
    /**
     * Number of the page last requested, counted from 1.
     */
    public int mPage = 1;
    /**
     * Stays null when bindPresenter returns null, and getPresenter then hands back null.
     */
    private P mPresenter;
    View HeaderView;
    View FooterView;
    public ShareDialog shareDialog;
    @BindView(R.id.fragment_edit_list_bitmap)
    public LinearLayout fragmentEditListBitmap;
    @BindView(R.id.fragment_edit_list_bitmap_dt)
    public LinearLayout fragmentEditListBitmapDT;
    @BindView(R.id.fragment_edit_list_iamge)
    public RoundedImageView fragmentEditListIamge;
    @BindView(R.id.fragment_edit_list_avatar)
    public RoundedImageView fragmentEditListAvatar;
    @BindView(R.id.fragment_edit_list_avatar_othre)
    public RoundedImageView fragmentEditListAvatarOthre;
    @BindView(R.id.fragment_edit_list_nick)
    public TextView fragmentEditListNick;
    @BindView(R.id.fragment_edit_list_nick_qitian)
    public TextView fragmentEditListNickQitian;
    @BindView(R.id.fragment_edit_list_msg)
    public TextView fragmentEditListMsg;
    @BindView(R.id.fragment_edit_list_code)
    public ImageView fragmentEditListCode;
    @BindView(R.id.dynamic_detail_iszan_layout)
    public LinearLayout dynamicDetailIszanLayout;
    @BindView(R.id.dynamic_detail_iszan)
    public ImageView dynamicDetailIszan;
    @BindView(R.id.dynamic_detail_iszan_value)
    public TextView dynamicDetailIszanValue;


    public Bitmap bitmapXT;
    public Bitmap bitmapDT;




    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is attached before super.onCreate, so it is already in place for anything
        // the base onCreate calls.
        mPresenter = bindPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) BaseListEditActivity.this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    @NonNull
    protected P getPresenter() {
        return mPresenter;
    }

    protected abstract P bindPresenter();

    public abstract void setTitle(LightActionBar mActionBar);

    @Override
    protected int bindLayout() {
        return R.layout.fragment_edit_list;
    }

    @Override
    protected void onViewInit() {
        // Swallows clicks so they do not reach the views underneath
        avi_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });

        // Only the chosen toolbar is passed to initToolBar.
        if (showToolbar) {
            fragmentListToolbarR.setVisibility(View.VISIBLE);
            initToolBar(fragmentListToolbarR);
        } else {
            fragmentListToolbar.setVisibility(View.VISIBLE);
            initToolBar(fragmentListToolbar);
        }
        // Tapping the left toolbar jumps the list back to its first item.
        fragmentListToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentListRecycler.scrollToPosition(0);
            }
        });
        // fragmentListToolbar is made visible only when showToolbar did not choose the right-hand toolbar.
        fragmentListToolbar.setVisibility(showToolbar ? View.GONE : View.VISIBLE);
        // setTitle runs after initToolBar, so the subclass gets mActionBar once the toolbar has
        // been set up.
        setTitle(mActionBar);
        baseQuickAdapter = bindAdapter();
        // RecyclerType 0 gives a single-column list, and a positive value is the grid span count,
        // e.g. 3 gives three columns. A negative value uses its absolute value as the span count.
        if (RecyclerType == 0) {
            fragmentListRecycler.setLayoutManager(new LinearLayoutManager(BaseListEditActivity.this));
        } else if (RecyclerType > 0) {
            fragmentListRecycler.setLayoutManager(new GridLayoutManager(BaseListEditActivity.this, RecyclerType));
        } else {
            fragmentListRecycler.setLayoutManager(new GridLayoutManager(BaseListEditActivity.this, -RecyclerType));
        }
        // Keeps the header and footer shown together with the adapter's empty view instead of
        // hiding them when the list is empty.
        baseQuickAdapter.setHeaderAndEmpty(true);
        // addHeaderView is called twice, once for the check and once for the add, so an override
        // should return the same view each time. The same holds for addFooterView.
        if (addHeaderView() != null) {
            baseQuickAdapter.addHeaderView(addHeaderView());
        }
        if (addFooterView() != null) {
            baseQuickAdapter.addFooterView(addFooterView());
        }
        baseQuickAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Pull-to-refresh restarts at page 1. Swipe is disabled while that request runs, so a
        // second pull cannot start another page-1 load.
        fragmentListRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fragmentListRefresh.setRefreshing(true);
                fragmentListRefresh.setEnabled(false);
                mPage = 1;
                getData(mPage);
            }
        });
        // Each load-more asks for the next page. For example, after the first load mPage is 1 and
        // the first load-more requests 2. Swipe is disabled meanwhile, so a refresh cannot reset
        // mPage during the load.
        baseQuickAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                fragmentListRefresh.setRefreshing(false);
                fragmentListRefresh.setEnabled(false);
                mPage++;
                getData(mPage);
            }
        }, fragmentListRecycler);
        baseQuickAdapter.openLoadAnimation(2);
        fragmentListRecycler.setAdapter(baseQuickAdapter);
        // The first load always starts from page 1.
        mPage = 1;
        getData(1);
        // On reconnect the list is reloaded from page 1.
        setNetworkChangeMonitoring(new NetworkChangeMonitoring() {
            @Override
            public void NetworkConnected() {
                mPage = 1;
                getData(mPage);
            }
        });
    }


    /**
     * Default hook returns null, which adds no header. Override it to supply one.
     */
    protected View addHeaderView() {
        return null;
    }

    protected View addFooterView() {
        return null;
    }

    /**
     * Called once in onViewInit, and the result is used at once, so it must not return null.
     */
    public abstract BaseQuickAdapter bindAdapter();


    /**
     * page is 1 for a fresh load and goes up by one on each load-more.
     */
    public abstract void getData(int page);

}
