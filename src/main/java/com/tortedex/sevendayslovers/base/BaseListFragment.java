/*
 * Runs a paged list screen in a fragment with the fragment_list layout. It uses the same
 * presenter, adapter, pull-to-refresh and load-more wiring as the activity version, plus
 * invite-card and gift views. Here the presenter is attached after super.onCreate, tapping
 * mActionBar scrolls to the top, and network monitoring is registered on the host activity.
 * Loading goes through getData with the page kept in mPage. It also reads location.json from the
 * app's assets as a UTF-8 string.
 */
package com.tortedex.sevendayslovers.base;

import android.content.Context;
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
import com.tortedex.sevendayslovers.view.CustomLoadMoreView;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;
import com.tortedex.sevendayslovers.view.LightActionBar;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * The cast of this fragment to V is unchecked and is only checked against IView at run time, so a
 * subclass should implement V.
 */
public abstract class BaseListFragment<V extends IView, P extends BasePresenter<V>> extends BaseFragment {
    @BindView(R.id.avi_layout)
    public LinearLayout avi_layout;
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
    @BindView(R.id.fragment_list_givegift)
    public ImageView fragment_list_givegift;

    @BindView(R.id.shape_invite_avatar)
    public RoundedImageView shapeInviteAvatar;
    @BindView(R.id.shape_invite_nick)
    public TextView shapeInviteNick;
    @BindView(R.id.shape_invite_uid)
    public TextView shapeInviteUid;
    @BindView(R.id.shape_invite_code_2)
    public ImageView shapeInviteCode2;
    @BindView(R.id.shape_invite_code)
    public TextView shapeInviteCode;
    @BindView(R.id.shape_invite_layout)
    public LinearLayout shapeInviteLayout;

    public BaseQuickAdapter baseQuickAdapter;
    public boolean showToolbar = false;
    public int RecyclerType = 0;
    public int mPage = 1;
    private P mPresenter;
    View HeaderView;
    View FooterView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Unlike the activity version, the presenter is attached only after the base onCreate has
        // run.
        super.onCreate(savedInstanceState);
        mPresenter = bindPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) BaseListFragment.this);
        }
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
        return R.layout.fragment_list;
    }

    @Override
    protected void onViewInit() {
        // Swallows clicks so they do not reach the views underneath
        avi_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });

        // showToolbar picks which of the two toolbars is made visible and passed to initToolBar.
        // Nothing here hides the other one.
        if (showToolbar) {
            fragmentListToolbarR.setVisibility(View.VISIBLE);
            initToolBar(fragmentListToolbarR);
        } else {
            fragmentListToolbar.setVisibility(View.VISIBLE);
            initToolBar(fragmentListToolbar);
        }
        // Tapping the action bar scrolls the list back to the first item.
        mActionBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentListRecycler.scrollToPosition(0);
            }
        });
        setTitle(mActionBar);
        // 0 gives a single-column list, and a positive value is the grid span count. A negative
        // value uses its absolute value, so -2 gives two columns.
        if (RecyclerType == 0) {
            fragmentListRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        } else if (RecyclerType > 0) {
            fragmentListRecycler.setLayoutManager(new GridLayoutManager(getActivity(), RecyclerType));
        } else {
            fragmentListRecycler.setLayoutManager(new GridLayoutManager(getActivity(), -RecyclerType));
        }
        // The adapter is created after the layout manager is set, then header, footer and
        // listeners are added before it is attached to the list.
        baseQuickAdapter = bindAdapter();
        baseQuickAdapter.setHeaderAndEmpty(true);
        // Each hook is called twice, once for the check and once for the add, so an override
        // should return the same view each time.
        if (addHeaderView() != null) {
            baseQuickAdapter.addHeaderView(addHeaderView());
        }
        if (addFooterView() != null) {
            baseQuickAdapter.addFooterView(addFooterView());
        }
        baseQuickAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Pull-to-refresh restarts at page 1 and disables swipe while the request runs.
        fragmentListRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fragmentListRefresh.setRefreshing(true);
                fragmentListRefresh.setEnabled(false);
                mPage = 1;
                getData(mPage);
            }
        });
        // Load-more bumps mPage, for example from 1 to 2, and disables swipe so a refresh cannot
        // reset the page mid-load.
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
        // The first load always requests page 1.
        mPage = 1;
        getData(1);
        ((BaseActivity) getActivity()).setNetworkChangeMonitoring(new BaseActivity.NetworkChangeMonitoring() {
            // Registered on the host activity, which is cast to BaseActivity and so must extend
            // it. A reconnect reloads this fragment from page 1.
            @Override
            public void NetworkConnected() {
                mPage = 1;
                getData(mPage);
            }
        });
    }

    /**
     * Default returns null, which adds no header.
     */
    protected View addHeaderView() {
        return null;
    }

    protected View addFooterView() {
        return null;
    }

    /**
     * Called once in onViewInit, and its result is used at once, so it must not return null.
     */
    public abstract BaseQuickAdapter bindAdapter();

    /**
     * page is 1 for a fresh load and goes up by one on each load-more.
     */
    public abstract void getData(int page);

    @Override
    public String readJson(Context context) {
        // result stays null if opening or reading the asset throws, since the exception is caught
        // and dropped. Callers must allow for a null return.
        String result = null;
        try {
            // 打开指定文件对应的输入流
            InputStream is = context.getAssets().open("location.json");
            // 获取输入流对应的字节数
            int length = is.available();
            // 创建相应大小的字节数组缓冲区
            byte[] buffer = new byte[length];
            // 将数据读入字节数组缓冲区
            is.read(buffer);

            // 关闭输入流，释放资源
            is.close();

            // The bytes read are decoded as UTF-8.
            result = new String(buffer, "UTF-8");
        } catch (IOException e) {
        }

        // Returns the whole asset as one string, or null on failure.
        return result;
    }

}
