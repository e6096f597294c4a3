/*
 * Shows the user's diamond tasks as one pull-to-refresh list. onViewInit wires the refresh
 * gesture, the adapter and its click routing, then asks the presenter for tasks. The presenter
 * answers through DiamondTaskReturn, which joins the daily and auth lists, tags the first row of
 * each section with its title and re-enables refreshing. The default EventBus, registered in
 * onCreate and unregistered in onDestroy, delivers DiamondTask events that either patch one row's
 * status or reload the whole list. Clicks on non-auth tasks post a RengWuJiangLi event instead of
 * opening a screen.
 */
package com.tortedex.sevendayslovers.ui.main.myself.diamondtask;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.adapter.MySelfRenWuAdapter;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.DiamondTask;
import com.tortedex.sevendayslovers.bean.RengWuJiangLi;
import com.tortedex.sevendayslovers.result.DiamondTaskResult;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DiamondTaskActivity extends BaseActivity<DiamondTaskContract.View, DiamondTaskPresneter> implements DiamondTaskContract.View{

    /**
     * Holds the current instance from onViewInit until onDestroy sets it back to null.
     */
    public static DiamondTaskActivity diamondTaskActivity;
    @BindView(R.id.activity_diamondask_recycler)
    RecyclerView activityDiamondaskRecycler;
    @BindView(R.id.activity_diamondask_refresh)
    SwipeRefreshLayout activityDiamondaskRefresh;

    private MySelfRenWuAdapter mySelfRenWuAdapter;

    /**
     * Rebuilt on every DiamondTaskReturn, with all daily tasks first and the auth tasks after
     * them.
     */
    private List<DiamondTask> diamondTaskList; //任务列表

    /**
     * Replaced on every eligible click, so it only holds the last posted request.
     */
    private RengWuJiangLi rengWuJiangLi;
    @Override
    protected int bindLayout() {
        return R.layout.activity_diamondtask;
    }

    @Override
    protected DiamondTaskPresneter bindPresenter() {
        return new DiamondTaskPresneter(this);
    }
    @Override
    protected void onViewInit() {
        diamondTaskActivity = this;
        activityDiamondaskRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Disabling the layout blocks a second swipe while this request runs;
                // DiamondTaskReturn turns it back on.
                activityDiamondaskRefresh.setRefreshing(true);
                activityDiamondaskRefresh.setEnabled(false);
                getPresenter().DiamondTask();
            }
        });
        activityDiamondaskRecycler.setLayoutManager(new LinearLayoutManager(this));

        mySelfRenWuAdapter = new MySelfRenWuAdapter(this);

        mySelfRenWuAdapter.setiMySelfRenWuAdapter(new MySelfRenWuAdapter.IMySelfRenWuAdapter() {
            @Override
            public void OnClickListener(DiamondTask diamondTask) {
                // Putting the constant first makes a null income type fall through to the else
                // branch instead of throwing; a null status likewise reaches the toast there.
                if("7".equals(diamondTask.getIncome_type())){  //实名认证

                    if("1".equals(diamondTask.getStatus())){ //已完成 可以查看结果

                        StartIntentActivity.init().StartIDCardResultActivity();
                    }else if("-1".equals(diamondTask.getStatus()) || "2".equals(diamondTask.getStatus())){//未完成 直接填写

                        StartIntentActivity.init().StartIDCardActivity();
                    }
                }else if("10".equals(diamondTask.getIncome_type())){ //学历认证
                    if("1".equals(diamondTask.getStatus())){ //可以查看

                        StartIntentActivity.init().StartEducationResultActivity();
                    }else if("-1".equals(diamondTask.getStatus()) || "2".equals(diamondTask.getStatus())){//可以填写

                        StartIntentActivity.init().StartEducationActivity();
                    }
                }else{
                    // Only status -1 posts a request; any other value, including null, shows the
                    // completed toast.
                    if("-1".equals(diamondTask.getStatus())){//可以点击完成任务
                        // The posted object carries only the income type; this activity's only
                        // subscriber takes DiamondTask, not this type.
                        rengWuJiangLi = new RengWuJiangLi();
                        rengWuJiangLi.setIncome_type(diamondTask.getIncome_type());
                        EventBus.getDefault().post(rengWuJiangLi);
                    }else{ //不可以点击
                        MyToast.getInstance().show("该任务已完成",Toast.LENGTH_LONG);
                    }
                }
            }
        });
        activityDiamondaskRecycler.setAdapter(mySelfRenWuAdapter);

        // Initial load when the screen opens; the refresh spinner is not shown for it.
        getPresenter().DiamondTask();
    }

    @OnClick(R.id.activity_diamondask_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void DiamondTaskReturn(DiamondTaskResult diamondTaskResult) {
        // A new list each time, so the adapter's previous rows are replaced rather than appended
        // to.
        diamondTaskList = new ArrayList<>();
        // Copies in order; both getDaily() and getAuth() must be non-null here.
        for(int i =0;i< diamondTaskResult.getDaily().size();i++){
            diamondTaskList.add(diamondTaskResult.getDaily().get(i));
        }
        for(int i =0;i< diamondTaskResult.getAuth().size();i++){
            diamondTaskList.add(diamondTaskResult.getAuth().get(i));
        }

        // the first item of each section carries the section title
        if(!diamondTaskResult.getDaily().isEmpty()){
            diamondTaskList.get(0).setShowType("每日任务");
        }
        if(!diamondTaskResult.getAuth().isEmpty()){
            // The first auth row sits right after the daily rows: with 3 daily and 2 auth tasks,
            // indexes 0 to 2 are daily and index 3 gets the auth title.
            diamondTaskList.get(diamondTaskResult.getDaily().size()).setShowType("认证");
        }
        mySelfRenWuAdapter.setNewData(diamondTaskList);
        // Pairs with the refresh listener, which disabled the layout before requesting.
        activityDiamondaskRefresh.setRefreshing(false);
        activityDiamondaskRefresh.setEnabled(true);
    }

    @Override
    public void onError(Throwable e) {

    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is undone in onDestroy, so events stop once the screen is gone.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEventEvent(DiamondTask diamondTask){
        if(!TextUtil.isNull(diamondTask.getIncome_type())){
            for (int i =0;i<mySelfRenWuAdapter.getData().size();i++){
                if(mySelfRenWuAdapter.getData().get(i).getIncome_type().equals(diamondTask.getIncome_type())){
                    mySelfRenWuAdapter.getData().get(i).setStatus(diamondTask.getStatus());
                    // Redraws every row, not only the changed one.
                    mySelfRenWuAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }else{
            getPresenter().DiamondTask();
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference so it no longer points at a destroyed activity.
        diamondTaskActivity = null;
        EventBus.getDefault().unregister(this);
    }
}
