/*
 * Stand-in for WheelDatePicker of the WheelPicker library (com.aigestudio.wheelpicker), written
 * for this app. A horizontal LinearLayout of three single-choice WheelPicker lists (year, month
 * 1..12, day 1..n) that starts on today; picking a year or month refits the day list to that
 * month's length. The look setters (indicator, colours, text size, spacing, visible count) do nothing.
 */
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Builds the month list before rebuildYears and rebuildDays because both read the current year and
 * month, and the years are set before the days because rebuildYears only refits the day list once
 * it has entries; each year is derived as yearStart plus the wheel position, so with yearStart
 * 1900, position 124 is 2024.
 */
public class WheelDatePicker extends LinearLayout {

    private final WheelPicker yearPicker;
    private final WheelPicker monthPicker;
    private final WheelPicker dayPicker;
    private int yearStart = 1900;
    private int yearEnd;

    public WheelDatePicker(Context context) {
        this(context, null);
    }

    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearPicker = new WheelPicker(context);
        monthPicker = new WheelPicker(context);
        dayPicker = new WheelPicker(context);
        addView(yearPicker, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        addView(monthPicker, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        addView(dayPicker, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));

        Calendar today = Calendar.getInstance();
        yearEnd = today.get(Calendar.YEAR) + 10;
        List<Integer> months = new ArrayList<Integer>();
        for (int i = 1; i <= 12; i++) months.add(i);
        monthPicker.setData(months);
        monthPicker.setSelectedItemPosition(today.get(Calendar.MONTH));
        rebuildYears(today.get(Calendar.YEAR));
        rebuildDays(today.get(Calendar.DAY_OF_MONTH));

        WheelPicker.OnItemSelectedListener refresh = new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                rebuildDays(getCurrentDay());
            }
        };
        yearPicker.setOnItemSelectedListener(refresh);
        monthPicker.setOnItemSelectedListener(refresh);
    }

    public void setYearStart(int start) {
        int year = getCurrentYear();
        yearStart = start;
        rebuildYears(year);
    }

    public void setYearEnd(int end) {
        int year = getCurrentYear();
        yearEnd = end;
        rebuildYears(year);
    }

    public int getCurrentYear() {
        return yearStart + yearPicker.getCurrentItemPosition();
    }

    public int getCurrentMonth() {
        return monthPicker.getCurrentItemPosition() + 1;
    }

    public int getCurrentDay() {
        return dayPicker.getCurrentItemPosition() + 1;
    }

    public void setIndicator(boolean hasIndicator) {
    }

    public void setIndicatorColor(int color) {
    }

    public void setIndicatorSize(int size) {
    }

    public void setItemSpace(int space) {
    }

    public void setItemTextColor(int color) {
    }

    public void setItemTextSize(int size) {
    }

    public void setVisibleItemCount(int count) {
    }

    public void setSelectedItemTextColor(int color) {
    }

    /** Lists yearStart..yearEnd and selects year, clamped into that range. */
    private void rebuildYears(int year) {
        int last = Math.max(yearStart, yearEnd);
        List<Integer> years = new ArrayList<Integer>();
        for (int y = yearStart; y <= last; y++) years.add(y);
        yearPicker.setData(years);
        yearPicker.setSelectedItemPosition(Math.min(Math.max(year, yearStart), last) - yearStart);
        if (dayPicker.getData().size() > 0) rebuildDays(getCurrentDay());
    }

    /** Lists 1..length of the current month and selects day, clamped to that length. */
    private void rebuildDays(int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(getCurrentYear(), getCurrentMonth() - 1, 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<Integer> days = new ArrayList<Integer>();
        for (int d = 1; d <= max; d++) days.add(d);
        dayPicker.setData(days);
        dayPicker.setSelectedItemPosition(Math.min(Math.max(day, 1), max) - 1);
    }
}
