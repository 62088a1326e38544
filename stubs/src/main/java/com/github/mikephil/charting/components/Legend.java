/*
 * Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this app.
 * Legend settings: the setters store their values; the legend is never drawn.
 */
package com.github.mikephil.charting.components;

/**
 * Stores legend settings that nothing here reads, whereas MPAndroidChart draws the legend from
 * them.
 */
public class Legend extends ComponentBase {

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private boolean drawInside;
    private LegendForm form = LegendForm.SQUARE;
    private float formSize = 8f;
    private float textSize = 10f;
    private float xEntrySpace = 6f;

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        verticalAlignment = value;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        horizontalAlignment = value;
    }

    public void setOrientation(LegendOrientation value) {
        orientation = value;
    }

    public void setDrawInside(boolean value) {
        drawInside = value;
    }

    public void setForm(LegendForm value) {
        form = value;
    }

    public void setFormSize(float value) {
        formSize = value;
    }

    /**
     * Stored raw; MPAndroidChart clamps it to 6–24 dp and converts it to pixels.
     */
    public void setTextSize(float value) {
        textSize = value;
    }

    public void setXEntrySpace(float value) {
        xEntrySpace = value;
    }
}
