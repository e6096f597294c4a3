/*
 * Shows a list of Banner images and reports a tap on an image to an optional listener, together
 * with the tapped Banner. setNewData is overridden so that a null list becomes an empty list
 * before the refresh.
 */
package com.tortedex.sevendayslovers.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.bean.Banner;
import com.tortedex.sevendayslovers.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class DynamicRecyclerAdapter extends BaseQuickAdapter<Banner, BaseViewHolder> {

	private Context mContext;

	@Override
	public void setNewData(List<Banner> data) {
		// Replacing null with an empty list keeps mData non-null for later reads. A non-null list
		// is stored by reference, so changes the caller makes to it show after the next refresh.
		this.mData = data == null ? new ArrayList<Banner>() : data;
		DynamicRecyclerAdapter.this.notifyDataSetChanged();
	}

	public DynamicRecyclerAdapter(Context mContext) {
		super(R.layout.item_dynamic_recycler);
		this.mContext = mContext;
	}

	@Override
	protected void convert(BaseViewHolder helper, final Banner item) {
		// The displayed path comes from CommonUtil.getAvatarPath applied to the banner field, not the raw
		// field value.
		Glide.with(mContext).load(CommonUtil.getAvatarPath(item.getB_banner()))
				.into((ImageView) helper.getView(R.id.dynamic_recycler_image));
		helper.setOnClickListener(R.id.dynamic_recycler_image, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no listener set, taps on the image do nothing.
				if (iDynamicRecyclerAdapter != null) {
					iDynamicRecyclerAdapter.OnClickListener(item);
				}
			}
		});
	}

	private IDynamicRecyclerAdapter iDynamicRecyclerAdapter;

	public void setiDynamicRecyclerAdapter(IDynamicRecyclerAdapter iDynamicRecyclerAdapter) {
		this.iDynamicRecyclerAdapter = iDynamicRecyclerAdapter;
	}

	public interface IDynamicRecyclerAdapter {
		public void OnClickListener(Banner item);
	}
}
