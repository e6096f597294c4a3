package com.tortedex.sevendayslovers.bean;

import com.tortedex.sevendayslovers.bean.CalendaResultList;

import java.util.List;

/**
 * Data of pcw_calendar: the punch-card days of one month.
 */
public class CalendaResult {

    /**
     * Only the days the server reports; CalendarUtil pads the rest of the grid.
     */
    private List<CalendaResultList> list;

    public List<CalendaResultList> getList() {
        return list;
    }

    public void setList(List<CalendaResultList> list) {
        this.list = list;
    }
}
