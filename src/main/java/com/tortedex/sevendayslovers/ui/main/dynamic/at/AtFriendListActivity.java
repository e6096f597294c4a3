/*
 * Shows a paged, pull-to-refresh list of the accounts the signed-in member follows, and hands the
 * person the user picks back to the calling screen as a result. onViewInit reads the member from
 * stored preferences, wires the toolbar, adapter and listeners, then requests page 1. getData
 * passes the member id and page to the presenter, whose callback AttentionListReturn replaces or
 * appends adapter rows. The mPage field is shared by the refresh listener, the load-more listener
 * and the callback, which reads it to choose between replacing and appending.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic.at;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.adapter.AttentionListAdapter;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.AttentionList;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.ui.main.dynamic.detail.DetailActivity;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.view.CustomLoadMoreView;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

import java.io.Serializable;
import java.util.List;

public class AtFriendListActivity extends BaseActivity<AtFriendContract.View, AtFriendPresneter> implements AtFriendContract.View {

    @BindView(R.id.message_friend_list_recycler)
    RecyclerView messageFriendListRecycler;
    @BindView(R.id.message_friend_list_refresh)
    SwipeRefreshLayout messageFriendListRefresh;
    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;

    /**
     * Page last requested: set to 1 on first load and on refresh, incremented on load-more, and
     * read by AttentionListReturn to decide between replace and append.
     */
    private int mPage;

    /**
     * Signed-in member parsed in onViewInit; its id selects whose followed list is fetched, so it
     * must be set before the first getData call.
     */
    private MemberDetails mMemberDetails;

    public com.tortedex.sevendayslovers.adapter.AttentionListAdapter baseQuickAdapter;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_friend;
    }

    @Override
    protected AtFriendPresneter bindPresenter() {
        return new AtFriendPresneter(this);
    }

    @Override
    protected void onViewInit() {
        mMemberDetails = JSON.parseObject(Preferences.getMemberDetails(), MemberDetails.class);
        initToolBar(toolbar);
        mActionBar.reset().setTitle("@关注的人").setLeftIcon(R.mipmap.left).addLeftIconAction(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                AtFriendListActivity.this.finish();
            }
        });
        toolbar.setVisibility(android.view.View.VISIBLE);
        messageFriendListRecycler.setLayoutManager(new LinearLayoutManager(this));
        baseQuickAdapter = new AttentionListAdapter(this);
        baseQuickAdapter.setShowAttention(false);
        baseQuickAdapter.setHeaderAndEmpty(true);
        baseQuickAdapter.setLoadMoreView(new CustomLoadMoreView());
        messageFriendListRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Disabling the swipe layout while a request is in flight stops a second refresh
                // from starting; AttentionListReturn turns it back on.
                messageFriendListRefresh.setRefreshing(true);
                messageFriendListRefresh.setEnabled(false);
                // Resets the shared page to 1 before requesting, so the callback replaces the list
                // rather than appending to it.
                getData(mPage = 1);
            }
        });
        //上拉加载
        baseQuickAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more hides the swipe spinner and disables the gesture so a refresh cannot
                // overlap this page request.
                messageFriendListRefresh.setRefreshing(false);
                messageFriendListRefresh.setEnabled(false);
                // Pre-increment advances the shared field first, e.g. from 1 to 2, so the callback
                // sees a page other than 1 and appends.
                getData(++mPage);
            }
        }, messageFriendListRecycler);
        baseQuickAdapter.openLoadAnimation(2);
        baseQuickAdapter.setiAttentionListAdapter(new AttentionListAdapter.IAttentionListAdapter() {
            @Override
            public void toApplyDetailActivity(AttentionList attentionList) {
                // A new object carrying only id and nick name shadows the field, so the signed-in
                // member stays untouched.
                MemberDetails mMemberDetails = new MemberDetails();
                mMemberDetails.setId(attentionList.getUser_id());
                mMemberDetails.setNick_name(attentionList.getNick_name());
                // The Intent only carries the result; the caller receives the pick under the
                // "memberDetails" extra in its onActivityResult.
                setResult(RESULT_OK, new Intent(AtFriendListActivity.this, DetailActivity.class).putExtra("memberDetails", mMemberDetails));
                finish();
            }

            @Override
            public void OnClickListener(AttentionList attentionList) {
                // A row tap opens the profile using the row's id field, while the pick path above
                // uses user_id.
                StartIntentActivity.init().StartUserDetailActivity(attentionList.getId(), attentionList.getNick_name());
            }

            @Override
            public void ToAttention(AttentionList attentionList) {

            }
        });
        messageFriendListRecycler.setAdapter(baseQuickAdapter);
        getData(mPage = 1);
    }

    @OnClick(R.id.btn_right)
    public void onViewClicked() {
        StartIntentActivity.init().StartSearchActivity(5, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A pick returned for request code 1 is passed back along with the whole loaded list under
        // "memberDetailsList"; the Serializable cast requires the adapter's data list to be a
        // serializable List.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent(this, DetailActivity.class).putExtra("memberDetailsList", (Serializable) baseQuickAdapter.getData()).putExtra("memberDetails", data.getSerializableExtra("memberDetails")));
            finish();
        }
    }

    /**
     * The parameter shadows the field, so the caller picks the page; both call sites update mPage
     * first so the callback agrees with the page sent.
     */
    private void getData(final int mPage) {
        getPresenter().AttentionList(mMemberDetails.getId(), mPage);
    }


    @Override
    public void AttentionListReturn(List<AttentionList> memberDetailsList) {
        // Page 1 replaces all rows, even with a null or empty result; later pages append only when
        // the result is non-null.
        if (mPage == 1) {
            baseQuickAdapter.setNewData(memberDetailsList);
        } else if (null != memberDetailsList) {
            baseQuickAdapter.addData(memberDetailsList);
        }
        // A null or empty page means nothing more to load, so load-more is ended; otherwise the
        // adapter may ask for the next page.
        if (null == memberDetailsList || memberDetailsList.size() == 0) {
            baseQuickAdapter.loadMoreEnd();
        } else {
            baseQuickAdapter.loadMoreComplete();
        }
        // Re-enables the swipe refresh that both listeners disabled and stops its spinner.
        messageFriendListRefresh.setEnabled(true);
        messageFriendListRefresh.setRefreshing(false);
    }

    @Override
    public void onError(Throwable throwable) {

    }
}
