/*
 * Draws the value as a filled line whose length is value/max of the width left after the label.
 * The label rides just past the end of the fill, and a grey track follows it.
 */
package com.galleno.mmvp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal bar filled up to value/max, with the value and unit written at the end of the fill.
 */
public class NumberProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int max = 100;
    private String unit = "";
    private long value;

    public NumberProgressBar(Context context) {
        super(context);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void configure(int max, String unit) {
        this.max = max;
        this.unit = unit;
        invalidate();
    }

    public void setData(long value) {
        this.value = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = value + unit;
        float cy = getHeight() / 2f;
        paint.setTextSize(getHeight() * 0.6f);
        float textWidth = paint.measureText(text), gap = getHeight() / 4f;
        // The fill space excludes the label and a gap on each side of it, so the label still fits
        // when the bar is full.
        float room = getWidth() - textWidth - 2 * gap;
        // value is clamped to 0..max before scaling; for example, value 150 with max 100 draws a
        // full bar while the label still reads 150.
        float end = room * Math.min(Math.max(value, 0), max) / max;
        paint.setStrokeWidth(getHeight() / 4f);
        paint.setColor(0xFF1E88E5);
        canvas.drawLine(0, cy, end, cy, paint);
        paint.setColor(Color.LTGRAY);
        // The grey track starts after the label and its two gaps, so the label never overlaps
        // either line.
        canvas.drawLine(end + textWidth + 2 * gap, cy, getWidth(), cy, paint);
        paint.setColor(0xFF1E88E5);
        // Subtracting half of descent plus ascent moves the baseline so the text is vertically
        // centred on the line.
        canvas.drawText(text, end + gap, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
