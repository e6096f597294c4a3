/*
 * Shows pages of MemberDetails in a pull-to-refresh list with load-more, and lets a row open that
 * member's detail screen or be removed. The base list activity calls getData, and the presenter's
 * success callback returns the page through getMineBlackList. A removal goes to the server first;
 * the row is deleted only when RemoveBlackListRetuen gets back the same by_user_id.
 */
package com.tortedex.sevendayslovers.ui.user.setting.black;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.adapter.BlackAdapter;
import com.tortedex.sevendayslovers.adapter.i.IAdapterOnItemClickListent;
import com.tortedex.sevendayslovers.base.BaseListActivity;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.view.EmptyView;
import com.tortedex.sevendayslovers.view.LightActionBar;

import java.util.List;

public class BlackListActivity extends BaseListActivity<BlackListContract.View, BlackListPresneter> implements BlackListContract.View {

    /**
     * Set in bindAdapter; RemoveBlackListRetuen searches and deletes rows through this typed
     * reference.
     */
    private BlackAdapter blackAdapter;

    @Override
    protected BlackListPresneter bindPresenter() {
        return new BlackListPresneter(this);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void setTitle(LightActionBar fragmentListActionbar) {
        fragmentListActionbar.reset()
                .setTitle("黑名单")
                .setLeftIcon(R.mipmap.left)
                .addLeftIconAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }


    @Override
    public BaseQuickAdapter bindAdapter() {

        blackAdapter = new BlackAdapter(this);

        EmptyView emptyView = new EmptyView(this);
        emptyView.setContentResource(R.mipmap.icon_hmd, "暂无内容");
        blackAdapter.setEmptyView(emptyView);

        // Two different ids are used: the detail screen opens with getId, while removal and the
        // later lookup both use getBy_user_id.
        blackAdapter.setiAdapterOnItemClickListent(new IAdapterOnItemClickListent<MemberDetails>() {
            @Override
            public void toUserDetails(MemberDetails item) {
                StartIntentActivity.init().StartUserDetailActivity(item.getId(), item.getNick_name());
            }

            @Override
            public void OnItemClickListent(MemberDetails item) {
                getPresenter().RemoveBlackList(item.getBy_user_id());
            }
        });


        return blackAdapter;
    }

    @Override
    public void getData(int mPage) {
        // The page goes to the presenter as a decimal string, so 2 becomes "2".
        getPresenter().getMineBlackList(mPage+"");
    }

    @Override
    public void getMineBlackList(List<MemberDetails> memberDetailsList) {

        // Page 1 is a fresh load or refresh, so its result replaces the rows even when null or
        // empty, which clears the list; later pages append only when non-null.
        if (mPage == 1) {
            baseQuickAdapter.setNewData(memberDetailsList);

        } else if (memberDetailsList != null) {
            baseQuickAdapter.addData(memberDetailsList);
        }

        // A null or empty page ends load-more; for example, page 3 returning 0 items stops paging.
        if (memberDetailsList == null || memberDetailsList.size() == 0) {
            baseQuickAdapter.loadMoreEnd();
        } else {
            baseQuickAdapter.loadMoreComplete();
        }

        fragmentListRefresh.setEnabled(true);
        fragmentListRefresh.setRefreshing(false);

    }

    @Override
    public void RemoveBlackListRetuen(String by_user_id) {
        // The row is removed locally only after the server confirms; the presenter passes back the
        // by_user_id of the request that succeeded.
        for (MemberDetails item : blackAdapter.getData()) {
            // Stops at the first match, so only one row is removed even if two share the id; no
            // match leaves the list unchanged.
            if (by_user_id.equals(item.getBy_user_id())) {
                blackAdapter.delete(item);
                break;
            }
        }
    }
}
