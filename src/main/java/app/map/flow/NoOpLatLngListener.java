package app.map.flow;

import U7.d_2;

import com.google.android.gms.maps.model.LatLng;

/**
 * Location listener that ignores every LatLng it receives.
 */
public final class NoOpLatLngListener implements d_2 {
    @Override
    public final void a(LatLng latLng) {
    }
}
