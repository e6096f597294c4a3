/*
 * Binds title and content pairs to rows and reports row taps to an optional listener. The flag
 * fixed at construction toggles a right-hand icon and the text used for missing content.
 */
package com.tortedex.sevendayslovers.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.adapter.i.IAdapterOnItemClickListent;
import com.tortedex.sevendayslovers.bean.Information;

public class InformationAdapter extends BaseQuickAdapter<Information, BaseViewHolder> {

    private boolean showRightIcon;

    public InformationAdapter(boolean showRightIcon) {
        super(R.layout.item_information);
        this.showRightIcon = showRightIcon;
    }

    private IAdapterOnItemClickListent<Information> iAdapterOnItemClickListent;

    public void setiAdapterOnItemClickListent(IAdapterOnItemClickListent iAdapterOnItemClickListent) {
        this.iAdapterOnItemClickListent = iAdapterOnItemClickListent;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Information item) {
        helper.setText(R.id.information_title, item.getTitle());
        // A null content shows an empty string when the icon is shown, and the "未选择" (not
        // selected) placeholder when it is not. Empty but non-null content is shown as is.
        helper.setText(R.id.information_content, item.getContent() != null ? item.getContent() : showRightIcon ? "" : "未选择");
        helper.setVisible(R.id.information_icon, showRightIcon);
        helper.setOnClickListener(R.id.information_root, new View.OnClickListener() {
            public void onClick(View v) {
                if (iAdapterOnItemClickListent != null) {
                    iAdapterOnItemClickListent.OnItemClickListent(item);
                }
            }
        });
    }
}
