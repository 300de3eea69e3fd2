/*
 * Disposal handle returned from a Compose DisposableEffect that takes a map marker off the map
 * when the effect leaves composition or restarts. Kinds 0 to 3 call Marker.remove, and any other
 * kind passes the marker to MarkerHitTester.clearMarker instead. The marker is held for the whole
 * life of the effect and released once, on dispose.
 */
package app.location2;

import androidx.compose.runtime.DisposableEffectResult;
import com.google.android.gms.maps.model.Marker;
import app.ui.payment.MarkerHitTester;

public final class MarkerDisposable implements DisposableEffectResult {
    /**
     * TaxiMarkerLambda creates this only with kinds 0 to 3, which all end in Marker.remove.
     */
    public final int kind;
    public final Marker marker;

    public MarkerDisposable(Marker mapController, int kind) {
        this.kind = kind;
        this.marker = mapController;
    }

    @Override // compose.Disposable
    public final void dispose() {
        switch (this.kind) {
            case 0:
                Marker mapController = this.marker;
                // A null marker is skipped in every kind, so dispose then does nothing.
                if (mapController != null) {
                    mapController.remove();
                    return;
                }
                return;
            case 1:
                Marker mapController2 = this.marker;
                if (mapController2 != null) {
                    mapController2.remove();
                    return;
                }
                return;
            case 2:
                Marker mapController3 = this.marker;
                if (mapController3 != null) {
                    mapController3.remove();
                    return;
                }
                return;
            case 3:
                Marker mapController4 = this.marker;
                if (mapController4 != null) {
                    mapController4.remove();
                    return;
                }
                return;
            default:
                Marker mapController5 = this.marker;
                if (mapController5 != null) {
                    MarkerHitTester.clearMarker(mapController5);
                    return;
                }
                return;
        }
    }
}
