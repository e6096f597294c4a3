/*
 * Lists topics to choose from. Each row shows the title with # removed and the talk_num_people
 * value. Tapping a row passes the whole Topic to an optional IHistoryTopicListAdapter and does
 * nothing when none is set.
 */
package com.tortedex.sevendayslovers.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.bean.Topic;

import java.util.List;

// 选择话题适配器
public class TopicChooseListAdapter  extends BaseQuickAdapter<Topic, BaseViewHolder>{
    private IHistoryTopicListAdapter iHistoryTopicListAdapter;
    public TopicChooseListAdapter( List<Topic> mTopicList ) {
        super(R.layout.item_topic_choose,mTopicList);
    }

    @Override
    protected void convert(BaseViewHolder holder, final Topic item) {
        // Every # is stripped for display only, so "#travel#" shows as "travel". getTitle must be
        // non-null.
        holder.setText(R.id.item_topic_choose_title,item.getTitle().contains("#")? item.getTitle().replace("#",""): item.getTitle());
        holder.setText(R.id.item_topic_choose_talk_num,item.getTalk_num_people());
        holder.setOnClickListener(R.id.item_topic_choose_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iHistoryTopicListAdapter!=null){
                    // The whole Topic is passed, not the cleaned title, so the receiver still sees
                    // the original # characters.
                    iHistoryTopicListAdapter.OnClickListener(item);
                }
            }
        });
    }

    public void setiHistoryTopicListAdapter(IHistoryTopicListAdapter iHistoryTopicListAdapter) {
        this.iHistoryTopicListAdapter = iHistoryTopicListAdapter;
    }

    public interface IHistoryTopicListAdapter{
        // 点击事件
        void OnClickListener(Topic item);
    }
}
