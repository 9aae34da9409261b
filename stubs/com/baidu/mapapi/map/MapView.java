// Stand-in for the map SDK's MapView (com.baidu.mapapi.map): draws a plain placeholder (a colour per
// map type, a marker for my location) with a logo and zoom controls over it; no tiles are fetched.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ZoomControls;

public class MapView extends FrameLayout {
    private final BaiduMap map;
    private final ZoomControls zoomControls;
    private final float density = getResources().getDisplayMetrics().density;
    private boolean loaded;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View surface = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                drawMap(canvas, getWidth() / 2f, getHeight() / 2f);
            }
        };
        map = new BaiduMap(surface);
        addView(surface);
        ImageView logo = new ImageView(context);
        logo.setBackgroundColor(Color.GRAY);
        // A grey box stands in for the logo image that the SDK's MapView draws in its corner.
        addView(logo, new LayoutParams((int) (40 * density), (int) (12 * density), Gravity.BOTTOM | Gravity.START));
        zoomControls = new ZoomControls(context);
        zoomControls.setOnZoomInClickListener(v -> map.animateMapStatus(MapStatusUpdateFactory.zoomIn()));
        zoomControls.setOnZoomOutClickListener(v -> map.animateMapStatus(MapStatusUpdateFactory.zoomOut()));
        addView(zoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // the map counts as loaded once it has a size
        if (!loaded) {
            loaded = true;
            // The map reports itself as loaded on a later main-thread turn after the first layout,
            // not once tiles have loaded as in the SDK.
            post(map::loaded);
        }
    }

    // Nothing is held beyond the BaiduMap's state, so the lifecycle calls have nothing to do.
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    private void drawMap(Canvas canvas, float x, float y) {
        canvas.drawColor(map.getMapType() == BaiduMap.MAP_TYPE_SATELLITE ? 0xFF2F4F3A : 0xFFF2EFE9);
        MyLocationData data = map.getLocationData();
        if (!map.locationEnabled || data == null) {
            return;
        }
        // Web Mercator: 256 px for the world at zoom 0
        MapStatus status = map.getMapStatus();
        double pxPerDegree = 256 * Math.pow(2, status.zoom) / 360;
        if (status.target != null) {
            x += (data.longitude - status.target.longitude) * pxPerDegree;
            y -= (mercator(data.latitude) - mercator(status.target.latitude)) * pxPerDegree;
        }
        MyLocationConfiguration config = map.locationConfiguration;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (config != null) {
            paint.setColor(config.accuracyCircleFillColor);
            canvas.drawCircle(x, y, (float) (data.accuracy * pxPerDegree / (111320 * Math.cos(Math.toRadians(data.latitude)))), paint);
        }
        Bitmap icon = config != null && config.customMarker != null ? config.customMarker.getBitmap(getResources()) : null;
        if (icon == null) {
            paint.setColor(Color.BLUE);
            canvas.drawCircle(x, y, 8 * density, paint);
            return;
        }
        if (config.enableDirection) {
            canvas.rotate(data.direction, x, y);
        }
        canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight() / 2f, null);
    }

    private static double mercator(double latitude) {
        return Math.toDegrees(Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2)));
    }
}
