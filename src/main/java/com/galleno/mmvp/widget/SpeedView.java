/*
 * Draws a speed gauge from a value set through setData. It shows a grey 270° track with a blue arc
 * over it whose sweep follows the clamped speed, labels every 40 km/h, a red needle at the end of
 * the blue arc, and the unclamped speed as text.
 */
package com.galleno.mmvp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Speed gauge in km/h: a 270° arc from 0 to 200 with a needle and the speed written below it.
 */
public class SpeedView extends View {
    private static final float MAX_SPEED = 200f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float speed;

    public SpeedView(Context context) {
        super(context);
    }

    public SpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(float speed) {
        this.speed = speed;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float r = Math.min(cx, cy) * 0.85f;
        // Speed is clamped to 0..200 before scaling; for example, 50 km/h gives 270 × 50 / 200 =
        // 67.5°.
        float sweep = 270 * Math.min(Math.max(speed, 0), MAX_SPEED) / MAX_SPEED;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r / 10);
        paint.setColor(Color.LTGRAY);
        // Android angles run clockwise from 3 o'clock, so a start of 135° is lower left and the
        // 270° sweep ends lower right, at 405° = 45°.
        canvas.drawArc(oval, 135, 270, false, paint);
        paint.setColor(0xFF1E88E5);
        canvas.drawArc(oval, 135, sweep, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(r / 10);
        paint.setColor(Color.DKGRAY);
        // Labels 0, 40, 80, 120, 160 and 200, each at three quarters of the radius.
        for (int v = 0; v <= MAX_SPEED; v += 40) {
            // Example: v = 80 gives 135 + 270 × 80 / 200 = 243°, up and to the left of centre.
            double a = Math.toRadians(135 + 270 * v / MAX_SPEED);
            canvas.drawText(String.valueOf(v), cx + (float) (r * 0.75 * Math.cos(a)),
                    cy + (float) (r * 0.75 * Math.sin(a)) + r / 30, paint);
        }
        // The needle uses the arc's clamped angle, so above 200 km/h it rests at the end of the
        // scale while the text below still shows the real speed.
        double a = Math.toRadians(135 + sweep);
        paint.setStrokeWidth(r / 30);
        paint.setColor(Color.RED);
        canvas.drawLine(cx, cy, cx + (float) (r * 0.6 * Math.cos(a)), cy + (float) (r * 0.6 * Math.sin(a)), paint);
        canvas.drawCircle(cx, cy, r / 15, paint);
        paint.setColor(Color.BLACK);
        paint.setTextSize(r / 5);
        canvas.drawText(String.format("%.1f", speed), cx, cy + r * 0.55f, paint);
        paint.setTextSize(r / 10);
        canvas.drawText("km/h", cx, cy + r * 0.75f, paint);
    }
}
