package com.galleno.net.net.constants;

/**
 * Paid features a user may hold.
 */
public enum FeatureEnum {
    /**
     * name() is the key in LoginData.features, so renaming stops canUse from matching.
     */
    MAP_VR
}
