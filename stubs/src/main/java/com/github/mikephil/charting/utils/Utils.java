/*
 * Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this app.
 * Text drawing helper: draws an x-axis label centred on x with its top at y (anchor and angle ignored).
 */
package com.github.mikephil.charting.utils;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Utils {

    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint, MPPointF anchor, float angleDegrees) {
        Paint.Align old = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.CENTER);
        c.drawText(text, x, y - paint.ascent(), paint);
        paint.setTextAlign(old);
    }
}
