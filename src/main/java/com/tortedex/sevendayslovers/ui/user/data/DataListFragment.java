/*
 * Sets up DataListFragment's RecyclerView in onViewInit with a LinearLayoutManager and a
 * MyselfDataAdapter; the bound recycler view and the adapter are its only state.
 */
package com.tortedex.sevendayslovers.ui.user.data;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.adapter.MyselfDataAdapter;
import com.tortedex.sevendayslovers.base.BaseFragment;

/**
 * A user's profile data as a vertical list of topic rows (MyselfDataAdapter). Its presenter makes
 * no requests, so the list starts empty.
 */
public class DataListFragment extends BaseFragment<DataContract.View, DataPresneter> implements DataContract.View {

    @BindView(R.id.user_data_recycle)
    RecyclerView userDataRecycle;

    private MyselfDataAdapter myselfDataAdapter;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_user_data;
    }

    @Override
    protected DataPresneter bindPresenter() {
        return new DataPresneter(this);
    }

    @Override
    protected void onViewInit() {
        // LinearLayoutManager defaults to vertical orientation, giving one row per item.
        userDataRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is built with getActivity() as its context, and getActivity() is null
        // whenever the fragment is not attached.
        myselfDataAdapter = new MyselfDataAdapter(getActivity());
        userDataRecycle.setAdapter(myselfDataAdapter);
    }

    @Override
    public void onError(Throwable e) {

    }
}
