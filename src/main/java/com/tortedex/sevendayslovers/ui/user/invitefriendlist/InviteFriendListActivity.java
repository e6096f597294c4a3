/*
 * Shows the people the user has invited, one page per request. A pull-to-refresh reloads page 1,
 * and reaching the end of the list requests the next page. mPage is shared by both listeners and
 * by the reply handler, which uses it to decide whether to replace or append items.
 * Swipe-to-refresh stays disabled while a request is running and is enabled again when a reply
 * arrives.
 */
package com.tortedex.sevendayslovers.ui.user.invitefriendlist;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.adapter.FriendApplyAdapter;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.view.CustomLoadMoreView;
import com.tortedex.sevendayslovers.view.EmptyView;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

import java.util.List;

public class InviteFriendListActivity extends BaseActivity<InviteFriendListContract.View,InviteFriendListPresneter> implements InviteFriendListContract.View {
    public BaseQuickAdapter baseQuickAdapter;
    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;
    @BindView(R.id.myself_invite_friend_refresh)
    SwipeRefreshLayout myselfInviteFriendRefresh;
    @BindView(R.id.myself_invite_friend_recycler)
    RecyclerView myselfInviteFriendRecycler;
    /**
     * Page number of the latest request, starting at 1. It is sent as a string.
     */
    public int mPage = 1;
    @Override
    protected int bindLayout() {
        return R.layout.activity_myself_invite_friend;
    }

    @Override
    protected InviteFriendListPresneter bindPresenter() {
        return new InviteFriendListPresneter(this);
    }

    @Override
    protected void onViewInit() {
        initToolBar(toolbar);
        mActionBar.setTitle("我邀请的人").setLeftIcon(R.mipmap.left).addLeftIconAction(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        myselfInviteFriendRecycler.setLayoutManager(new LinearLayoutManager(this));
        baseQuickAdapter = new FriendApplyAdapter(this,false,false);
        baseQuickAdapter.setHeaderAndEmpty(true);
        baseQuickAdapter.setLoadMoreView(new CustomLoadMoreView());
        EmptyView emptyView = new EmptyView(this);
        emptyView.setContentResource(R.mipmap.icon_hmd,"暂无内容");
        baseQuickAdapter.setEmptyView(emptyView);
        myselfInviteFriendRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Disabling the swipe stops a second refresh from starting while this one runs,
                // and the page is reset so the reply replaces the list.
                myselfInviteFriendRefresh.setRefreshing(true);
                myselfInviteFriendRefresh.setEnabled(false);
                mPage = 1;
                getData(mPage);
            }
        });
        baseQuickAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Loading more hides the refresh spinner, blocks refresh while the request runs,
                // and asks for the page after the last one.
                myselfInviteFriendRefresh.setRefreshing(false);
                myselfInviteFriendRefresh.setEnabled(false);
                mPage ++;
                getData(mPage);
            }
        },myselfInviteFriendRecycler);
        baseQuickAdapter.openLoadAnimation(baseQuickAdapter.SCALEIN);
        myselfInviteFriendRecycler.setAdapter(baseQuickAdapter);
        mPage = 1;
        getData(mPage);
    }

    @Override
    public void onError(Throwable e) {

    }
    private void getData(int page)
    {
        getPresenter().getMineInvite(page + "");
    }

    @OnClick(R.id.invite_addfriend_text)
    public void onViewClicked() {
        StartIntentActivity.init().StartSearchActivity(4,1);
    }

    @Override
    public void getMineInviteRetuen(List<MemberDetails> memberDetailsList) {
        // Page 1 replaces the adapter data, and later pages append only when the result is
        // non-null. A null or empty result ends paging with loadMoreEnd; for example, page 3
        // returning nothing adds no items and stops further load-more calls.
        if(mPage == 1)
        {
            baseQuickAdapter.setNewData(memberDetailsList);
        }
        else if(memberDetailsList != null)
        {
            baseQuickAdapter.addData(memberDetailsList);
        }
        if(memberDetailsList == null || memberDetailsList.size() == 0)
        {
            baseQuickAdapter.loadMoreEnd();
        }
        else {
            baseQuickAdapter.loadMoreComplete();
        }
        // Refresh is enabled again only here, after a successful reply.
        myselfInviteFriendRefresh.setEnabled(true);
        myselfInviteFriendRefresh.setRefreshing(false);
    }
}
