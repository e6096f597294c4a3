/*
 * One page of the gift picker: a four-column grid showing the gifts handed over in its arguments.
 * It listens for the broadcast that the parent dialog sends on a page change. On receipt, it marks
 * every gift on this page as not default and reloads the grid. The receiver is registered in
 * onViewInit and removed in onDestroyView.
 */
package com.tortedex.sevendayslovers.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.adapter.GiftGiftAdapter;
import com.tortedex.sevendayslovers.base.BaseFragment;
import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.GiftListBean;

import java.util.List;



public class DialogGiftFragment extends BaseFragment {
    private MyBroadcastReceiver myBroadcastReceiver;
    private List<GiftListBean> giftListBeanList;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // The list is read as the arguments are set, so it is ready before the view exists; args
        // must be non-null and hold the giftGiftList key.
        giftListBeanList = (List<GiftListBean>) args.getSerializable("giftGiftList");
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_dialoggift;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @BindView(R.id.fragment_dialoggift_recycler)
    RecyclerView fragmentDialoggiftRecycler;
    private GiftGiftAdapter giftGiftAdapter;

    @Override
    protected void onViewInit() {
        // Four columns, so a full page of eight gifts fills two rows.
        fragmentDialoggiftRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        giftGiftAdapter = new GiftGiftAdapter(getContext());
        fragmentDialoggiftRecycler.setAdapter(giftGiftAdapter);
        giftGiftAdapter.setNewData(giftListBeanList);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.parorisim.youyouliangyuan.view.DialogGiftFragment");
        myBroadcastReceiver = new MyBroadcastReceiver();
        getActivity().registerReceiver(myBroadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        // The null check and reset keep the receiver from being unregistered twice, which Android
        // rejects with an exception.
        if (myBroadcastReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(myBroadcastReceiver);
            myBroadcastReceiver = null;
        }
        super.onDestroyView();
    }

    class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Every page fragment that is alive gets the broadcast, so all of them clear their
            // marks, not just the page left behind.
            for (int i = 0; i < giftListBeanList.size(); i++) {
                giftListBeanList.get(i).setIs_default("0");
            }
            giftGiftAdapter.setNewData(giftListBeanList);
        }
    }
}
