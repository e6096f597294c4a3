/*
 * Lists past topics and highlights those that appear in a separate topic list held by the adapter.
 * Each bind first applies the plain grey style. It then scans that list and switches to the
 * white-on-pink style when a topic id equals the row item's t_id. Taps go to the registered
 * listener.
 */
package com.tortedex.sevendayslovers.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.bean.Topic;

import java.util.ArrayList;
import java.util.List;

public class HistoryTopicListAdapter extends BaseQuickAdapter<Topic, BaseViewHolder> {

    private Context mContext;
    /**
     * Kept apart from the adapter's own rows; it only decides which rows are highlighted.
     */
    private List<Topic> mTopicList = new ArrayList<>();

    public HistoryTopicListAdapter(Context mContext, List<Topic> mTopicList) {
        super(R.layout.item_history_topic);
        this.mContext = mContext;
        this.mTopicList = mTopicList;
    }

    /**
     * Replaces the highlight list and redraws every row, since any row's style may change.
     */
    public void setmTopicList(List<Topic> mTopicList) {
        this.mTopicList = mTopicList;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, final Topic item) {

        helper.setText(R.id.item_history_topic_labal, item.getTitle());
        helper.setOnClickListener(R.id.item_history_topic_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iHistoryTopicListAdapter != null) {
                    iHistoryTopicListAdapter.OnClickListener(item);
                }
            }
        });
        ((TextView) helper.getView(R.id.item_history_topic_labal)).setTextColor(mContext.getResources().getColor(R.color.c_333434));
        ((TextView) helper.getView(R.id.item_history_topic_labal)).setBackgroundResource(R.drawable.shape_f5f5f5_25);

        for (int i = 0; i < mTopicList.size(); i++) {
            if (mTopicList.get(i).getId().equals(item.getT_id())) {
                ((TextView) helper.getView(R.id.item_history_topic_labal)).setTextColor(mContext.getResources().getColor(R.color.white));
                ((TextView) helper.getView(R.id.item_history_topic_labal)).setBackgroundResource(R.drawable.shape_ff4f7b_16);
                break;
            }
        }
    }

    public interface IHistoryTopicListAdapter {
        void OnClickListener(Topic topic);
    }

    private IHistoryTopicListAdapter iHistoryTopicListAdapter;

    public void setiHistoryTopicListAdapter(IHistoryTopicListAdapter iHistoryTopicListAdapter) {
        this.iHistoryTopicListAdapter = iHistoryTopicListAdapter;
    }
}
