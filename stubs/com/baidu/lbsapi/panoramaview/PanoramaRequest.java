// Stand-in for the panorama SDK's PanoramaRequest (com.baidu.lbsapi.panoramaview): answers from the small
// list stubs/com/baidu/lbsapi/panoramas.txt (read from the project base dir), not the online service.
package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.location.Location;

import com.baidu.lbsapi.model.BaiduPanoData;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class PanoramaRequest {
    private static final String FILE = "stubs/com/baidu/lbsapi/panoramas.txt";
    /** a point has the nearest panorama within this distance */
    private static final float RADIUS_METRES = 200;

    public static PanoramaRequest getInstance(Context context) {
        return new PanoramaRequest();
    }

    public BaiduPanoData getPanoramaInfoByLatLon(double lon, double lat) {
        String pid = null;
        float nearest = RADIUS_METRES;
        float[] distance = new float[1];
        try {
            for (String line : Files.readAllLines(Paths.get(FILE))) {
                String[] f = line.split(",");
                if (line.startsWith("#") || f.length < 3) {
                    continue;
                }
                Location.distanceBetween(lat, lon, Double.parseDouble(f[1]), Double.parseDouble(f[2]), distance);
                if (distance[0] <= nearest) {
                    nearest = distance[0];
                    pid = f[0];
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new BaiduPanoData(pid);
    }
}
