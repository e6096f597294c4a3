/*
 * Binds calendar days into cells and keeps one selected date in time. Tapping a cell makes its
 * date the selected one, redraws all cells so the red dot moves, and then passes the new date to
 * the listener. Each cell shows the day number, a check-in icon keyed on pcw_status and a flag
 * icon keyed on flag, and each icon is hidden when its code is "0".
 */
package com.tortedex.sevendayslovers.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.bean.CalendaResultList;

public class CalendarTimeRecyclerAdapter extends BaseQuickAdapter<CalendaResultList, BaseViewHolder> {

    /**
     * Compared to each item's date by string equality, so both must use the same dash-separated
     * format.
     */
    private String time;
    private Context context;

    public CalendarTimeRecyclerAdapter(Context context, String time) {
        super(R.layout.item_calendartime);
        this.context = context;
        this.time = time;
    }

    @Override
    protected void convert(BaseViewHolder holder, final CalendaResultList item) {
        holder.getView(R.id.item_calendartime_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // time is updated before the redraw, so the tapped cell is the one bound as
                // selected.
                time = item.getDate();
                notifyDataSetChanged();
                if (iCalendarTimeRecyclerAdapter != null) iCalendarTimeRecyclerAdapter.OnClickListener(time);
            }
        });

        itemCalendartimeDate = holder.getView(R.id.item_calendartime_date);
        itemCalendartimePcwStatus = holder.getView(R.id.item_calendartime_pcw_status);
        itemCalendartimeFlag = holder.getView(R.id.item_calendartime_flag);
        // The selected day is white on the red dot. Other days are light grey when isOther is true
        // and dark grey otherwise.
        itemCalendartimeDate.setTextColor(context.getResources().getColor(item.getDate().equals(time) ?
                R.color.white : item.isOther() ? R.color.c_CECECE : R.color.c_5C5E5E));
        // A resource id of 0 clears the background of cells that are not selected.
        itemCalendartimeDate.setBackgroundResource(item.getDate().equals(time) ? R.drawable.dot_red : 0);
        // The third dash-separated part is the day. Below 10 every "0" is removed, so "07" becomes
        // "7", while "10" through "31" are kept as is. A part that is not a number throws here.
        itemCalendartimeDate.setText(Integer.parseInt(item.getDate().split("-")[2]) < 10 ?
                item.getDate().split("-")[2].replace("0", "") :
                item.getDate().split("-")[2]);

        // Status "1" and "2" share one icon. Any other value gets the other icon, and "0" hides
        // it.
        itemCalendartimePcwStatus.setImageResource("1".equals(item.getPcw_status()) ? R.mipmap.icon_daka_12_12 :
                "2".equals(item.getPcw_status()) ?
                        R.mipmap.icon_daka_12_12 :
                        R.mipmap.icon_daka_11_12);
        itemCalendartimePcwStatus.setVisibility("0".equals(item.getPcw_status()) ? View.GONE : View.VISIBLE);

        // Flag "1" picks one icon and any other value picks the other; "0" hides it.
        itemCalendartimeFlag.setImageResource("1".equals(item.getFlag()) ? R.mipmap.icon_rili_cpb_18 : R.mipmap.icon_rili_365_18);
        itemCalendartimeFlag.setVisibility("0".equals(item.getFlag()) ? View.GONE : View.VISIBLE);

    }


    /**
     * Overwritten on every bind, so these only point at the last bound cell's views.
     */
    TextView itemCalendartimeDate;
    ImageView itemCalendartimePcwStatus, itemCalendartimeFlag;

    /**
     * Does not redraw, so cells already shown keep the old highlight until they are bound again.
     */
    public void setTime(String time) {
        this.time = time;
    }

    private ICalendarTimeRecyclerAdapter iCalendarTimeRecyclerAdapter;

    public void setiCalendarTimeRecyclerAdapter(ICalendarTimeRecyclerAdapter iCalendarTimeRecyclerAdapter) {
        this.iCalendarTimeRecyclerAdapter = iCalendarTimeRecyclerAdapter;
    }

    public interface ICalendarTimeRecyclerAdapter {
        void OnClickListener(String time);
    }
}
