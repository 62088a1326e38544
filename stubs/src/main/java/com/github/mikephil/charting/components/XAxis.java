/*
 * Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this app.
 * X axis: position is stored only (labels are always drawn below the bars).
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    private XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition pos) {
        position = pos;
    }
}
