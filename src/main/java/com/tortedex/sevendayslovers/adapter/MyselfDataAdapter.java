/*
 * Shows a user's topics as title and value rows, and tapping a title opens the topic list for that
 * topic.
 */
package com.tortedex.sevendayslovers.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.bean.Topic;

public class MyselfDataAdapter extends BaseQuickAdapter<Topic, BaseViewHolder> {
    private Context mContext;

    public MyselfDataAdapter(Context context) {
        super(R.layout.item_user_detail_data);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Topic item) {
        // The title is wrapped in # only if it contains none anywhere: "travel" becomes
        // "#travel#", while "#travel" stays as is. getTitle must not be null.
        helper.setText(R.id.user_details_data_title,item.getTitle().contains("#") ?item.getTitle():"#"+item.getTitle()+"#");
        helper.setText(R.id.user_details_data_value,item.getValue());
        helper.setOnClickListener(R.id.user_details_data_title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartIntentActivity.init().StartTopicListActivity(item.getId());
            }
        });



    }
}
