package app.location2;

import compose.Disposable;
import mapmodel.MapController;
import app.ui.payment.MarkerHitTester;

/**
 * Removes a marker when the composable that added it leaves composition. Kinds 0 to 3 call remove
 * on the controller, any other kind clears it through MarkerHitTester. A null marker does nothing.
 */
public final class MarkerDisposable implements Disposable {
    public final int kind;
    public final MapController marker;

    public MarkerDisposable(MapController mapController, int kind) {
        this.kind = kind;
        this.marker = mapController;
    }

    @Override // compose.Disposable
    public final void dispose() {
        switch (this.kind) {
            case 0:
                MapController mapController = this.marker;
                if (mapController != null) {
                    mapController.remove();
                    return;
                }
                return;
            case 1:
                MapController mapController2 = this.marker;
                if (mapController2 != null) {
                    mapController2.remove();
                    return;
                }
                return;
            case 2:
                MapController mapController3 = this.marker;
                if (mapController3 != null) {
                    mapController3.remove();
                    return;
                }
                return;
            case 3:
                MapController mapController4 = this.marker;
                if (mapController4 != null) {
                    mapController4.remove();
                    return;
                }
                return;
            default:
                MapController mapController5 = this.marker;
                if (mapController5 != null) {
                    MarkerHitTester.clearMarker(mapController5);
                    return;
                }
                return;
        }
    }
}
