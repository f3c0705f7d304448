// Stand-in for Android-PickerView (com.bigkoo.pickerview): a date picker with wheels for year, month and day (those
// the type flags ask for), kept within the range given.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar now = Calendar.getInstance();
        start = options.startDate != null ? options.startDate : copyWithYear(now, 1900);
        end = options.endDate != null ? options.endDate : copyWithYear(now, 2100);
        // Only the year, month and day flags are read, so the returned Date always has its time
        // fields cleared, while Android-PickerView's TimePickerView also honours the hour, minute
        // and second flags of the type array.
        year = wheel(options.type[0]);
        month = wheel(options.type[1]);
        day = wheel(options.type[2]);
        year.setMinValue(start.get(Calendar.YEAR));
        year.setMaxValue(end.get(Calendar.YEAR));
        // The first selection is always today, moved into the range, while the Android-PickerView
        // builder's setDate can choose the date shown first.
        Calendar initial = now.before(start) ? start : now.after(end) ? end : now;
        year.setValue(initial.get(Calendar.YEAR));
        NumberPicker.OnValueChangeListener relimit = (picker, oldVal, newVal) -> limitMonthAndDay();
        year.setOnValueChangedListener(relimit);
        month.setOnValueChangedListener(relimit);
        limitMonthAndDay();
        month.setValue(initial.get(Calendar.MONTH) + 1);
        limitMonthAndDay();
        day.setValue(initial.get(Calendar.DAY_OF_MONTH));
    }

    private static Calendar copyWithYear(Calendar c, int year) {
        Calendar copy = (Calendar) c.clone();
        copy.set(Calendar.YEAR, year);
        return copy;
    }

    private NumberPicker wheel(boolean shown) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setVisibility(shown ? View.VISIBLE : View.GONE);
        wheelsLayout.addView(picker);
        return picker;
    }

    /** Bounds the month and day wheels by the range and the length of the month. */
    private void limitMonthAndDay() {
        int y = year.getValue();
        int minMonth = y == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
        int maxMonth = y == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
        month.setMinValue(minMonth);
        month.setMaxValue(maxMonth);
        int m = month.getValue();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, 1);
        boolean startMonth = y == start.get(Calendar.YEAR) && m == start.get(Calendar.MONTH) + 1;
        boolean endMonth = y == end.get(Calendar.YEAR) && m == end.get(Calendar.MONTH) + 1;
        day.setMinValue(startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1);
        day.setMaxValue(endMonth ? end.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void onSubmit(View v) {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year.getValue(), month.getValue() - 1, day.getValue());
            mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), v);
        }
    }
}
