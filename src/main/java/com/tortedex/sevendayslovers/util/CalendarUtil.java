/*
 * Pads one month's day list to whole Sunday-first weeks: the month comes from the first entry's
 * "year-month-…" date, previous-month days go in front, next-month days go at the end, and each
 * added cell is flagged as an "other" placeholder. The list is changed in place and returned, so
 * it must not be empty.
 */
package com.tortedex.sevendayslovers.util;

import com.tortedex.sevendayslovers.bean.CalendaResultList;

import java.util.Calendar;
import java.util.List;

public class CalendarUtil {
    public static List<CalendaResultList> getCurrentMonth(List<CalendaResultList> dataList) {
        int year = Integer.parseInt((dataList.get(0).getDate().split("-"))[0]);
        int month = Integer.parseInt((dataList.get(0).getDate().split("-"))[1]);

        int maxDate = 0;
        int FirstWeekOfMonth = 0;
        int LastWeekOfMonth = 0;
        int LastmaxDate = 0;
        Calendar calendar = Calendar.getInstance();

        calendar.set(year, month - 1, 1);
        // DAY_OF_WEEK runs from 1 on Sunday to 7 on Saturday, so this counts the cells before the
        // 1st; a month starting on Friday gives 5.
        FirstWeekOfMonth = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        maxDate = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        calendar.set(year, month - 1, maxDate);
        LastWeekOfMonth = calendar.get(Calendar.DAY_OF_WEEK) - 1;

        if (month == 1) {
            calendar.set(year - 1, 12 - 1, 1);
            LastmaxDate = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            month = 12;
            year = year - 1;
        } else {
            calendar.set(year, month - 1 - 1, 1);
            LastmaxDate = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            month = month - 1;
        }

        //-----------首行第一天 开始日期 前面的日期 占位------------------
        for (int i1 = 0; i1 < FirstWeekOfMonth; i1++) {
            // Each cell is inserted at index 0 with a smaller day number, so they end up
            // ascending; 5 cells after a 29-day month read 25 to 29.
            CalendaResultList model = new CalendaResultList();
            model.setDate(String.valueOf(year).trim() + "-" + String.valueOf(month).trim() + "-" + String.valueOf(LastmaxDate - i1));
            model.setFlag("0");
            model.setOther(true);
            model.setPcw_status("0");
            dataList.add(0, model);
        }

            // Year and month now name the previous month, so this steps two months ahead; a
            // previous month of 12 means the shown month is January and the next one is month 2.
            if (month == 12) {
                year = year + 1;
                month = 1 + 1;
            } else if (month == 11) {
                year = year + 1;
                month = 1;
            } else {
                month = month + 2;
            }

        //-----------------尾行最后一天 结束日期 后面的日期 占位------------------
        for (int i = 1; i < 7 - LastWeekOfMonth; i++) {
            CalendaResultList model = new CalendaResultList();
            // A month ending on Sunday (index 0) gets six next-month cells, "01" to "06"; one
            // ending on Saturday gets none.
            model.setDate(String.valueOf(year).trim() + "-" + String.valueOf(month).trim() + "-" + "0" + i);
            model.setFlag("0");
            model.setOther(true);
            model.setPcw_status("0");
            dataList.add(model);
        }

        return dataList;
    }
}
