/*
 * Map click listener that ignores every click. Installing it replaces any earlier click listener
 * with one that does nothing.
 */
package app.map.flow;

import com.google.android.gms.maps.GoogleMap.OnMapClickListener;

import com.google.android.gms.maps.model.LatLng;

public final class NoOpLatLngListener implements OnMapClickListener {
    @Override
    public final void onMapClick(LatLng latLng) {
    }
}
