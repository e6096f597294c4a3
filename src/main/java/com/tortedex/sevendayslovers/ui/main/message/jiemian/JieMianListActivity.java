/*
 * Lists unveil-mask notifications as a paged screen built on BaseListActivity, using the inherited
 * baseQuickAdapter, fragmentListRefresh and mPage. The overrides supply the title bar, the adapter
 * and the page request. getData sends the page to JieMianListPresneter, and UnveilMaskListReturn
 * receives the rows. A first page replaces the list; if it is empty, an empty view is installed
 * whose button opens the current user's album. Later pages are appended.
 */
package com.tortedex.sevendayslovers.ui.main.message.jiemian;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.adapter.JieMianListAdapter;
import com.tortedex.sevendayslovers.base.BaseListActivity;
import com.tortedex.sevendayslovers.result.UnveilMaskListResult;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.view.EmptyFangke;
import com.tortedex.sevendayslovers.view.LightActionBar;

import java.util.List;

public class JieMianListActivity extends BaseListActivity<JieMianListContract.View, JieMianListPresneter> implements JieMianListContract.View {
    private JieMianListAdapter jieMianListAdapter;

    @Override
    protected JieMianListPresneter bindPresenter() {
        return new JieMianListPresneter(this);
    }

    @Override
    public void setTitle(LightActionBar fragmentListActionbar) {
        fragmentListActionbar.reset()
                .setTitle("揭面通知")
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
        jieMianListAdapter = new JieMianListAdapter(this);
        return jieMianListAdapter;
    }

    @Override
    public void getData(int mPage) {
        // Type "1" is fixed; the page is passed as an int and the presenter turns it into text.
        getPresenter().UnveilMaskList("1",mPage);
    }

    @Override
    public void UnveilMaskListReturn(List<UnveilMaskListResult> unveilMaskListResultList) {
        // mPage is the inherited page counter; when it is 1, this response replaces the whole
        // list.
        if (mPage == 1) {
            //最新数据
            baseQuickAdapter.setNewData(unveilMaskListResultList);
            // The empty view is set only for an empty first page, so an empty later page leaves
            // the existing rows as they are.
            if (unveilMaskListResultList == null || unveilMaskListResultList.size() == 0) {
                //没有数据时显示空界面
                baseQuickAdapter.setEmptyView(new EmptyFangke(JieMianListActivity.this).setContentResource(2).setOnEmptyViewButtonClickListener(new EmptyFangke.OnEmptyViewButtonClickListener(){
                    @Override
                    public void onClick() {
                        //我的相册
                        StartIntentActivity.init().StartAlbumActivity(Preferences.getUserId(),"");
                    }
                }));
            }
        } else {
            //上拉加载更多
            baseQuickAdapter.addData(unveilMaskListResultList);
        }
        // Null or zero rows end paging. Otherwise load-more is marked complete and the adapter is
        // told to redraw.
        if (unveilMaskListResultList == null || unveilMaskListResultList.size() == 0) {
            baseQuickAdapter.loadMoreEnd();
        } else {
            baseQuickAdapter.loadMoreComplete();
            baseQuickAdapter.notifyDataSetChanged();
        }
        // Runs after every response, empty or not: it turns pull-to-refresh back on and stops its
        // spinner.
        fragmentListRefresh.setEnabled(true);
        fragmentListRefresh.setRefreshing(false);
    }

    @Override
    public void onError(Throwable e) {

    }
}
