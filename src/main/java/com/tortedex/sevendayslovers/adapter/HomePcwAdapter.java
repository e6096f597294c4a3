/*
 * Draws one cell per day of a check-in plan. The day list comes from the NewCpDetail passed to the
 * constructor, and each day is compared with that plan's duration and current day. The status icon
 * comes from the day's status code. The extra labels and the right-hand mark depend on whether the
 * day is today, earlier or later.
 */
package com.tortedex.sevendayslovers.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.bean.CpStatusList;
import com.tortedex.sevendayslovers.bean.NewCpDetail;

public class HomePcwAdapter extends BaseQuickAdapter<CpStatusList, BaseViewHolder> {

    /**
     * These view fields are reassigned on every bind and only used inside convert, so they refer
     * to the holder being bound.
     */
    LinearLayout item_pcw_root;
    ImageView itemPcwStatusRight, itemPcwStatus, itemPcwStatusDwc;
    TextView itemPcwDays, itemPcwStatusWydk, itemPcwStatusTwdk, itemPcwStatusYwc;
    private NewCpDetail newCpDetail;

    public HomePcwAdapter(NewCpDetail newCpDetail) {
        super(R.layout.item_pcw, newCpDetail.getCp_status_list());
        this.newCpDetail = newCpDetail;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CpStatusList item) {
        item_pcw_root = helper.getView(R.id.item_pcw_root);
        itemPcwStatusRight = helper.getView(R.id.item_pcw_status_right);
        itemPcwStatus = helper.getView(R.id.item_pcw_status);
        itemPcwDays = helper.getView(R.id.item_pcw_days);
        itemPcwStatusDwc = helper.getView(R.id.item_pcw_status_dwc);
        itemPcwStatusWydk = helper.getView(R.id.item_pcw_status_wydk);
        itemPcwStatusTwdk = helper.getView(R.id.item_pcw_status_twdk);
        itemPcwStatusYwc = helper.getView(R.id.item_pcw_status_ywc);

        itemPcwDays.setText("第" + item.getPcw_days() + "天");
        // Days past the plan's duration get icon 04 whatever their status. Otherwise status "0"
        // gives 01, "1" and "2" both give 03, "3" gives 02 and anything else gives 04. For
        // example, day 8 in a 7-day plan shows 04.
        itemPcwStatus.setImageResource(
                Integer.parseInt(item.getPcw_days()) > Integer.parseInt(newCpDetail.getDuration()) ? R.mipmap.icon_daka_04_52 :
                        ("0".equals(item.getPcw_status()) ? R.mipmap.icon_daka_01_52 : "1".equals(item.getPcw_status()) ? R.mipmap.icon_daka_03_52 : "2".equals(item.getPcw_status()) ? R.mipmap.icon_daka_03_52 : "3".equals(item.getPcw_status()) ? R.mipmap.icon_daka_02_52 : R.mipmap.icon_daka_04_52)
        );


        // Today is matched by string equality, while earlier days use parsed integers: with
        // now_few_days "3", day "2" takes the earlier branch and day "4" the later one.
        if (newCpDetail.getNow_few_days().equals(item.getPcw_days())) {//是否是今天
            // For today, status "0" or "1" shows one label, "2" shows two labels, and "3" shows
            // the completed label together with the right mark.
            itemPcwStatusDwc.setVisibility("0".equals(item.getPcw_status()) || "1".equals(item.getPcw_status()) ? View.VISIBLE : View.GONE);
            itemPcwStatusWydk.setVisibility("2".equals(item.getPcw_status()) ? View.VISIBLE : View.GONE);
            itemPcwStatusTwdk.setVisibility("2".equals(item.getPcw_status()) ? View.VISIBLE : View.GONE);
            itemPcwStatusYwc.setVisibility("3".equals(item.getPcw_status()) ? View.VISIBLE : View.GONE);
            itemPcwStatusRight.setVisibility("3".equals(item.getPcw_status()) ? View.VISIBLE : View.GONE);
            itemPcwStatusRight.setImageResource("3".equals(item.getPcw_status()) ? R.mipmap.icon_daka_11_16 : R.mipmap.icon_daka_00_16);
        } else if (Integer.parseInt(newCpDetail.getNow_few_days()) > Integer.parseInt(item.getPcw_days())) {//是否是之前的
            itemPcwStatusRight.setVisibility(View.VISIBLE);
            itemPcwStatusRight.setImageResource("3".equals(item.getPcw_status()) ? R.mipmap.icon_daka_11_16 : R.mipmap.icon_daka_00_16);

            itemPcwStatusDwc.setVisibility(View.GONE);
            itemPcwStatusWydk.setVisibility(View.GONE);
            itemPcwStatusTwdk.setVisibility(View.GONE);
            itemPcwStatusYwc.setVisibility(View.GONE);
        } else {//之后的
            // Every branch sets all five status views, so a recycled cell never keeps labels from
            // another day.
            itemPcwStatusRight.setVisibility(View.GONE);

            itemPcwStatusDwc.setVisibility(View.GONE);
            itemPcwStatusWydk.setVisibility(View.GONE);
            itemPcwStatusTwdk.setVisibility(View.GONE);
            itemPcwStatusYwc.setVisibility(View.GONE);
        }

    }
}
