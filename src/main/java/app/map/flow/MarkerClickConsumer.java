package app.map.flow;

import com.google.android.gms.maps.GoogleMap.OnMarkerClickListener;

import com.google.android.gms.maps.model.Marker;

/**
 * Marker-click listener that takes every click and does nothing with it, so a tapped marker opens
 * no info window and moves no camera (kind 7 of the merged map callbacks A4.SetupCallback and
 * callbacks.SetupCallback).
 */
public final class MarkerClickConsumer implements OnMarkerClickListener {
    @Override
    public final boolean onMarkerClick(Marker marker) {
        return true;
    }
}
