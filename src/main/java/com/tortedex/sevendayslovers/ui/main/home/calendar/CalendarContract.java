/*
 * Defines the calendar screen's MVP contract: View lists the callbacks CalendarPresenter invokes
 * when a request succeeds or the date picker returns a date, and Presenter lists the requests and
 * the picker the screen can start.
 */
package com.tortedex.sevendayslovers.ui.main.home.calendar;

import android.content.Context;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.CalendaResult;
import com.tortedex.sevendayslovers.bean.PcwDetailDaysResult;

import java.util.Date;

public class CalendarContract {

    /**
     * Each method here receives the payload of one finished request from CalendarPresenter;
     * setDatePicker receives the date chosen in the picker dialog.
     */
    interface View extends IView {

        void PcwCalendarReturn(CalendaResult calendaResult);

        void PcwDetailDaysReturn(PcwDetailDaysResult pcwDetailDaysResult);

        void ZanRetuen(String message);

        void RemoveZanRetuen(String message);

        void DeleteDynamicReturn(String message);

        void FeedBackReturn(String message);

        void setDatePicker(Date date);
    }

    interface Presenter extends IPresenter<View> {

        void PcwCalendar(String cp_id, String month);

        void PcwDetailDays(String cp_id, String days);

        void Zan(String zan_id, String type);

        void RemoveZan(String zan_id, String type);

        void DeleteDynamic(String data_type, String d_id);

        void FeedBack(String by_user_id, String d_id, String pcw_id, String type, String msg, String img);

        void getDatePicker(Context mContext, String day);

    }
}
