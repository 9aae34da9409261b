// Stand-in for the panorama SDK's PanoramaView (com.baidu.lbsapi.panoramaview): a plain placeholder that
// names the panorama it would show; no imagery is fetched.
package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.lbsapi.model.BaiduPanoData;

public class PanoramaView extends TextView {
    public PanoramaView(Context context) {
        this(context, null);
    }

    public PanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFF37474F);
        setTextColor(Color.WHITE);
    }

    public void setPanorama(double lat, double lng) {
        BaiduPanoData data = PanoramaRequest.getInstance(getContext()).getPanoramaInfoByLatLon(lng, lat);
        if (data.hasStreetPano()) {
            setPanorama(data.getPid());
        } else {
            setText("此处暂无全景");
        }
    }

    public void setPanorama(String pid) {
        setText("全景 " + pid);
    }

    /**
     * These three are empty here. In the panorama SDK they resume, pause and release the view's
     * panorama rendering.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void destroy() {
    }
}
