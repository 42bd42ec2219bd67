// Stand-in for Android-PickerView 4 (com.bigkoo.pickerview, not served): year/month/day/hour/minute/second wheels in a dialog.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    public static class TimeOptions {
        public boolean[] type = {true, true, true, false, false, false};
        public Calendar date;
        public Calendar startDate;
        public Calendar endDate;
        public String[] labels = {"", "", "", "", "", ""};
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final TimeOptions timeOptions;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar shown;

    public TimePickerView(Context context, Options options, TimeOptions timeOptions, OnTimeSelectListener listener) {
        super(context, options);
        this.listener = listener;
        this.timeOptions = timeOptions;
        shown = (Calendar) (timeOptions.date != null ? timeOptions.date : Calendar.getInstance()).clone();
        clamp(shown);
        for (int i = 0; i < 6; i++) {
            if (timeOptions.type[i]) {
                final int index = i;
                wheels[i] = addWheel();
                final String label = timeOptions.labels[i] == null ? "" : timeOptions.labels[i];
                final boolean month = FIELDS[i] == Calendar.MONTH;
                wheels[i].setFormatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int value) {
                        return (month ? value + 1 : value) + label;
                    }
                });
                wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        set(index, newVal);
                        refresh();
                    }
                });
            }
        }
        refresh();
    }

    private void set(int index, int value) {
        if (FIELDS[index] == Calendar.YEAR || FIELDS[index] == Calendar.MONTH) {
            // Keep the day inside the new month.
            int day = shown.get(Calendar.DAY_OF_MONTH);
            shown.set(Calendar.DAY_OF_MONTH, 1);
            shown.set(FIELDS[index], value);
            shown.set(Calendar.DAY_OF_MONTH, Math.min(day, shown.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            shown.set(FIELDS[index], value);
        }
        clamp(shown);
    }

    private void clamp(Calendar calendar) {
        calendar.set(Calendar.MILLISECOND, 0);
        if (timeOptions.startDate != null && calendar.before(timeOptions.startDate)) {
            calendar.setTimeInMillis(timeOptions.startDate.getTimeInMillis());
        }
        if (timeOptions.endDate != null && calendar.after(timeOptions.endDate)) {
            calendar.setTimeInMillis(timeOptions.endDate.getTimeInMillis());
        }
        calendar.set(Calendar.MILLISECOND, 0);
    }

    private void refresh() {
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = wheels[i];
            if (wheel == null) {
                continue;
            }
            int min;
            int max;
            if (FIELDS[i] == Calendar.YEAR) {
                min = timeOptions.startDate != null ? timeOptions.startDate.get(Calendar.YEAR) : 1900;
                max = timeOptions.endDate != null ? timeOptions.endDate.get(Calendar.YEAR) : 2100;
            } else {
                // Only the year wheel is bounded by startDate and endDate; the other wheels span
                // the field's full range and clamp pulls an out-of-range choice back. With a range
                // starting March 2020 and 2020 shown, picking January sets month 0, clamp moves
                // shown to startDate, and the month wheel jumps back to March, while the library
                // narrows those wheels at the range ends.
                min = shown.getActualMinimum(FIELDS[i]);
                max = shown.getActualMaximum(FIELDS[i]);
            }
            if (min > max) {
                max = min;
            }
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
            wheel.setValue(shown.get(FIELDS[i]));
        }
    }

    @Override
    protected void onSubmit(View submitView) {
        if (listener != null) {
            Calendar chosen = (Calendar) shown.clone();
            clamp(chosen);
            listener.onTimeSelect(chosen.getTime(), submitView);
        }
    }
}
