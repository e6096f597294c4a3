/*
 * Shows a paged list of dynamic reminders. BaseListActivity calls getData with a page number, and
 * the presenter requests that page and answers through getDynamicRemindListReturn. That callback
 * replaces or appends adapter data, then either ends or completes load-more. Tapping an item
 * stores it in dynamicRemind and opens either a clock detail screen or a dynamic detail screen.
 * When a result comes back with request code and result code both 1, the stored item is removed
 * from the list.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic.notice;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.adapter.NoticeAdapter;
import com.tortedex.sevendayslovers.adapter.i.IAdapterOnItemClickListent;
import com.tortedex.sevendayslovers.base.BaseListActivity;
import com.tortedex.sevendayslovers.bean.DynamicRemind;
import com.tortedex.sevendayslovers.view.EmptyViewNoFriend;
import com.tortedex.sevendayslovers.view.LightActionBar;

import java.util.List;

public class NoticeListActivity extends BaseListActivity<NoticeContract.View,NoticePresneter> implements NoticeContract.View{

    private NoticeAdapter noticeAdapter;
    /**
     * Item last tapped; onActivityResult removes this object from the adapter, so it must be set
     * before any detail screen returns.
     */
    private DynamicRemind dynamicRemind;

    @Override
    protected NoticePresneter bindPresenter() {
        return new NoticePresneter(this);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void setTitle(LightActionBar fragmentListActionbar) {
        fragmentListActionbar.reset().setTitle("动态提醒").setLeftIcon(R.mipmap.left).addLeftIconAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public BaseQuickAdapter bindAdapter() {
        noticeAdapter = new NoticeAdapter(this);
        EmptyViewNoFriend emptyView = new EmptyViewNoFriend(this);
        // Icon and texts shown in place of the list while the adapter holds no data.
        emptyView.setOnEmptyViewButtonClickListener(R.mipmap.icon_mydttx,"暂无内容","增加与他人互动会有更多机会~","",null);
        noticeAdapter.setEmptyView(emptyView);

        noticeAdapter.setiAdapterOnItemClickListent(new IAdapterOnItemClickListent<DynamicRemind>() {
            @Override
            public void toUserDetails(DynamicRemind dynamicRemind) {
                StartIntentActivity.init().StartUserDetailActivity(dynamicRemind.getUser_id(),dynamicRemind.getNick_name());
            }

            @Override
            public void OnItemClickListent(DynamicRemind dynamicRemind) {
                NoticeListActivity.this.dynamicRemind = dynamicRemind;
                // An empty or "0" d_id sends the tap to the clock branch, which opens only when
                // a_id is non-empty; with neither id set the tap opens nothing.
                if("".equals(dynamicRemind.getD_id())||"0".equals(dynamicRemind.getD_id())){
                    if(!"".equals(dynamicRemind.getA_id())){
                        //跳转到闹钟页面
                        StartIntentActivity.init().StartClockDetailActivity(dynamicRemind.getA_id(),2);
                    }
                }else {
                    //跳转到动态页面
                   StartIntentActivity.init().StartDynamicDetailActivity(dynamicRemind.getD_id(),1);
                }
            }
        });
        return noticeAdapter;
    }

    @Override
    public void getData(int mPage) {
        // The page goes out as a string, so page 2 becomes "2".
        getPresenter().getDynamicRemindList(mPage+"");
    }

    @Override
    public void getDynamicRemindListReturn(List<DynamicRemind> dynamicRemindList) {
        // The first page replaces the list even when it is null; later pages are appended only
        // when non-null.
        if(mPage==1){
            noticeAdapter.setNewData(dynamicRemindList);
        }else if(dynamicRemindList!=null){
            noticeAdapter.addData(dynamicRemindList);
        }

        // A null or empty page means there is no more data, so load-more is ended; otherwise the
        // adapter is ready to ask for the next page.
        if(dynamicRemindList==null||dynamicRemindList.size()==0){
            noticeAdapter.loadMoreEnd();
        }else {
            noticeAdapter.loadMoreComplete();
        }

        // Re-enables pull-to-refresh and stops its spinner once any page has arrived.
        fragmentListRefresh.setEnabled(true);
        fragmentListRefresh.setRefreshing(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code 1 and result code 1 pair removes the remembered item; other
        // results are ignored.
        if(requestCode==1&&resultCode==1){
            noticeAdapter.remove(dynamicRemind);
        }
    }
}
