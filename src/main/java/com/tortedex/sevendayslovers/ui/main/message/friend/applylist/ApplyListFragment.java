/*
 * Shows a paged list of friend applications and lets the user accept one in place or open its
 * detail screen. Pages are requested through ApplyListPresneter with an attention flag of "1", and
 * each reply either replaces or extends the adapter data. An in-place accept sends type "1" and,
 * on success, marks the remembered row with friend status "2". A RESULT_OK return from the detail
 * screen marks the opened row "2" or "0" from its isAgree extra. Both updates change the row
 * objects directly and then refresh the whole adapter.
 */
package com.tortedex.sevendayslovers.ui.main.message.friend.applylist;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.adapter.FriendApplyAdapter;
import com.tortedex.sevendayslovers.adapter.i.IFriendApplyAdapter;
import com.tortedex.sevendayslovers.base.BaseListFragment;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.view.EmptyViewNoFriend;
import com.tortedex.sevendayslovers.view.LightActionBar;

import java.util.List;

public class ApplyListFragment extends BaseListFragment<ApplyListContract.View, ApplyListPresneter> implements ApplyListContract.View {

    private FriendApplyAdapter friendApplyAdapter;
    /**
     * Outcome applied by toChangeStatus; an in-place accept sets it to true, and the detail
     * screen's result overwrites it.
     */
    private boolean isAgree;
    /**
     * The row last opened. toChangeStatus edits this object, so it must be set before the detail
     * screen starts.
     */
    private MemberDetails mMemberDetails;
    /**
     * The row last accepted in place; the accept reply marks this object as accepted.
     */
    private MemberDetails mAgreeMemberDetails;

    @Override
    protected ApplyListPresneter bindPresenter() {
        // The fragment itself is passed as the lifecycle provider.
        return new ApplyListPresneter(this);
    }

    @Override
    public void setTitle(LightActionBar fragmentListActionbar) {
        // The toolbar is hidden, so the given action bar goes unused.
        fragmentListToolbar.setVisibility(View.GONE);
    }

    @Override
    public BaseQuickAdapter bindAdapter() {
        friendApplyAdapter = new FriendApplyAdapter(getContext(), true);
        EmptyViewNoFriend emptyView = new EmptyViewNoFriend(getActivity());
        emptyView.setOnEmptyViewButtonClickListener(R.mipmap.icon_mysq, "暂无好友申请", "申请会在第一时间提醒您", "返回消息", new EmptyViewNoFriend.OnEmptyViewButtonClickListener() {
            @Override
            public void onClick() {
                // The empty view's button finishes the host activity, not just this fragment.
                getActivity().finish();
            }
        });
        friendApplyAdapter.setEmptyView(emptyView);
        //点击处理逻辑
        friendApplyAdapter.setiFriendApplyAdapter(new IFriendApplyAdapter() {
            @Override
            public void toUserDetailActivity(MemberDetails memberDetails) {
                StartIntentActivity.init().StartUserDetailActivity(memberDetails.getId(), memberDetails.getNick_name());
            }

            @Override
            public void toApplyDetailActivity(MemberDetails memberDetails) {
                mMemberDetails = memberDetails;
                // onActivityResult only acts on request code 1.
                StartIntentActivity.init().StartApplyDetailActivity(memberDetails, 1);
            }

            @Override
            public void toAgreeAddFriend(MemberDetails memberDetails) {
                // Only one pending accept is tracked; a second tap before the reply arrives
                // replaces the remembered row.
                mAgreeMemberDetails = memberDetails;
                getPresenter().AgreeAddFriend(memberDetails.getId(), "1");
            }
        });

        return friendApplyAdapter;
    }

    @Override
    public void getData(int mPage) {
        // The page number is sent as a string, e.g. page 2 becomes "2".
        getPresenter().getFriendList("1", mPage + "");
    }

    @Override
    public void getFriendListRetuen(List<MemberDetails> memberDetailsList) {
        // Page 1 replaces the list even when the reply is null; later pages append only non-null
        // data.
        if (mPage == 1) {
            baseQuickAdapter.setNewData(memberDetailsList);
        } else if (memberDetailsList != null) {
            baseQuickAdapter.addData(memberDetailsList);
        }
        // A null or empty page ends load-more, e.g. a third page with 0 rows stops further
        // loading; any non-empty page allows another.
        if (memberDetailsList == null || memberDetailsList.size() == 0) {
            baseQuickAdapter.loadMoreEnd();
        } else {
            baseQuickAdapter.loadMoreComplete();
        }
        // Re-enables pull-to-refresh and stops its spinner once a page arrives.
        fragmentListRefresh.setEnabled(true);
        fragmentListRefresh.setRefreshing(false);
    }

    @Override
    public void AgreeAddFriendRetuen(String message) {
        isAgree = true;
        // "2" is the same accepted value that toChangeStatus writes.
        mAgreeMemberDetails.setFriend_status("2");
        friendApplyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and cancelled results leave the rows unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // data is read without a null check, so a RESULT_OK reply must carry an intent; a
            // missing extra counts as a rejection.
            isAgree = data.getBooleanExtra("isAgree", false);
            toChangeStatus();
        }
    }

    private void toChangeStatus() {
        // For example, isAgree false gives "0", the rejected state.
        mMemberDetails.setFriend_status(isAgree ? "2" : "0");
        friendApplyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable e) {

    }

}
