/*
 * Shows DynamicListFragment's items in a RecyclerView laid out as a grid, backed by a
 * MyselfDynamicAdapter that onViewInit creates with the hosting activity as context.
 */
package com.tortedex.sevendayslovers.ui.user.dynamic;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.adapter.MyselfDynamicAdapter;
import com.tortedex.sevendayslovers.base.BaseFragment;

/**
 * A user's dynamics as a grid (MyselfDynamicAdapter). Its presenter makes no requests, so the grid
 * starts empty.
 */
public class DynamicListFragment extends BaseFragment<DynamicListContract.View, DynamicListPresneter> implements DynamicListContract.View {

    /**
     * The id is user_dynamic_recycler while the field is named userDynamicRecycle; the binding
     * matches by id.
     */
    @BindView(R.id.user_dynamic_recycler)
    RecyclerView userDynamicRecycle;

    private MyselfDynamicAdapter myselfDynamicAdapter;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_user_dynamic;
    }

    @Override
    protected DynamicListPresneter bindPresenter() {
        return new DynamicListPresneter(this);
    }

    @Override
    protected void onViewInit() {
        // Three thumbnails per row.
        userDynamicRecycle.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The adapter is built with getActivity(), which returns null when the fragment is not
        // attached.
        myselfDynamicAdapter = new MyselfDynamicAdapter(getActivity());
        userDynamicRecycle.setAdapter(myselfDynamicAdapter);
    }

    @Override
    public void onError(Throwable e) {

    }
}
