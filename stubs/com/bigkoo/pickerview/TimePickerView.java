/*
 * Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview: bottom-sheet option and date pickers), written for this
 * project: only the members the app calls.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Date/time picker: one wheel per field switched on by {@link Builder#setType(boolean[])} (year, month, day, hours,
 * minutes, seconds), limited to the range given by {@link Builder#setRangDate(Calendar, Calendar)}. Confirm calls
 * {@link OnTimeSelectListener} with the chosen date.
 */
public class TimePickerView extends PickerDialog {

    /** Answer of the picker: the chosen date and the clicked confirm button. */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final String[] labels;
    private final Calendar start;
    private final Calendar end;
    private final Calendar current;

    private final NumberPicker[] wheel = new NumberPicker[6];
    /** Value of row 0 of each wheel (the wheels show a contiguous range of values). */
    private final int[] base = new int[6];

    private TimePickerView(Builder b) {
        super(b.context, b.cancelColor, b.subCalSize);
        this.listener = b.listener;
        this.type = b.type;
        this.labels = b.labels;
        Calendar s = b.startDate, e = b.endDate;
        if (s == null) {
            s = Calendar.getInstance();
            s.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        if (e == null) {
            e = Calendar.getInstance();
            e.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        if (s.after(e)) {
            Calendar t = s;
            s = e;
            e = t;
        }
        start = (Calendar) s.clone();
        end = (Calendar) e.clone();
        current = b.date == null ? Calendar.getInstance() : (Calendar) b.date.clone();
        clamp(current);
    }

    private void clamp(Calendar c) {
        if (c.before(start)) {
            c.setTimeInMillis(start.getTimeInMillis());
        } else if (c.after(end)) {
            c.setTimeInMillis(end.getTimeInMillis());
        }
    }

    @Override
    void buildWheels() {
        for (int i = 0; i < 6; i++) {
            if (!type[i]) {
                wheel[i] = null;
                continue;
            }
            final int index = i;
            wheel[i] = addWheel();
            wheel[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    int field = FIELDS[index];
                    int value = base[index] + newVal;
                    if (field == Calendar.YEAR || field == Calendar.MONTH) {
                        // keep the day valid in the new month (31 March -> 30 April)
                        int day = current.get(Calendar.DAY_OF_MONTH);
                        current.set(Calendar.DAY_OF_MONTH, 1);
                        current.set(field, value);
                        current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    } else {
                        current.set(field, value);
                    }
                    clamp(current);
                    refresh();
                }
            });
        }
        refresh();
    }

    /** Sets each wheel's range (limited by the start and end dates) and selection from {@link #current}. */
    private void refresh() {
        int year = current.get(Calendar.YEAR);
        int month = current.get(Calendar.MONTH);
        int day = current.get(Calendar.DAY_OF_MONTH);
        boolean startYear = year == start.get(Calendar.YEAR);
        boolean endYear = year == end.get(Calendar.YEAR);
        boolean startMonth = startYear && month == start.get(Calendar.MONTH);
        boolean endMonth = endYear && month == end.get(Calendar.MONTH);

        int[] min = new int[6];
        int[] max = new int[6];
        min[0] = start.get(Calendar.YEAR);
        max[0] = end.get(Calendar.YEAR);
        min[1] = startYear ? start.get(Calendar.MONTH) : 0;
        max[1] = endYear ? end.get(Calendar.MONTH) : 11;
        min[2] = startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1;
        max[2] = endMonth ? end.get(Calendar.DAY_OF_MONTH) : current.getActualMaximum(Calendar.DAY_OF_MONTH);
        min[3] = 0;
        max[3] = 23;
        min[4] = 0;
        max[4] = 59;
        min[5] = 0;
        max[5] = 59;
        int[] values = {year, month, day, current.get(Calendar.HOUR_OF_DAY), current.get(Calendar.MINUTE),
                current.get(Calendar.SECOND)};

        for (int i = 0; i < 6; i++) {
            if (wheel[i] == null) {
                continue;
            }
            base[i] = min[i];
            String label = labels[i] == null ? "" : labels[i];
            String[] items = new String[max[i] - min[i] + 1];
            for (int k = 0; k < items.length; k++) {
                int shown = min[i] + k + (i == 1 ? 1 : 0); // months are shown 1..12
                items[k] = (i == 0 ? String.valueOf(shown) : String.format("%02d", shown)) + label;
            }
            setItems(wheel[i], items, values[i] - min[i]);
        }
    }

    @Override
    void onSubmit(View submitButton) {
        Calendar chosen = (Calendar) current.clone();
        // fields without a wheel are not part of the answer
        for (int i = 3; i < 6; i++) {
            if (!type[i]) {
                chosen.set(FIELDS[i], 0);
            }
        }
        chosen.set(Calendar.MILLISECOND, 0);
        if (listener != null) {
            listener.onTimeSelect(chosen.getTime(), submitButton);
        }
    }

    /** Collects the listener, the fields, the range and the look of the picker. */
    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private int cancelColor = DEFAULT_CANCEL_COLOR;
        private int subCalSize = 17;
        private boolean[] type = {true, true, true, true, true, true};
        private final String[] labels = new String[6];
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Text colour of the cancel button. */
        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        /** Text size (sp) of the cancel and confirm buttons. */
        public Builder setSubCalSize(int subCalSize) {
            this.subCalSize = subCalSize;
            return this;
        }

        /** Text size of the wheel items. The platform NumberPicker used here keeps its own size, so this is not applied. */
        public Builder setContentSize(int contentSize) {
            return this;
        }

        /** Spacing of the wheel items. The platform NumberPicker used here keeps its own spacing, so this is not applied. */
        public Builder setLineSpacingMultiplier(float lineSpacingMultiplier) {
            return this;
        }

        /** Which wheels to show: year, month, day, hours, minutes, seconds. */
        public Builder setType(boolean[] type) {
            boolean[] t = new boolean[6];
            for (int i = 0; i < 6 && type != null && i < type.length; i++) {
                t[i] = type[i];
            }
            this.type = t;
            return this;
        }

        /** Date selected when the picker opens (clamped to the range). */
        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /** Earliest and latest selectable dates. */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** Texts appended to the year, month, day, hours, minutes and seconds items; null for none. */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels[0] = year;
            labels[1] = month;
            labels[2] = day;
            labels[3] = hours;
            labels[4] = mins;
            labels[5] = seconds;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
