/*
 * Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this app.
 * Turns chart values into label text; by default the value rounded to an integer.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(Math.round(value));
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
