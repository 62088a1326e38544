/*
 * Overrides x-axis label drawing in MPAndroidChart. Each label is cut into chunks of
 * CHARS_PER_LINE characters, and the base renderer draws each chunk one line lower than the one
 * before.
 */
package cn.com.norronix.gsqmcb.tool;

import android.graphics.Canvas;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws each x-axis label wrapped to 4 characters a line, e.g. "人户分离，联系不上" as "人户分离" / "，联系不" / "上".
 */
public class CustomXAxisRenderer extends XAxisRenderer {

    private static final int CHARS_PER_LINE = 4;

    public CustomXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
    }

    @Override
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        if (formattedLabel == null) {
            return;
        }
        // Line spacing is the paint's text size plus 4 px; at a text size of 30 the chunks land at
        // y, y+34 and y+68.
        float lineHeight = mAxisLabelPaint.getTextSize() + 4f;
        int line = 0;
        // Steps by CHARS_PER_LINE with the end clamped to the length, so a 9-character label gives
        // substrings 0-4, 4-8 and 8-9. An empty label draws nothing.
        for (int start = 0; start < formattedLabel.length(); start += CHARS_PER_LINE) {
            String part = formattedLabel.substring(start, Math.min(start + CHARS_PER_LINE, formattedLabel.length()));
            super.drawLabel(c, part, x, y + line * lineHeight, anchor, angleDegrees);
            line++;
        }
    }
}
