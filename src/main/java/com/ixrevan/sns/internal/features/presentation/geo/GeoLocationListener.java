/*
 * Location listener that forwards each new Location, with the fragment, to a static GeoFragment
 * handler picked by the index given at construction. Index 0 goes to onLocationUpdated, and every
 * other value goes to onLocationTracked.
 */
package com.ixrevan.sns.internal.features.presentation.geo;

import android.location.Location;
import android.location.LocationListener;

public final class GeoLocationListener implements LocationListener {
    public final int index;
    public final GeoFragment owner;

    public GeoLocationListener(GeoFragment geoFragment, int i) {
        this.index = i;
        this.owner = geoFragment;
    }

    @Override
    public final void onLocationChanged(Location location) {
        int i = this.index;
        GeoFragment geoFragment = this.owner;
        switch (i) {
            case 0:
                GeoFragment.onLocationUpdated(geoFragment, location);
                return;
            default:
                GeoFragment.onLocationTracked(geoFragment, location);
                return;
        }
    }
}
