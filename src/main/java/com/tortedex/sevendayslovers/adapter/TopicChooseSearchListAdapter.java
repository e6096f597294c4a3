/*
 * Shows topic search results in the same item_topic_choose layout as the plain topic chooser, but
 * with the talk-count view hidden. Tapping a row passes the Topic to an optional listener of this
 * class's own nested interface. No data is given at construction, so results are supplied
 * afterwards.
 */
package com.tortedex.sevendayslovers.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.bean.Topic;

/**
 * 选择话题-搜索结果 适配器
 */
public class TopicChooseSearchListAdapter extends BaseQuickAdapter<Topic, BaseViewHolder>{

    private IHistoryTopicListAdapter iHistoryTopicListAdapter;

    public TopicChooseSearchListAdapter() {
        super(R.layout.item_topic_choose);
    }

    @Override
    protected void convert(BaseViewHolder holder, final Topic item) {
        holder.setText(R.id.item_topic_choose_title,item.getTitle().contains("#")? item.getTitle().replace("#",""): item.getTitle());
        // The view is hidden before its text is set. The text is still written, but nothing in
        // this adapter makes the view visible again.
        holder.getView(R.id.item_topic_choose_talk_num).setVisibility(View.GONE);
        holder.setText(R.id.item_topic_choose_talk_num,item.getTalk_num_people());
        holder.setOnClickListener(R.id.item_topic_choose_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iHistoryTopicListAdapter!=null){
                    iHistoryTopicListAdapter.OnClickListener(item);
                }
            }
        });
    }

    public void setiHistoryTopicListAdapter(IHistoryTopicListAdapter iHistoryTopicListAdapter) {
        this.iHistoryTopicListAdapter = iHistoryTopicListAdapter;
    }

    /**
     * This is a separate type from the interface of the same name in TopicChooseListAdapter. A
     * listener fits both adapters only if it implements both interfaces.
     */
    public interface IHistoryTopicListAdapter{
        // 点击事件
        void OnClickListener(Topic item);
    }
}
