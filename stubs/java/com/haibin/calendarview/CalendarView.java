// Stand-in for CalendarView (com.haibin.calendarview): a month grid (built in code) with a row of weekday names;
// days of the scheme map are marked, a tapped day is selected and reported, and the shown month can be moved.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.HashMap;
import java.util.Map;

public class CalendarView extends FrameLayout {
    private static final int ROWS = 6;
    private final TextView[] cells = new TextView[ROWS * 7];
    private final Calendar[] cellDays = new Calendar[ROWS * 7];
    private int shownYear;
    private int shownMonth;
    private Calendar selected;
    private Map<String, Calendar> schemes = new HashMap<>();
    private boolean onlyCurrentMonth;
    private boolean monthViewScrollable = true;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;
    private OnRotationListener rotationListener;

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    /** Told the calendar's height and width whenever its size changes. */
    public interface OnRotationListener {
        void onCalendarSizeChanged(int height, int width);
    }

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar today = java.util.Calendar.getInstance();
        shownYear = today.get(java.util.Calendar.YEAR);
        shownMonth = today.get(java.util.Calendar.MONTH) + 1;
        LinearLayout grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        int cellHeight = (int) (40 * getResources().getDisplayMetrics().density);
        String[] weekdays = new DateFormatSymbols().getShortWeekdays();
        LinearLayout header = new LinearLayout(context);
        for (int i = 1; i <= 7; i++) {
            header.addView(newCell(weekdays[i]), new LinearLayout.LayoutParams(0, cellHeight, 1));
        }
        grid.addView(header);
        for (int r = 0; r < ROWS; r++) {
            LinearLayout row = new LinearLayout(context);
            for (int c = 0; c < 7; c++) {
                final int index = r * 7 + c;
                TextView cell = newCell("");
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDayClick(index);
                    }
                });
                cells[index] = cell;
                row.addView(cell, new LinearLayout.LayoutParams(0, cellHeight, 1));
            }
            grid.addView(row);
        }
        render();
    }

    private TextView newCell(String text) {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setText(text);
        return cell;
    }

    private void onDayClick(int index) {
        Calendar day = cellDays[index];
        if (day == null) {
            return;
        }
        boolean otherMonth = day.getYear() != shownYear || day.getMonth() != shownMonth;
        if (otherMonth && !monthViewScrollable) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(day);
            }
            return;
        }
        select(day, true);
    }

    private void select(Calendar day, boolean isClick) {
        selected = day;
        showMonth(day.getYear(), day.getMonth());
        if (selectListener != null) {
            selectListener.onCalendarSelect(day, isClick);
        }
    }

    private void showMonth(int year, int month) {
        boolean changed = year != shownYear || month != shownMonth;
        shownYear = year;
        shownMonth = month;
        render();
        if (changed && monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    private void render() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY));
        int accent = Color.rgb(0x2E, 0x7D, 0xF6);
        for (int i = 0; i < cells.length; i++) {
            Calendar day = new Calendar();
            day.setYear(c.get(java.util.Calendar.YEAR));
            day.setMonth(c.get(java.util.Calendar.MONTH) + 1);
            day.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
            boolean inMonth = day.getYear() == shownYear && day.getMonth() == shownMonth;
            TextView cell = cells[i];
            if (!inMonth && onlyCurrentMonth) {
                cellDays[i] = null;
                cell.setText("");
                cell.setBackground(null);
                continue;
            }
            cellDays[i] = day;
            cell.setText(String.valueOf(day.getDay()));
            boolean isSelected = day.equals(selected);
            boolean hasScheme = schemes.containsKey(day.toString());
            cell.setTextColor(isSelected ? Color.WHITE : inMonth ? (hasScheme ? accent : Color.DKGRAY) : Color.LTGRAY);
            if (isSelected || hasScheme) {
                GradientDrawable mark = new GradientDrawable();
                mark.setShape(GradientDrawable.OVAL);
                if (isSelected) {
                    mark.setColor(accent);
                } else {
                    mark.setStroke(2, accent);
                }
                cell.setBackground(mark);
            } else {
                cell.setBackground(null);
            }
        }
    }

    public void scrollToCalendar(int year, int month, int day) {
        scrollToCalendar(year, month, day, false);
    }

    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        Calendar target = new Calendar();
        target.setYear(year);
        target.setMonth(month);
        target.setDay(day);
        // The smoothScroll argument is ignored, so the month always changes at once; in the
        // library, true animates the scroll to the target month.
        select(target, false);
    }

    public void scrollToSelectCalendar() {
        if (selected != null) {
            showMonth(selected.getYear(), selected.getMonth());
        }
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void setSchemeDate(Map<String, Calendar> mSchemeDates) {
        schemes = mSchemeDates == null ? new HashMap<String, Calendar>() : mSchemeDates;
        render();
    }

    /** Shows only the days of the shown month; the cells of other months stay empty. */
    public void setOnlyCurrentMode() {
        onlyCurrentMonth = true;
        render();
    }

    public void setMonthViewScrollable(boolean monthViewScrollable) {
        this.monthViewScrollable = monthViewScrollable;
    }

    public void update() {
        render();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnRotationListener(OnRotationListener listener) {
        rotationListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (rotationListener != null) {
            rotationListener.onCalendarSizeChanged(h, w);
        }
    }
}
