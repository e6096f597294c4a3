/*
 * Shows the user's friends in a paged list with pull-to-refresh and load-more. onViewInit sets up
 * the adapter, empty view and both listeners, then requests page 1. Each request goes through
 * FriendListPresneter, which calls back getFriendListRetuen with that page's members. mPage is
 * shared between the listeners and the callback: refresh resets it to 1, load-more advances it
 * before requesting, and the callback reads it to decide whether to replace or append rows.
 * Pull-to-refresh is disabled while a request is out and turned back on when results arrive.
 */
package com.tortedex.sevendayslovers.ui.main.message.friend.list;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.adapter.FriendApplyAdapter;
import com.tortedex.sevendayslovers.base.BaseFragment;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.view.CustomLoadMoreView;
import com.tortedex.sevendayslovers.view.EmptyViewNoFriend;

import java.util.List;

public class FriendListFragment extends BaseFragment<FriendListContract.View, FriendListPresneter> implements FriendListContract.View {
    @BindView(R.id.message_friend_list_recycler)
    RecyclerView messageFriendListRecycler;
    @BindView(R.id.message_friend_list_refresh)
    SwipeRefreshLayout messageFriendListRefresh;
    /**
     * Page being requested, starting at 1; getFriendListRetuen reads it after the response, so it
     * must be set before getData runs.
     */
    private int mPage;
    public BaseQuickAdapter baseQuickAdapter;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_friend;
    }

    @Override
    protected FriendListPresneter bindPresenter() {
        return new FriendListPresneter(this);
    }

    @Override
    protected void onViewInit() {
        /**
         * describe：设置展示风格
         */
        messageFriendListRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        baseQuickAdapter = new FriendApplyAdapter(getActivity(),false);
        /**
         * describe：设置适配器的头部及空界面
         */
        baseQuickAdapter.setHeaderAndEmpty(true);
        baseQuickAdapter.setLoadMoreView(new CustomLoadMoreView());
        EmptyViewNoFriend emptyView = new EmptyViewNoFriend(getActivity());
        // The empty view's button closes the host activity instead of opening another screen.
        emptyView.setOnEmptyViewButtonClickListener(R.mipmap.icon_zwhy,"暂无好友","前往推荐页主动添加好友","立即前往",new EmptyViewNoFriend.OnEmptyViewButtonClickListener(){
            @Override
            public void onClick() {
             getActivity().finish();
            }
        });
        baseQuickAdapter.setEmptyView(emptyView);
        /**
         * describe：下拉刷新
         */
        messageFriendListRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Disabling the layout stops a second pull from sending another page-1 request
                // before this one returns; getFriendListRetuen turns it back on.
                messageFriendListRefresh.setRefreshing(true);
                messageFriendListRefresh.setEnabled(false);
                // 下拉刷新，需要重置页数
                mPage = 1;
                getData(mPage);
            }
        });
        /**
         * describe：上拉加载
         */
        baseQuickAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more hides the refresh spinner but still disables the pull gesture, so a
                // refresh and a load-more are not in flight together.
                messageFriendListRefresh.setRefreshing(false);
                messageFriendListRefresh.setEnabled(false);
                // Pre-increment: from page 1 the request goes out for page 2, and mPage already
                // holds 2 when the callback checks it.
                getData(++mPage);
            }
        }, messageFriendListRecycler);
        /**
         * describe：设置加载动画
         */
        baseQuickAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        messageFriendListRecycler.setAdapter(baseQuickAdapter);
        // The first load takes the same page-1 path as a refresh, so its response replaces the
        // adapter's data.
        mPage = 1;
        getData(mPage);
    }

    @OnClick(R.id.message_friend_tv_frend_apply)
    public void onViewClicked() {
        StartIntentActivity.init().StartSearchActivity(3,1);
    }

    /**
     * describe：请求获取列表信息
     *
     * @param page_num
     */
    private void getData(int page_num) {
        // Type "2" is fixed and the page goes out as text, so page 3 becomes "3".
        getPresenter().getFriendList("2",page_num + "");
    }

    /**
     * describe：列表返回信息
     *
     * @param data
     */
    @Override
    public void getFriendListRetuen(List<MemberDetails> data) {
        // Page 1 replaces the rows even when data is null, which clears the list; later pages
        // append only non-null data.
        if (mPage == 1) {
            //最新数据
            baseQuickAdapter.setNewData(data);
        } else if (data != null) {
            //上拉加载更多
            baseQuickAdapter.addData(data);
        }
        // A null or empty page marks the end of loading, e.g. page 4 with zero members; any other
        // page marks the current load as complete.
        if (data == null || data.size() == 0) {
            //没有更多数据
            baseQuickAdapter.loadMoreEnd();
        } else {
            baseQuickAdapter.loadMoreComplete();
        }
        // Runs after every response and restores the gesture that either listener disabled.
        messageFriendListRefresh.setEnabled(true);
        messageFriendListRefresh.setRefreshing(false);
    }

    @Override
    public void onError(Throwable e) {

    }
}
