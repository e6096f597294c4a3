/*
 * Lists address strings to pick from when choosing a topic, using the list passed to the
 * constructor as data. The tapped string is handed to an optional listener. The shown title has
 * every # removed, while the listener receives the untouched string.
 */
package com.tortedex.sevendayslovers.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.sevendayslovers.R;

import java.util.List;

// 选择话题地址适配器
public class TopicChooseAddressListAdapter extends BaseQuickAdapter<String, BaseViewHolder>{
    private ITopicChooseAddressListAdapter iTopicChooseAddressListAdapter;
    public TopicChooseAddressListAdapter( List<String> mAddressList) {
        super(R.layout.item_topic_choose_address,mAddressList);
    }

    @Override
    protected void convert(BaseViewHolder holder, final String item) {
        // replace removes every # character, so "#A#B" shows as "AB". When no # is present, the
        // string is shown as is.
        holder.setText(R.id.item_topic_choose_address_title,item.contains("#")?item.replace("#",""):item);
        holder.setOnClickListener(R.id.item_topic_choose_address_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iTopicChooseAddressListAdapter!=null){
                    iTopicChooseAddressListAdapter.OnClickListener(item);
                }
            }
        });
    }

    public void setiTopicChooseAddressListAdapter(ITopicChooseAddressListAdapter iTopicChooseAddressListAdapter) {
        this.iTopicChooseAddressListAdapter = iTopicChooseAddressListAdapter;
    }

    public interface ITopicChooseAddressListAdapter{
        // 点击事件
        void OnClickListener(String item);
    }
}
