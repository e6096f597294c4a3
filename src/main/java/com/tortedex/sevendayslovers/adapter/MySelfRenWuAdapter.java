/*
 * Renders diamond tasks as rows whose label text, colours and visible views depend on the task's
 * status and income type, and forwards a tap on any row to an optional listener. Status "1" hides
 * the reward diamond and shows the title and message instead. Income type "13" is the exception:
 * it keeps the status label and hides title and message.
 */
package com.tortedex.sevendayslovers.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.bean.DiamondTask;
import com.tortedex.sevendayslovers.util.TextUtil;

public class MySelfRenWuAdapter extends BaseQuickAdapter<DiamondTask, BaseViewHolder> {
    private IMySelfRenWuAdapter iMySelfRenWuAdapter;
    public MySelfRenWuAdapter(Context context) {
        super(R.layout.item_myself_renwu);
        // No field is declared here, so this sets the base class's mContext, which the colour
        // lookup below uses.
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final DiamondTask item) {
        ((TextView)holder.getView(R.id.item_myself_renwu_type)).setText(item.getShowType());
        holder.getView(R.id.item_myself_renwu_type).setVisibility(TextUtil.isNull(item.getShowType())?View.GONE:View.VISIBLE);
        holder.setText(R.id.item_myself_renwu_name, item.getName());
        holder.setText(R.id.item_myself_renwu_desc, item.getDesc());
        holder.setText(R.id.item_myself_renwu_diamond, "+"+item.getDiamond());
        holder.getView(R.id.item_myself_renwu_diamond_img).setVisibility("1".equals(item.getStatus())?View.GONE:View.VISIBLE);
        holder.getView(R.id.item_myself_renwu_diamond).setVisibility("1".equals(item.getStatus())?View.GONE:View.VISIBLE);
        // Status text works as follows. "-1" gives "立即认证" for income types 7 and 10, "立即签到" for
        // 13, and "去完成" otherwise. "0" gives "审核中". "1" gives "已签到" for 13 and "已通过" otherwise.
        // "2" gives "立即认证", and any other status gives an empty label.
        holder.setText(R.id.item_myself_renwu_status, "-1".equals(item.getStatus()) ? ("7".equals(item.getIncome_type())?"立即认证":"10".equals(item.getIncome_type())?"立即认证":"13".equals(item.getIncome_type())?"立即签到":"去完成"):"0".equals(item.getStatus())?"审核中":"1".equals(item.getStatus())?"13".equals(item.getIncome_type())?"已签到":"已通过":"2".equals(item.getStatus())?"立即认证":"");
        // Statuses -1, 2 and any unknown value get a red outline, while 0 and 1 get grey. The text
        // colour below follows the same split.
        holder.getView(R.id.item_myself_renwu_status).setBackgroundResource("-1".equals(item.getStatus())?R.drawable.hollow_ff0844_22:"0".equals(item.getStatus())?R.drawable.hollow_cfcfcf_22:"1".equals(item.getStatus())?R.drawable.hollow_cfcfcf_22:"2".equals(item.getStatus())?R.drawable.hollow_ff0844_22:R.drawable.hollow_ff0844_22);
        ((TextView)holder.getView(R.id.item_myself_renwu_status)).setTextColor(mContext.getResources().getColor("-1".equals(item.getStatus())?R.color.c_FF0844:"0".equals(item.getStatus())?R.color.c_9FA3A3:"1".equals(item.getStatus())?R.color.c_9FA3A3:"2".equals(item.getStatus())?R.color.c_FF0844:R.color.c_FF0844));
        // Example: status "1" with income type "7" hides the status label and shows the title
        // "已认证" with an empty message. Status "1" with type "13" shows "已签到" and hides both title
        // and message.
        holder.getView(R.id.item_myself_renwu_status).setVisibility("1".equals(item.getStatus()) && !"13".equals(item.getIncome_type()) ?View.GONE:View.VISIBLE);
        holder.setText(R.id.item_myself_renwu_title,"7".equals(item.getIncome_type()) ?"已认证":item.getTitle());
        holder.getView(R.id.item_myself_renwu_title).setVisibility("1".equals(item.getStatus()) && !"13".equals(item.getIncome_type()) ?View.VISIBLE:View.GONE);
        // The layout also requires a non-empty getTitle. It tests the item's own title, not the
        // "已认证" text set for type 7.
        holder.getView(R.id.item_myself_renwu_layout).setVisibility("1".equals(item.getStatus()) && !"13".equals(item.getIncome_type()) && !TextUtil.isNull(item.getTitle()) ?View.VISIBLE:View.GONE);
        holder.setText(R.id.item_myself_renwu_msg,"7".equals(item.getIncome_type()) ?"":item.getMsg());
        holder.getView(R.id.item_myself_renwu_msg).setVisibility(!"1".equals(item.getStatus()) || "13".equals(item.getIncome_type()) ? View.GONE:View.VISIBLE);
        holder.getView(R.id.item_myself_renwu_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iMySelfRenWuAdapter!=null)iMySelfRenWuAdapter.OnClickListener(item);
            }
        });

    }

    public void setiMySelfRenWuAdapter(IMySelfRenWuAdapter iMySelfRenWuAdapter) {
        this.iMySelfRenWuAdapter = iMySelfRenWuAdapter;
    }

    public interface IMySelfRenWuAdapter {
        void OnClickListener(DiamondTask item);
    }
}
