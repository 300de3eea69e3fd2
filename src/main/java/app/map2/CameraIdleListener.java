package app.map2;

import com.google.android.gms.maps.GoogleMap;

import kotlin.jvm.functions.Function1;

/**
 * The sharing map's camera listener (kind 12 of the merged mapcallbacks.LocationCallback, which
 * ObserveRideCoroutine sets on the map): once the camera settles, the screen's callback receives
 * the map's camera position.
 */
public final class CameraIdleListener implements GoogleMap.OnCameraIdleListener {
    public final SharingViewModel viewModel;
    public final Function1 onResult;
    public final GoogleMap map;
    public final int kind;

    public CameraIdleListener(SharingViewModel viewModel, Function1 onResult, GoogleMap map, int kind) {
        this.viewModel = viewModel;
        this.onResult = onResult;
        this.map = map;
        this.kind = kind;
    }

    @Override
    public final void onCameraIdle() {
        this.onResult.invoke(this.map.getCameraPosition());
    }
}
