package app.map.flow;

import com.google.android.gms.maps.GoogleMap.OnCameraMoveListener;

/**
 * Camera-move listener that does nothing: set on the shared map, it replaces the listener that an
 * earlier screen left there (kind 12 of the merged map callbacks config.MapConfigCallback and
 * callbacks.MapCallback).
 */
public final class NoOpCameraMoveListener implements OnCameraMoveListener {
    @Override
    public final void onCameraMove() {
    }
}
