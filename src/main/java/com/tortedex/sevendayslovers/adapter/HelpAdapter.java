/*
 * Binds help entries to rows that show only their title; tapping a title opens the help detail
 * screen for that entry through StartIntentActivity.
 */
package com.tortedex.sevendayslovers.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.bean.Help;

public class HelpAdapter extends BaseQuickAdapter<Help, BaseViewHolder> {

    public HelpAdapter() {
        super(R.layout.item_help);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Help item) {
        helper.setText(R.id.help_title, item.getTitle());
        //添加点击事件，这里可以点击进入帮助详情页面
        helper.setOnClickListener(R.id.help_title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入帮助详情页面
                StartIntentActivity.init().StartHelpDetailActivity(item);
            }
        });
    }
}
