/*
 * Holds the values reported for one satellite: its id, constellation, elevation, azimuth, signal
 * strength cn0 and three status flags. Values are set only through the constructors and no setter
 * exists, so an instance does not change after it is built.
 */
package com.galleno.mmvp.bean;

/**
 * One satellite of a GNSS or GPS status update, as drawn by the radar view.
 */
public class SatelliteInfo {
    private int svid;
    private int constellationType;
    private float elevation;
    private float azimuth;
    private float cn0;
    private boolean hasAlmanac;
    private boolean hasEphemeris;
    private boolean usedInFix;

    public SatelliteInfo(int svid, int constellationType, float elevation, float azimuth, float cn0,
                         boolean hasAlmanac, boolean hasEphemeris, boolean usedInFix) {
        this.svid = svid;
        this.constellationType = constellationType;
        this.elevation = elevation;
        this.azimuth = azimuth;
        this.cn0 = cn0;
        this.hasAlmanac = hasAlmanac;
        this.hasEphemeris = hasEphemeris;
        this.usedInFix = usedInFix;
    }

    /**
     * In this position-only form, svid, constellationType and cn0 stay 0 and all three flags stay
     * false, so isUsedInFix returns false.
     */
    public SatelliteInfo(float elevation, float azimuth) {
        this.elevation = elevation;
        this.azimuth = azimuth;
    }

    public int getSvid() {
        return svid;
    }

    public int getConstellationType() {
        return constellationType;
    }

    public float getElevation() {
        return elevation;
    }

    public float getAzimuth() {
        return azimuth;
    }

    public boolean isUsedInFix() {
        return usedInFix;
    }
}
