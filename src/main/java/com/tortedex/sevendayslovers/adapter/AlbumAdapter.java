/*
 * Shows album groups, each a month label above a three-column grid of images that an inner
 * AlbumItemAdapter handles. Every bind builds a fresh inner adapter from buid and the current
 * type, and routes its click and long-click callbacks to this adapter's listener. The listener is
 * looked up when a tap happens, so it may be set after the rows are bound.
 */
package com.tortedex.sevendayslovers.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.bean.AlbumList;
import com.tortedex.sevendayslovers.result.AlbumListResult;

public class AlbumAdapter extends BaseQuickAdapter<AlbumList, BaseViewHolder> {

    /**
     * Both fields are overwritten on each bind, so they only point at the last bound row's grid
     * and adapter.
     */
    private RecyclerView itemAlbumRecycler;
    private AlbumItemAdapter albumItemAdapter;
    private String buid;
    private String type = "2";

    public AlbumAdapter(Context mContext, String buid) {
        super(R.layout.item_album);
        // mContext here is the base class's field; the inner adapters built in convert get it too.
        this.mContext = mContext;
        this.buid = buid;
    }

    /**
     * Kept for every row: the rows are bound again with it, so each inner adapter shows the same
     * variant.
     */
    public void setType(String type) {
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, AlbumList item) {
        holder.setText(R.id.item_album_mouth, item.getMouth());
        itemAlbumRecycler = holder.getView(R.id.item_album_recycler);
        itemAlbumRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        // A new inner adapter is made on every bind and takes the type kept here.
        albumItemAdapter = new AlbumItemAdapter(mContext, buid);
        albumItemAdapter.setType(type);
        itemAlbumRecycler.setAdapter(albumItemAdapter);

        // The forwarding callbacks read iAlbumAdapter at tap time. A null listener means taps are
        // dropped.
        albumItemAdapter.setiAlbumItemAdapter(new AlbumItemAdapter.IAlbumItemAdapter() {
            @Override
            public void OnClickListener(AlbumListResult albumListResult) {
                if (iAlbumAdapter != null) iAlbumAdapter.OnClickListener(albumListResult);
            }

            @Override
            public void OnLongClickListener(AlbumListResult albumListResult) {
                if (iAlbumAdapter != null) iAlbumAdapter.OnLongClickListener(albumListResult);
            }
        });
        albumItemAdapter.setNewData(item.getAlbumListResultList());
    }

    private IAlbumAdapter iAlbumAdapter;

    public void setiAlbumAdapter(IAlbumAdapter iAlbumAdapter) {
        this.iAlbumAdapter = iAlbumAdapter;
    }

    public interface IAlbumAdapter {
        void OnClickListener(AlbumListResult albumListResult);
        void OnLongClickListener(AlbumListResult albumListResult);
    }
}
