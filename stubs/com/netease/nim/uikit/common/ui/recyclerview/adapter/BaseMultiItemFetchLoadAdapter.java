/*
 * Stand-in for the NetEase IM UIKit (NIM UIKit) (list adapter of a conversation screen, holding its items), written for this project: only the members the
 * app calls.
 */
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMultiItemFetchLoadAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final List<T> mData = new ArrayList<>();

    /** Replaces the items and redraws the list. */
    public void setNewData(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
