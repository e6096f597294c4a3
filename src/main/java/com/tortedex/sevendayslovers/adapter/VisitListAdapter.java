/*
 * Shows visitor avatars with an unread marker for each row. A tap on an avatar first passes the
 * row's VisitList to the registered listener. It then marks the matching row as read by setting
 * is_read to "1" and redraws the list, so the marker disappears.
 */
package com.tortedex.sevendayslovers.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.bean.VisitList;
import com.tortedex.sevendayslovers.util.CommonUtil;

public class VisitListAdapter extends BaseQuickAdapter<VisitList, BaseViewHolder> {
    private IVisitListAdapter iVisitListAdapter;
    private Context context;

    public VisitListAdapter(Context context) {
        super(R.layout.item_visit);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final VisitList item) {
        Glide.with(context)
                .load(CommonUtil.getAvatarPath(item.getAvatar_url()))
                .into((ImageView) helper.getView(R.id.item_visit_avatar_url));

        helper.getView(R.id.item_visit_avatar_url).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iVisitListAdapter != null) {
                    iVisitListAdapter.OnClickListener(item);
                }

                // Rows are matched by id, not by reference, and the loop stops at the first match.
                // Only one row with a duplicate id is marked.
                for (int i = 0; i < mData.size(); i++) {
                    if (item.getId().equals(mData.get(i).getId())) {
                        mData.get(i).setIs_read("1");
                        // Redraws every row, not only the tapped one, so the marker is recomputed
                        // in convert.
                        notifyDataSetChanged();
                        break;
                    }
                }
            }
        });

        // The marker shows only for the exact string "0". Any other value, including "1" or null,
        // hides it.
        helper.setVisible(R.id.item_visit_is_read, "0".equals(item.getIs_read()));
    }

    public interface IVisitListAdapter {
        void OnClickListener(VisitList visitList);
    }

    public void setiVisitListAdapter(IVisitListAdapter iVisitListAdapter) {
        this.iVisitListAdapter = iVisitListAdapter;
    }
}
