/*
 * Draws a compass dial for a heading in degrees set through setDegree. The outer circle and the
 * red index mark at the top stay fixed. The ticks and the N/E/S/W letters are drawn on a canvas
 * rotated by the negative heading, so the N letter keeps pointing north as the device turns.
 */
package com.galleno.mmvp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Compass dial: the N/E/S/W ring turns against the heading, the marker on top shows the heading.
 */
public class CompassView extends View {
    private static final String[] LABELS = {"N", "E", "S", "W"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float degree;

    public CompassView(Context context) {
        super(context);
    }

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDegree(float degree) {
        this.degree = degree;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // The radius is 90% of the shorter half-side, so the index mark, which reaches 1.1 r, ends
        // at 0.99 of it and still fits.
        float r = Math.min(cx, cy) * 0.9f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r / 40);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setColor(Color.RED);
        canvas.drawLine(cx, cy - r * 1.1f, cx, cy - r * 0.8f, paint);
        canvas.save();
        // For example, a heading of 90° turns the ring 90° counter-clockwise, which brings E under
        // the top mark.
        canvas.rotate(-degree, cx, cy);
        paint.setColor(Color.DKGRAY);
        // Twelve ticks, one every 30°; the twelve turns of 30° add up to 360, which returns the
        // canvas to its -degree rotation for the labels.
        for (int i = 0; i < 360; i += 30) {
            canvas.drawLine(cx, cy - r, cx, cy - r * 0.92f, paint);
            canvas.rotate(30, cx, cy);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(r / 6);
        // Each label is drawn at the top, then the canvas turns 90°, so N, E, S and W land
        // clockwise at 0°, 90°, 180° and 270°.
        for (String label : LABELS) {
            paint.setColor(label.equals("N") ? Color.RED : Color.BLACK);
            canvas.drawText(label, cx, cy - r * 0.7f, paint);
            canvas.rotate(90, cx, cy);
        }
        canvas.restore();
        paint.setColor(Color.BLACK);
        paint.setTextSize(r / 4);
        // Drawn after restore, so the number stays upright; the r/12 drop roughly centres the text
        // vertically.
        canvas.drawText(Math.round(degree) + "°", cx, cy + r / 12, paint);
    }
}
