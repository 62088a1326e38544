/*
 * Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this app.
 * A plain x,y pair (no pooling).
 */
package com.github.mikephil.charting.utils;

public class MPPointF {

    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointF getInstance(float x, float y) {
        return new MPPointF(x, y);
    }
}
