/*
 * Draws a satellite sky plot: three rings, a cross and an N label rotated by the negative heading,
 * plus one dot per satellite placed by its azimuth and elevation. updateRadar copies the list and
 * redraws, and setHaveSatelliteType switches dots between per-constellation colours and a single
 * green. The red line from the centre straight up is drawn after restore, so it stays fixed and
 * marks the device's heading.
 */
package com.galleno.mmvp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.galleno.mmvp.bean.SatelliteInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Sky plot turned by the heading: the centre is the zenith, the outer ring the horizon. Each
 * satellite sits at its azimuth and elevation, filled when used in the fix.
 */
public class RadarView extends View {
    // Indexed by GnssStatus constellation type: unknown, GPS, SBAS, GLONASS, QZSS, BeiDou, Galileo, IRNSS.
    private static final int[] TYPE_COLORS = {Color.GRAY, 0xFF1E88E5, 0xFF8E24AA, 0xFFE53935,
            0xFF00897B, 0xFFFB8C00, 0xFF43A047, 0xFF6D4C41};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float azimuth;
    private List<SatelliteInfo> satellites = new ArrayList<>();
    private boolean haveSatelliteType;

    public RadarView(Context context) {
        super(context);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateRadar(float azimuth, List<SatelliteInfo> satellites) {
        this.azimuth = azimuth;
        // A copy, so later changes to the caller's list don't alter what is drawn.
        this.satellites = new ArrayList<>(satellites);
        invalidate();
    }

    public void setHaveSatelliteType(boolean haveSatelliteType) {
        this.haveSatelliteType = haveSatelliteType;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float r = Math.min(cx, cy) * 0.9f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r / 80);
        paint.setColor(0xFF1E88E5);
        // Rings at r/3, 2r/3 and r, which correspond to elevations of 60°, 30° and 0° under the
        // mapping below.
        for (int i = 1; i <= 3; i++) {
            canvas.drawCircle(cx, cy, r * i / 3, paint);
        }
        canvas.save();
        canvas.rotate(-azimuth, cx, cy);
        canvas.drawLine(cx - r, cy, cx + r, cy, paint);
        canvas.drawLine(cx, cy - r, cx, cy + r, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(r / 8);
        paint.setColor(Color.RED);
        canvas.drawText("N", cx, cy - r - r / 30, paint);
        paint.setTextSize(r / 14);
        for (SatelliteInfo s : satellites) {
            double a = Math.toRadians(s.getAzimuth());
            // Distance grows as elevation falls: 90° lands at the centre, 45° halfway out and 0°
            // on the outer ring.
            float d = r * (90 - s.getElevation()) / 90;
            // Azimuth runs clockwise from north, so sin gives x and minus cos gives y, since
            // screen y grows downward. For example, azimuth 90° puts the dot to the right of
            // centre.
            float x = cx + (float) (d * Math.sin(a)), y = cy - (float) (d * Math.cos(a));
            int type = s.getConstellationType();
            // Type 0 and out-of-range types get the same green as when types are switched off.
            paint.setColor(haveSatelliteType && type > 0 && type < TYPE_COLORS.length ? TYPE_COLORS[type] : 0xFF43A047);
            paint.setStyle(s.isUsedInFix() ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(x, y, r / 20, paint);
            // Only a positive svid gets a number, drawn just above the dot.
            if (s.getSvid() > 0) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawText(String.valueOf(s.getSvid()), x, y - r / 15, paint);
            }
        }
        canvas.restore();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.RED);
        canvas.drawLine(cx, cy, cx, cy - r, paint);
    }
}
