/*
 * Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this app.
 * Read side of a bar data set.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public interface IBarDataSet {

    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    int getColor(int index);

    List<Integer> getColors();

    String getLabel();
}
