/*
 * Draws a bubble level from two angles set through setAngles. yawZ moves the bubble horizontally
 * and pitchY moves it vertically, each scaled against the space the bubble can travel.
 */
package com.galleno.mmvp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round bubble level: the bubble leaves the centre by the two tilt angles, 90° reaching the rim.
 */
public class LevelView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float yawZ;
    private float pitchY;

    public LevelView(Context context) {
        super(context);
    }

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAngles(float yawZ, float pitchY) {
        this.yawZ = yawZ;
        this.pitchY = pitchY;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float r = Math.min(cx, cy) * 0.9f, bubble = r / 6, room = r - bubble;
        // room keeps the whole bubble inside the dial. For example, r = 300 gives bubble 50 and
        // room 250, so a yawZ of 45° moves the bubble 125 px to the right.
        float dx = room * yawZ / 90, dy = room * pitchY / 90;
        float len = (float) Math.hypot(dx, dy);
        // Clamps the length of the offset rather than each axis, so a diagonal tilt stops on the
        // circular edge instead of at a square corner.
        if (len > room) {
            dx = dx * room / len;
            dy = dy * room / len;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFDCEDC8);
        canvas.drawCircle(cx, cy, r, paint);
        // Green only while the bubble's centre is within half a bubble radius of the middle,
        // otherwise orange.
        paint.setColor(len < bubble / 2 ? 0xFF43A047 : 0xFFFB8C00);
        canvas.drawCircle(cx + dx, cy + dy, bubble, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r / 60);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(cx, cy, r, paint);
        canvas.drawCircle(cx, cy, bubble * 1.2f, paint);
        canvas.drawLine(cx - r, cy, cx + r, cy, paint);
        canvas.drawLine(cx, cy - r, cx, cy + r, paint);
    }
}
