/*
 * Stand-in for android-maps-utils' SphericalUtil (com.google.maps.android:android-maps-utils),
 * which the class path does not serve: only the member the app calls, computeOffset, on a
 * spherical Earth.
 */
package com.google.maps.android;

import com.google.android.gms.maps.model.LatLng;

public final class SphericalUtil {
    /** The Earth's mean radius in meters. */
    static final double EARTH_RADIUS = 6371009.0;

    private SphericalUtil() {
    }

    /**
     * The point [distance] meters away from [from] along a great circle that starts at [heading]
     * degrees clockwise from north.
     */
    public static LatLng computeOffset(LatLng from, double distance, double heading) {
        double angularDistance = distance / EARTH_RADIUS;
        double headingRad = Math.toRadians(heading);
        double fromLat = Math.toRadians(from.latitude);
        double fromLng = Math.toRadians(from.longitude);
        double cosDistance = Math.cos(angularDistance);
        double sinDistance = Math.sin(angularDistance);
        double sinFromLat = Math.sin(fromLat);
        double cosFromLat = Math.cos(fromLat);
        double sinLat = cosDistance * sinFromLat + sinDistance * cosFromLat * Math.cos(headingRad);
        double dLng = Math.atan2(
                sinDistance * cosFromLat * Math.sin(headingRad),
                cosDistance - sinFromLat * sinLat);
        return new LatLng(Math.toDegrees(Math.asin(sinLat)), Math.toDegrees(fromLng + dLng));
    }
}
