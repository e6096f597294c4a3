/*
 * Renders topic rows with a title, a talk count and a check icon, and marks a row as chosen when
 * its id matches any topic in a separate list held by the adapter. A tap hands the row's Topic to
 * the registered listener, and calling setmTopicList rebinds every row so the icons follow the new
 * list.
 */
package com.tortedex.sevendayslovers.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.bean.Topic;

import java.util.List;

public class ChooseTopicAdapter extends BaseQuickAdapter<Topic, BaseViewHolder> {

    /**
     * Chosen topics, compared by id. These are not the rows shown, which come from the base
     * adapter's own data. It must be non-null before any row binds, since convert calls size() on
     * it.
     */
    private List<Topic> mTopicList;

    public void setmTopicList(List<Topic> mTopicList) {
        this.mTopicList = mTopicList;
        notifyDataSetChanged();
    }

    public ChooseTopicAdapter(List<Topic> mTopicList) {
        super(R.layout.item_choosetopic);
        this.mTopicList = mTopicList;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Topic item) {

        helper.getView(R.id.item_choosetopic_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iChooseTopicAdapter != null)
                    iChooseTopicAdapter.OnClickListener(item);
            }
        });
        helper.setText(R.id.item_choosetopic_labal, item.getTitle());
        helper.setText(R.id.item_choosetopic_num, item.getTalk_num());

        ((ImageView) helper.getView(R.id.item_choosetopic_image)).setImageResource(R.mipmap.btn_xc_nonegx_20x20);
        // The icon was just reset to the plain one, so a recycled row never keeps a pressed icon.
        // The first id match swaps in the pressed icon and stops the scan.
        for (int i = 0; i < mTopicList.size(); i++) {
            if (mTopicList.get(i).getId().equals(item.getId())) {
                ((ImageView) helper.getView(R.id.item_choosetopic_image)).setImageResource(R.mipmap.btn_xc_nonegx_20x20_press);
                break;
            }
        }

    }

    /**
     * Null until setiChooseTopicAdapter runs; taps are ignored while it is null.
     */
    private IChooseTopicAdapter iChooseTopicAdapter;

    public void setiChooseTopicAdapter(IChooseTopicAdapter iChooseTopicAdapter) {
        this.iChooseTopicAdapter = iChooseTopicAdapter;
    }

    public interface IChooseTopicAdapter {
        void OnClickListener(Topic topic);
    }

}
