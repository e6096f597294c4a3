/*
 * Turns the calendar screen's actions into network requests and a date picker dialog, handing each
 * result back to the bound view. Each request method builds a fresh anonymous request object whose
 * requestOnSuccess forwards the payload to the matching View callback, keeps it in a field and
 * starts it with the lifecycle provider from BasePresenter. getDatePicker parses the given day,
 * limits the picker to a window from one year back to one year ahead, and reports the picked date
 * through setDatePicker. Beyond the request fields, nothing is shared between calls.
 */
package com.tortedex.sevendayslovers.ui.main.home.calendar;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.TimePickerView;
import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.CalendaResult;
import com.tortedex.sevendayslovers.bean.PcwDetailDaysResult;
import com.tortedex.sevendayslovers.http.impl.DeleteDynamicRequestImpl;
import com.tortedex.sevendayslovers.http.impl.FeedBackRequestImpl;
import com.tortedex.sevendayslovers.http.impl.PcwCalendarRequestImpl;
import com.tortedex.sevendayslovers.http.impl.PcwDetailDaysRequestImpl;
import com.tortedex.sevendayslovers.http.impl.RemoveZanRequestImpl;
import com.tortedex.sevendayslovers.http.impl.ZanRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CalendarPresenter extends BasePresenter<CalendarContract.View> implements CalendarContract.Presenter {

    /**
     * Each request field holds only the latest request of its kind; every call of the matching
     * method replaces it with a new object.
     */
    private PcwCalendarRequestImpl pcwCalendarRequest;
    private PcwDetailDaysRequestImpl pcwDetailDaysRequest;
    private ZanRequestImpl zanRequest;
    private RemoveZanRequestImpl removeZanRequest;
    private DeleteDynamicRequestImpl deleteDynamicRequest;
    private FeedBackRequestImpl feedBackRequest;


    /**
     * The provider goes to BasePresenter and is handed to every request started here through
     * getProvider().
     */
    public CalendarPresenter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void PcwCalendar(String cp_id, String month) {
        pcwCalendarRequest = new PcwCalendarRequestImpl() {
            @Override
            public void requestOnSuccess(CalendaResult calendaResult) {
                getView().PcwCalendarReturn(calendaResult);
            }
        };
        pcwCalendarRequest.PcwCalendar(getProvider(), cp_id, month);
    }

    @Override
    public void PcwDetailDays(String cp_id, String days) {
        pcwDetailDaysRequest = new PcwDetailDaysRequestImpl() {
            @Override
            public void requestOnSuccess(PcwDetailDaysResult pcwDetailDaysResult) {
                getView().PcwDetailDaysReturn(pcwDetailDaysResult);
            }
        };
        pcwDetailDaysRequest.PcwDetailDays(getProvider(), cp_id, days);
    }

    @Override
    public void Zan(String zan_id, String type) {
        zanRequest = new ZanRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                getView().ZanRetuen(data);
            }
        };
        zanRequest.Zan(getProvider(), zan_id, type);
    }

    @Override
    public void RemoveZan(String zan_id, String type) {
        removeZanRequest = new RemoveZanRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                getView().RemoveZanRetuen(data);
            }
        };
        removeZanRequest.RemoveZan(getProvider(), zan_id, type);
    }

    @Override
    public void DeleteDynamic(String data_type, String d_id) {
        deleteDynamicRequest = new DeleteDynamicRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                getView().DeleteDynamicReturn(data);
            }
        };
        deleteDynamicRequest.DeleteDynamic(getProvider(), data_type, d_id);
    }

    @Override
    public void FeedBack(String by_user_id, String d_id, String pcw_id, String type, String msg, String img) {
        feedBackRequest = new FeedBackRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                // Returns before touching the view when the view holder or the object it holds is
                // null, so a feedback result that arrives after the screen is gone is dropped.
                if (getBaseView() == null || getBaseView().get() == null) return;
                getView().FeedBackReturn(data);
            }

            @Override
            public void requestOnError(String message) {
                // The error message is wrapped in a Throwable so the view can handle it through
                // its onError(Throwable) callback.
                getView().onError(new Throwable(message));
            }
        };
        feedBackRequest.FeedBack(getProvider(), by_user_id, d_id, pcw_id, type, msg, img);
    }

    @Override
    public void getDatePicker(Context mContext, String day) {
        // Starts at the current moment; if day does not parse as yyyy-MM-dd, the ParseException is
        // swallowed and the picker opens on now instead.
        Calendar selectedDate = Calendar.getInstance();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            selectedDate.setTime(sdf.parse(day));
        } catch (ParseException e) {
        }
        // Both range ends keep the current month, day and time and change only the year; for a
        // current year Y, startDate lands in Y+1 and endDate in Y-1, so the window runs from this
        // date one year back to this date one year ahead.
        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR) + 1);

        Calendar endDate = Calendar.getInstance();
        endDate.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR) - 1);

        TimePickerView.OnTimeSelectListener listener = new TimePickerView.OnTimeSelectListener() {
            public void onTimeSelect(Date date, View v) {
                getView().setDatePicker(date);
            }
        };
        // setRangDate receives endDate as the lower bound and startDate as the upper bound; the
        // six-flag array shows the year, month and day columns and hides the hour, minute and
        // second columns.
        new TimePickerView.Builder(mContext, listener)
                .setCancelColor(mContext.getResources().getColor(android.R.color.holo_red_light))
                .setSubCalSize(14)
                .setContentSize(14)
                .setLineSpacingMultiplier(4.5f)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDate(selectedDate)
                .setRangDate(endDate, startDate)
                .setLabel("", "", "", "", "", "").build()
                .show();
    }
}
